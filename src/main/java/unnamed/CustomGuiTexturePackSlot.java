/*
 * The texture pack list that TickInGui installs on the texture pack screen. A pack picked in it
 * also becomes the player's own pack, the one TexturePackManager selects outside every region.
 * UpdateCounter counts clock ticks while a screen is shown, and every 20 of them the game's texture
 * pack folder is read again.
 */
package unnamed;

import com.evterex.texturepackutils.core.TexturePackManager;

import net.minecraft.client.Minecraft;

public class CustomGuiTexturePackSlot extends aun {

    private static int updateCounter = 0;

    public CustomGuiTexturePackSlot(bep guiScreen) {
        super(guiScreen);
    }

    @Override
    public void a(int index) {
        super.a(index);
        TexturePackManager.ownTexturePack = Minecraft.x().D.c().a();
    }

    public static void UpdateCounter() {
        if (++updateCounter % 20 == 0) {
            Minecraft.x().D.a();
        }
    }
}

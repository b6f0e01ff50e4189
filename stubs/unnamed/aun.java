/* Stand-in for the game: the list of texture packs on the texture pack screen. */
package unnamed;

import java.util.List;

import net.minecraft.client.Minecraft;

public class aun {

    protected final bep a;

    public aun(bep screen) {
        a = screen;
    }

    /** the packs listed */
    protected List<bib> b() {
        return Minecraft.x().D.b();
    }

    /** the player clicked the pack at index */
    public void a(int index) {
        Minecraft.x().D.a(b().get(index));
    }
}

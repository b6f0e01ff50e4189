/* Stand-in for the game: a key binding. The host presses and releases key codes through a(int, boolean). */
package unnamed;

import net.minecraft.client.Minecraft;

public class arv {

    public final int d;
    /** held */
    public boolean e;
    private int presses;

    public arv(String name, int keyCode) {
        d = keyCode;
    }

    /** true once for each press */
    public boolean c() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }

    /** a key of the keyboard went down or up: every binding of the game's key list on it follows */
    public static void a(int keyCode, boolean down) {
        for (arv binding : Minecraft.x().y.K) {
            if (binding.d == keyCode) {
                if (down) {
                    binding.presses++;
                }
                binding.e = down;
            }
        }
    }
}

/* Stand-in for the game: the client player: movement input, net handler, capabilities, inventory and food. */
package unnamed;

import net.minecraft.client.Minecraft;

public class ays extends md {

    public ayl b = new ayl();
    public ayh a;
    public sw cd = new sw();
    public sp bJ = new sp();
    /** sleeping, the sprint timer and the food level */
    public boolean bZ;
    public int d;
    public int bP = 20;

    public ays(Minecraft minecraft, yc world, ata session, ayh netHandler) {
        super(world);
        a = netHandler;
    }

    /** takes the movement input, is pushed out of blocks at its four corners and stops sprinting */
    @Override
    public void d() {
        if (d > 0) {
            d--;
        }
        bD = b.a;
        bE = b.b;
        J = b.c;
        if (bM()) {
            bD *= 0.2f;
            bE *= 0.2f;
        }
        i(t - 0.35, u + 0.5, v + 0.35);
        i(t - 0.35, u + 0.5, v - 0.35);
        i(t + 0.35, u + 0.5, v - 0.35);
        i(t + 0.35, u + 0.5, v + 0.35);
        if (ai() && (b.b < 0.8f || a(ll.k))) {
            b(false);
        }
        super.d();
    }

    /** using an item */
    public boolean bM() {
        return false;
    }

    /** sends the capabilities to the server; the stand-in's player has none to send */
    public void o() {
    }
}

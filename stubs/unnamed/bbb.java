/* Stand-in for the game: the entity renderer; the stand-in draws no light map to turn off and on. */
package unnamed;

public class bbb {

    public void a(double partialTicks) {
    }

    public void b(double partialTicks) {
    }
}

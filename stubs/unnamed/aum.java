/* Stand-in for the game: the scaled resolution of the display. */
package unnamed;

public class aum {

    public aum(asx settings, int width, int height) {
    }
}

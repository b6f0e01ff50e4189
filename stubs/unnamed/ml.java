/* Stand-in for the game: a potion effect and its amplifier. */
package unnamed;

public class ml {

    private final int amplifier;

    public ml(int amplifier) {
        this.amplifier = amplifier;
    }

    public int c() {
        return amplifier;
    }
}

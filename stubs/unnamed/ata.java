/* Stand-in for the game: the player's session. */
package unnamed;

public class ata {

    public final String b;

    public ata(String name) {
        b = name;
    }
}

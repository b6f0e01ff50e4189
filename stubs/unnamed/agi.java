/* Stand-in for the game: a material; h is water. */
package unnamed;

public class agi {

    public static final agi h = new agi();
}

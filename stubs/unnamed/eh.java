/* Stand-in for the game: the packet of the player's capabilities. */
package unnamed;

public class eh extends ef {

    public eh(sw capabilities) {
    }
}

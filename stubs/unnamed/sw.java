/* Stand-in for the game: the player's capabilities: flying, may fly, creative. */
package unnamed;

public class sw {

    public boolean b, c, d;
}

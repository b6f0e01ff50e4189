/* Stand-in for the game: the world's game rules. */
package unnamed;

public class xz {
}

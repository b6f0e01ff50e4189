/* Stand-in for the game: a game mode. */
package unnamed;

public class yl {
}

/* Stand-in for the game: the player's session. */
package unnamed;

public class ata {
}

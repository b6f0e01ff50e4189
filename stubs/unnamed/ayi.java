/* Stand-in for the game: the player controller, replaced when the player changes world or game mode. */
package unnamed;

public class ayi {
}

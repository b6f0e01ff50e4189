/* Stand-in for the game: a world type. */
package unnamed;

public class yn {
}

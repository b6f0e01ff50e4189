/* Stand-in for the game: a net handler. */
package unnamed;

public class eg {
}

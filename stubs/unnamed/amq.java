/* Stand-in for the game: a block. */
package unnamed;

public class amq {
}

/* Stand-in for the game: the resource manager. */
package unnamed;

public class arm {
}

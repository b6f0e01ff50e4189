/* Stand-in for the game: a screen. */
package unnamed;

public class aul {
}

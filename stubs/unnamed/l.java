/* Stand-in for the game: a category of a crash report. */
package unnamed;

public class l {
}

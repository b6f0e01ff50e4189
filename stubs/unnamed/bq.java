/* Stand-in for the game: a tag of saved data. */
package unnamed;

public class bq {
}

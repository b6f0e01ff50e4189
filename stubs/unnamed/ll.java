/* Stand-in for the game: a potion: e haste, f mining fatigue, k blindness. */
package unnamed;

public class ll {

    public static final ll e = new ll(), f = new ll(), k = new ll();
}

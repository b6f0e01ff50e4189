/* Stand-in for the game: the enchantment helper; the stand-in's player holds no enchanted item. */
package unnamed;

public class xe {

    public static int c(lq entity) {
        return 0;
    }

    public static boolean h(lq entity) {
        return false;
    }
}

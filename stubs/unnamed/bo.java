/* Stand-in for the game: the translation table of the game's language. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class bo {

    private static final bo instance = new bo();
    public final Map<String, String> b = new HashMap<String, String>();

    public static bo a() {
        return instance;
    }
}

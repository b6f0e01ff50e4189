/* Stand-in for the game: a tile entity, with the private map of names to tile entity classes. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class any {

    private static Map a = new HashMap();
}

/* Stand-in for the game: a packet, with the private map of packet classes to ids. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ef {

    private static Map a = new HashMap();
}

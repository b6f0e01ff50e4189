/* Stand-in for the game: the client's net handler: the server's address and the packets sent to it. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ayh extends eg {

    public final String e;
    public final List<ef> b = new ArrayList<ef>();

    public ayh(String serverAddress) {
        e = serverAddress;
    }

    public void c(ef packet) {
        b.add(packet);
    }
}

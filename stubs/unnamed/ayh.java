/* Stand-in for the game: the client's net handler, with the server's address; it has no server to send packets to. */
package unnamed;

public class ayh extends eg {

    public final String e;

    public ayh(String serverAddress) {
        e = serverAddress;
    }

    public void c(ef packet) {
    }
}

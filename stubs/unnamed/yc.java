/* Stand-in for the game: a world: its world info, loaded entities and world accesses. Its ground is flat at y 0. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class yc {

    public ahx x;
    private List v = new ArrayList();
    private final List entities = new ArrayList();

    public yc(ahx info) {
        x = info;
    }

    public List A() {
        return entities;
    }

    public long G() {
        return x.g();
    }

    public void b(long time) {
        x.c(time);
    }
}

/* Stand-in for the game: the font renderer. Each string drawn is recorded as "x,y text" in a. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class atq {

    public final List<String> a = new ArrayList<String>();

    public int a(String text, int x, int y, int colour) {
        a.add(x + "," + y + " " + text);
        return x + 6 * text.length();
    }
}

/* Stand-in for the game: the game settings: view bobbing, language and the key list. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class asx {

    public boolean f = true;
    public String L = "en_US";
    public List<arv> K = new ArrayList<arv>();
}

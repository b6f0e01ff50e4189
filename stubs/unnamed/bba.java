/* Stand-in for the game: the texture engine, with its private maps of textures and downloaded images. */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class bba {

    private Map c = new HashMap();
    private Map i = new HashMap();
    private final arm resources = new arm();

    /** registers the texture under its name and has it load */
    public void a(String name, AbstractTexture texture) {
        c.put(name, texture);
        try {
            texture.a(resources);
        }
        catch (IOException ex) {
        }
    }
}

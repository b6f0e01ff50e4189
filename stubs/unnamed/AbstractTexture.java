/* Stand-in for the game: a texture; a(arm) loads it. */
package unnamed;

import java.io.IOException;

public abstract class AbstractTexture {

    public int field_1328_d;

    public abstract void a(arm resourceManager) throws IOException;
}

/* Stand-in for the game: the OpenGL helper: the light map's texture unit and its coordinates. */
package unnamed;

import org.lwjgl.opengl.GL13;

public class bfe {

    public static int b = GL13.GL_TEXTURE1;

    public static void a(int unit, float u, float v) {
        GL13.glMultiTexCoord2f(unit, u, v);
    }
}

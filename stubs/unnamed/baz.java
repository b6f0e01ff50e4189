/* Stand-in for the game: the tessellator, drawing the vertices it is given with GL11 immediate mode. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class baz {

    public static final baz a = new baz();
    private final List<double[]> vertices = new ArrayList<double[]>();
    private int mode;

    public void b(int mode) {
        this.mode = mode;
        vertices.clear();
    }

    public void b() {
        b(GL11.GL_QUADS);
    }

    public void a(double x, double y, double z) {
        vertices.add(new double[] {x, y, z});
    }

    public void a() {
        GL11.glBegin(mode);
        for (double[] vertex : vertices) {
            GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
        }
        GL11.glEnd();
        vertices.clear();
    }
}

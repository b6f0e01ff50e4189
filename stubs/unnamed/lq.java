/* Stand-in for the game: an entity, on a world whose ground is flat at y 0. */
package unnamed;

public class lq {

    /** id and skin */
    public int k;
    public String cu;
    /** previous position, position, motion, yaw and pitch */
    public double q, r, s;
    public double t, u, v;
    public double w, x, y;
    public float z, A;
    /** on ground, fall distance, step height and no clip */
    public boolean E;
    public float Q;
    public float S = 0.5f;
    public boolean Y;
    private boolean sprinting;

    public lq(yc world) {
    }

    /** moves by the given amounts; landing on the ground hands the fall distance to a(float) */
    public void d(double dx, double dy, double dz) {
        t += dx;
        v += dz;
        u = Math.max(0, u + dy);
        E = u == 0 && dy <= 0;
        if (E) {
            x = 0;
            if (Q > 0) {
                a(Q);
                Q = 0;
            }
        } else if (dy < 0) {
            Q -= dy;
        }
    }

    protected void a(float fallDistance) {
    }

    /** in water, in lava, inside an opaque block: never, as the world holds no blocks */
    public boolean I() {
        return false;
    }

    public boolean J() {
        return false;
    }

    public boolean T() {
        return false;
    }

    public boolean a(agi material) {
        return false;
    }

    /** pushes the entity out of the blocks at a point; there are none */
    protected boolean i(double x, double y, double z) {
        return false;
    }

    public boolean ai() {
        return sprinting;
    }

    public void b(boolean sprint) {
        sprinting = sprint;
    }
}

/* Stand-in for the game: a living entity: texture, health, potion effects, jumping and its update. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class md extends lq {

    /** texture, health, strafe and forward input, jumping and the jump delay */
    public String aH = "/mob/char.png";
    public int aU = 20;
    public float bD, bE;
    public boolean J;
    public int bN;
    public final Map<ll, ml> bl = new HashMap<ll, ml>();

    public md(yc world) {
        super(world);
    }

    public String O() {
        return aH;
    }

    public void c() {
        d();
    }

    /** a tick: jumps, takes the input through a(float, float, float), moves, then slows and falls */
    public void d() {
        q = t;
        r = u;
        s = v;
        if (bN > 0) {
            bN--;
        }
        if (J && E && bN == 0) {
            bi();
            bN = 10;
        }
        a(bD, bE, ai() ? 0.13f : 0.1f);
        d(w, x, y);
        w *= 0.91;
        y *= 0.91;
        x = (x - 0.08) * 0.98;
    }

    protected void bi() {
        x = 0.42;
    }

    /** turns strafe and forward input into motion along the yaw */
    public void a(float strafe, float forward, float friction) {
        float length = strafe * strafe + forward * forward;
        if (length >= 0.0001F) {
            length = Math.max(1.0F, ke.c(length));
            strafe *= friction / length;
            forward *= friction / length;
            float sin = ke.a(z * 3.1415927f / 180);
            float cos = ke.b(z * 3.1415927f / 180);
            w += strafe * cos - forward * sin;
            y += forward * cos + strafe * sin;
        }
    }

    /** falls of more than three blocks cost health */
    @Override
    protected void a(float fallDistance) {
        int damage = (int) Math.ceil(fallDistance - 3);
        if (damage > 0) {
            aU -= damage;
        }
    }

    public boolean a(ll potion) {
        return bl.containsKey(potion);
    }

    public ml b(ll potion) {
        return bl.get(potion);
    }
}

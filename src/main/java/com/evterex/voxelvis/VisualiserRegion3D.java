/*
 * Holds one box of block coordinates and draws it as translucent faces with brighter edges. The
 * box animates from a start box to a target box and fades in or out. setDetails or setExtents sets
 * the target and starts an animation, and onTick counts game ticks while it runs. render passes
 * the frame's partial tick to tween, which computes the current draw box from updateCounter plus
 * the partial tick, then draws it. GL state is changed and restored around the drawing.
 */
package com.evterex.voxelvis;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.baz;
import unnamed.bfe;

public class VisualiserRegion3D {

    private boolean visible = false;
    /**
     * The value "all" passes the world-hash check in render for any hash, and it is also what
     * setExtents compares the incoming seed against.
     */
    private String seed = "all";
    // Actual size (integer)
    private int minX;
    private int minY;
    private int minZ;
    private int maxX;
    private int maxY;
    private int maxZ;
    /**
     * end* is the target box and start* is where the current animation began; draw* is what render
     * actually draws, and between animations it is the same object as end*.
     */
    private Coord3D endMin;
    private Coord3D endMax;
    private Coord3D startMin;
    private Coord3D startMax;
    private Coord3D drawMin;
    private Coord3D drawMax;
    // Animation
    private boolean tweening = false;
    /**
     * Not reset between animations; tweenStart is taken from it, so only the difference matters.
     */
    private int updateCounter = 0;
    private float tweenStart = 0f;
    /**
     * An animation lasts 10 game ticks.
     */
    private float tweenDuration = 10f;
    private float lastPartialTick = 0f;
    private float lastDeltaTime;
    /**
     * The target box sits 0.05 outside the block faces so its faces do not coincide with them.
     */
    private double outline = 0.05;
    private double overshoot = 0.1;
    /**
     * sin(0.6π) ≈ 0.951, so this is ≈ 1.051, which makes the eased value exactly 1 at the end. Its
     * peak of ≈ 1.051 at 83% of the way through makes the box overshoot by about 5% of the
     * distance and then settle.
     */
    private double overshootAdjust = 1 / Math.sin((0.5 + overshoot) * Math.PI);
    private float alpha = 0f;
    private float red = 0f;
    private float green = 0.75f;
    private float blue = 0f;

    public VisualiserRegion3D() {
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        // Stopping the animation makes tween snap the draw box to the target while the alpha fades
        // out.
        if (!visible) {
            this.tweening = false;
        }
    }

    public boolean getVisible() {
        return this.visible;
    }

    public void setDetails(RegionReplicationInfo info) {
        // The previous extents and colour are kept, so only the fade-out happens.
        if (info.getSeed() == null) {
            // null seed is an indication the region needs to be hidden
            this.setVisible(false);
            return;
        }
        this.setExtents(info.getSeed(), info.getMinX(), info.getMinY(), info.getMinZ(), info.getMaxX(), info.getMaxY(), info.getMaxZ());
        String colour = info.getColour();
        float red = 0f;
        float green = 0.75f;
        float blue = 0f;
        // The colour must be exactly six hex digits, otherwise the default green (0, 0.75, 0) is
        // used; for example, "FF8000" gives red 1.0, green 128/255 ≈ 0.502 and blue 0.
        if (colour != null && colour.matches("^[0-9a-fA-F]{6}$")) {
            // Parse colour
            red = (Integer.parseInt(colour.substring(0, 2), 16) & 0xff) / 255f;
            green = (Integer.parseInt(colour.substring(2, 4), 16) & 0xff) / 255f;
            blue = (Integer.parseInt(colour.substring(4, 6), 16) & 0xff) / 255f;
        }
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public void setExtents(String seed, int x1, int y1, int z1, int x2, int y2, int z2) {
        // Set actual values
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
        // Set render extents
        if (this.visible && seed.equals(this.seed)) {
            // We're already displaying something, tween from it
            // instead of from show
            this.startMin = new Coord3D(this.endMin.X, this.endMin.Y, this.endMin.Z);
            this.startMax = new Coord3D(this.endMax.X, this.endMax.Y, this.endMax.Z);
        } else {
            // First time called, set a small visual extent
            this.startMin = new Coord3D(minX - 0.25F, minY - 0.25F, minZ - 0.25F);
            this.startMax = new Coord3D(maxX + 1.25F, maxY + 1.25F, maxZ + 1.25F);
        }
        // Animate to the new extents
        this.tweening = true;
        // Uses the partial tick from the last render so the animation starts at the present moment
        // on the same clock that tween reads.
        this.tweenStart = updateCounter + lastPartialTick;
        // Resetting keeps the backward-time correction in tween from carrying a floor over from
        // the previous animation.
        this.lastDeltaTime = 0f;
        this.endMin = new Coord3D(minX - outline, minY - outline, minZ - outline);
        this.endMax = new Coord3D(maxX + 1.0 + outline, maxY + 1.0 + outline, maxZ + 1.0 + outline);
        // Set seed if required here, in case it changes mid-tween
        this.seed = seed;
        setVisible(true);
    }

    public void onTick() {
        if (this.tweening) {
            // Time stands still outside an animation, so tweenStart and updateCounter stay
            // consistent across the next setExtents.
            updateCounter++;
        }
    }

    private void tween(float partialTicks) {
        // Each render call steps alpha by 0.06 × partialTicks, clamped to 0..1; for example,
        // partialTicks 0.5 adds 0.03.
        if (this.visible && this.alpha < 1f) {
            this.alpha = Math.min(1f, this.alpha + (0.06f * partialTicks));
        } else if (!this.visible && this.alpha > 0f) {
            this.alpha = Math.max(0f, this.alpha - (0.06f * partialTicks));
        }
        if (this.tweening) {
            // Now get deltaTime
            float deltaTime = (updateCounter + partialTicks) - tweenStart;
            // Make sure the tween is still progressing forwards. A new tween
            // might have started during the current update loop, meaning that
            // our deltatime is still using the old tweenStart,
            // which needs correcting
            while (lastDeltaTime > deltaTime) {
                // The delta time has gone backwards, step forward one tick
                deltaTime += 1.0F;
            }
            // Stored as the floor for the next frame; for example, after 3.9, a new value of 3.2
            // is raised by the loop to 4.2.
            lastDeltaTime = deltaTime;
            // Now calculate percentage
            float pct = deltaTime / tweenDuration;
            // pct is elapsed ticks over 10; for example, 10.4 ticks gives 1.04, which snaps to the
            // target and ends the animation.
            if (pct > 1f) {
                this.drawMin = endMin;
                this.drawMax = endMax;
                this.tweening = false;
                return;
            }
            // Apply the overshoot value
            pct = (float) (Math.sin(pct * Math.PI * (0.5 + overshoot)) * overshootAdjust);
            // Calculate the interpolated position
            if (this.drawMin == null) {
                // Allocated only on the first animation; setExtents always makes a fresh endMin,
                // so writing into drawMin in place never alters the new target.
                this.drawMin = new Coord3D(0d, 0d, 0d);
            }
            // Because the eased pct peaks above 1, each coordinate passes its target briefly; from
            // start 4.75 to end 4.95, a peak of 1.051 gives about 4.96.
            this.drawMin.X = this.startMin.X + ((this.endMin.X - this.startMin.X) * pct);
            this.drawMin.Y = this.startMin.Y + ((this.endMin.Y - this.startMin.Y) * pct);
            this.drawMin.Z = this.startMin.Z + ((this.endMin.Z - this.startMin.Z) * pct);
            if (this.drawMax == null) {
                this.drawMax = new Coord3D(0d, 0d, 0d);
            }
            this.drawMax.X = this.startMax.X + ((this.endMax.X - this.startMax.X) * pct);
            this.drawMax.Y = this.startMax.Y + ((this.endMax.Y - this.startMax.Y) * pct);
            this.drawMax.Z = this.startMax.Z + ((this.endMax.Z - this.startMax.Z) * pct);
        } else {
            this.drawMin = endMin;
            this.drawMax = endMax;
        }
    }

    public void render(String seed, float partialTicks) {
        // Calculate tween position
        this.lastPartialTick = partialTicks;
        this.tween(partialTicks);

        // Is our box visible at all?
        if (this.alpha < 0.01f) {
            // A region that never received extents has alpha 0, so this return also keeps the null
            // draw box from reaching the drawing code.
            return;
        }

        // Make sure we're allowed to display this data (seed correct?)
        if (this.seed != null && (this.seed.equals(seed) || this.seed.equals("all"))) {
            // The box is drawn only when its seed equals the hash passed in, or is "all".
            Minecraft mc = Minecraft.x();
            // Interpolate the player position between the last and current tick
            double playerX = mc.g.q + (mc.g.t - mc.g.q) * partialTicks;
            double playerY = mc.g.r + (mc.g.u - mc.g.r) * partialTicks;
            double playerZ = mc.g.s + (mc.g.v - mc.g.s) * partialTicks;
            // ----- Start drawing -----
            GL11.glPushMatrix();
            // Drawing in world coordinates needs this offset by the interpolated player position.
            GL11.glTranslated(-playerX, -playerY, -playerZ);
            bfe.a(bfe.b, 240f, 240f);
            baz tessellator = baz.a;
            // Setup some gl properties for drawing
            GL11.glLineWidth(1.0f);
            // Depth testing is off while the edges draw so they show through terrain; it is
            // switched back on before the faces.
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glDepthMask(false);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glAlphaFunc(GL11.GL_GEQUAL, 0.f);
            // Draw stuff!
            // Disable lighting
            mc.t.a(0d);
            // Draw some lines
            GL11.glColor4f(this.red, this.green, this.blue, 1.f * this.alpha);
            // Edges draw at full fade alpha, while faces use a quarter of it so the box stays
            // see-through.
            this.renderCubeEdges(drawMin.X, drawMin.Y, drawMin.Z, drawMax.X, drawMax.Y, drawMax.Z, tessellator);
            // Draw some faces
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glColor4f(this.red, this.green, this.blue, 0.25f * this.alpha);
            this.renderCubeFaces(drawMin.X, drawMin.Y, drawMin.Z, drawMax.X, drawMax.Y, drawMax.Z, tessellator);
            // Re-enable lighting
            mc.t.b(0d);
            // ----- End drawing -----
            // Reset gl properties
            GL11.glAlphaFunc(GL11.GL_GREATER, 0.1f);
            // Each state changed above is restored before the matrix pop that pairs with the push,
            // so later rendering is not affected.
            GL11.glEnable(GL11.GL_CULL_FACE);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glDepthMask(true);
            GL11.glPopMatrix();
        }
    }

    /**
     * Draws four rectangles of four corners each, at both z ends and both x ends; together their
     * sides cover all twelve box edges.
     */
    protected void renderCubeEdges(double minX, double minY, double minZ, double maxX, double maxY, double maxZ, baz tessellator) {
        // ***** 0,0,0 -> 0,1,0 -> 1,1,0 -> 1,0,0
        tessellator.b(GL11.GL_LINE_LOOP);
        tessellator.a(minX, minY, minZ);
        tessellator.a(minX, maxY, minZ);
        tessellator.a(maxX, maxY, minZ);
        tessellator.a(maxX, minY, minZ);
        tessellator.a();
        // ***** 0,0,1 -> 0,1,1 -> 1,1,1 -> 1,0,1
        tessellator.b(GL11.GL_LINE_LOOP);
        tessellator.a(minX, minY, maxZ);
        tessellator.a(minX, maxY, maxZ);
        tessellator.a(maxX, maxY, maxZ);
        tessellator.a(maxX, minY, maxZ);
        tessellator.a();
        // ***** 0,0,0 -> 0,0,1 -> 0,1,1 -> 0,1,0
        tessellator.b(GL11.GL_LINE_LOOP);
        tessellator.a(minX, minY, minZ);
        tessellator.a(minX, minY, maxZ);
        tessellator.a(minX, maxY, maxZ);
        tessellator.a(minX, maxY, minZ);
        tessellator.a();
        // ***** 1,0,0 -> 1,0,1 -> 1,1,1 -> 1,1,0
        tessellator.b(GL11.GL_LINE_LOOP);
        tessellator.a(maxX, minY, minZ);
        tessellator.a(maxX, minY, maxZ);
        tessellator.a(maxX, maxY, maxZ);
        tessellator.a(maxX, maxY, minZ);
        tessellator.a();
    }

    /**
     * Emits all six faces as four-corner groups; the corner order does not matter for visibility
     * because render disables face culling first.
     */
    protected void renderCubeFaces(double minX, double minY, double minZ, double maxX, double maxY, double maxZ, baz tessellator) {
        // ***** 0,0,0 -> 0,1,0 -> 1,1,0 -> 1,0,0
        tessellator.b();
        tessellator.a(minX, minY, minZ);
        tessellator.a(minX, maxY, minZ);
        tessellator.a(maxX, maxY, minZ);
        tessellator.a(maxX, minY, minZ);
        tessellator.a();
        // ***** 0,0,1 -> 0,1,1 -> 1,1,1 -> 1,0,1
        tessellator.b();
        tessellator.a(minX, minY, maxZ);
        tessellator.a(minX, maxY, maxZ);
        tessellator.a(maxX, maxY, maxZ);
        tessellator.a(maxX, minY, maxZ);
        tessellator.a();
        // ***** 0,0,0 -> 0,0,1 -> 0,1,1 -> 0,1,0
        tessellator.b();
        tessellator.a(minX, minY, minZ);
        tessellator.a(minX, minY, maxZ);
        tessellator.a(minX, maxY, maxZ);
        tessellator.a(minX, maxY, minZ);
        tessellator.a();
        // ***** 1,0,0 -> 1,0,1 -> 1,1,1 -> 1,1,0
        tessellator.b();
        tessellator.a(maxX, minY, minZ);
        tessellator.a(maxX, minY, maxZ);
        tessellator.a(maxX, maxY, maxZ);
        tessellator.a(maxX, maxY, minZ);
        tessellator.a();
        // ***** 0,0,0 -> 0,0,1 -> 1,0,1 -> 1,0,0
        tessellator.b();
        tessellator.a(minX, minY, minZ);
        tessellator.a(minX, minY, maxZ);
        tessellator.a(maxX, minY, maxZ);
        tessellator.a(maxX, minY, minZ);
        tessellator.a();
        // ***** 0,1,0 -> 0,1,1 -> 1,1,1 -> 1,1,0
        tessellator.b();
        tessellator.a(minX, maxY, minZ);
        tessellator.a(minX, maxY, maxZ);
        tessellator.a(maxX, maxY, maxZ);
        tessellator.a(maxX, maxY, minZ);
        tessellator.a();
    }
}

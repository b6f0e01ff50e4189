/*
 * Subclasses ays so that, while LiteModVoxelFlight.isFlying() is true, movement input is rebuilt
 * and scaled, ground checks are bypassed and fall handling is suppressed; otherwise it defers to
 * the superclass and scales running when speeding. a(float,float,float) turns strafe and forward
 * input into w, x and y using yaw z and, in cinematic mode, pitch A. d(double,double,double) then
 * scales or zeroes that input and calls super with E forced true. noFall is set during flight and
 * carries over afterwards, blocking fall handling and jumps. bM arms hookNextPush, which i(...)
 * counts down to trigger a forced sprint.
 */
package com.evterex.voxelflight;

import net.minecraft.client.Minecraft;

import unnamed.agi;
import unnamed.amq;
import unnamed.ata;
import unnamed.ayh;
import unnamed.ays;
import unnamed.eh;
import unnamed.ke;
import unnamed.ll;
import unnamed.xe;
import unnamed.yc;

public class EntityClientPlayerFlying extends ays {

    public boolean noFall;
    public int hookNextPush;
    private boolean wasSprinting = false;

    public EntityClientPlayerFlying(Minecraft par1Minecraft, yc par2World, ata par3Session, ayh par4NetClientHandler) {
        super(par1Minecraft, par2World, par3Session, par4NetClientHandler);
    }

    @Override
    public void d(double par1, double par3, double par5) {
        if (LiteModVoxelFlight.isFlying()) {
            // flying

            float oldFallDistance = Q;
            S = 0f;

            // don't show view bobbing
            LiteModVoxelFlight.removeViewBobbing();

            // accept user input
            double flyX = par1;
            double flyY = !LiteModVoxelFlight.isCinematicEnabled() ? 0d : par3; // disallow vertical if not enabled
            double flyZ = par5;

            // enable no clip
            Y = LiteModVoxelFlight.isNoClipEnabled();
            // disallow no clip when the player controller has changed
            if (LiteModVoxelFlight.activePlayerController != LiteModVoxelFlight.previousPlayerController) {
                Y = false;
                LiteModVoxelFlight.disallowNoClip();
            }

            // override vertical motion
            if (LiteModVoxelFlight.upEnabled) {
                flyY += LiteModVoxelFlight.flySpeedVert;
            } else if (LiteModVoxelFlight.downEnabled) {
                flyY -= LiteModVoxelFlight.flySpeedVert;
            }

            // scale overall flying speed
            double speedMod = 0.225d * (LiteModVoxelFlight.isSpeeding() ? LiteModVoxelFlight.flySpeedMod : LiteModVoxelFlight.flySpeed);
            // With flySpeed 2, speedMod is 0.45, so an input of 1 becomes 0.45 on each axis.
            // flySpeedMod replaces flySpeed when speeding.
            flyX *= speedMod;
            flyY *= speedMod;
            flyZ *= speedMod;

            // sprint boost if sprinting
            if (LiteModVoxelFlight.sprintBoostEnabled && ai()) {
                // The boost is horizontal only and applies only while ai() is true.
                flyX *= LiteModVoxelFlight.flySpeedBoost;
                flyZ *= LiteModVoxelFlight.flySpeedBoost;
            }

            J = false;

            // algorithm for idling
            if (!LiteModVoxelFlight.isThereInput) {
                // Clearing w, x and y also drops what a(float,float,float) stored, so there is no
                // drift when keys are released.
                flyX = 0;
                flyZ = 0;
                w = 0;
                x = 0;
                y = 0;
            }

            // restore fall distance to avoid client side fall damage
            Q = oldFallDistance;

            // move as if on the ground
            E = true;
            super.d(flyX, flyY, flyZ);
            // E is true only during the super call; left false, it stops bi from calling super.bi
            // while flying.
            E = false;
            bN = 0;
            // turn off damage when flying
            noFall = true;

        } else {
            // not flying

            // deny no clip
            Y = false;

            if (LiteModVoxelFlight.isSpeeding()) {
                // scale running, as flying
                par1 *= LiteModVoxelFlight.runSpeedMod;
                par5 *= LiteModVoxelFlight.runSpeedMod;
            }

            super.d(par1, par3, par5);
            // Still airborne after flight ends: a(0f) reaches the override below, which skips
            // super while noFall holds, and E is forced true. noFall clears only once a move
            // finishes with E already true.
            if (noFall && !E) {
                // continue to not take fall damage after flying
                a(0f);
                E = true;
            } else {
                // reset falling damage
                noFall = false;
            }

        }
    }

    @Override
    public void a(float par1, float par2, float par3) {
        if (LiteModVoxelFlight.isFlying()) {

            // scale the input down to a length of at most 1
            float fLengthSquared = (par1 * par1 + par2 * par2);
            // Input with a squared length below 0.0001 leaves w, x and y as they were.
            if (fLengthSquared >= 0.0001F) {
                fLengthSquared = ke.c(fLengthSquared);
                if (fLengthSquared < 1.0F) {
                    fLengthSquared = 1.0F;
                }
                // Divided by the length, full forward and strafe together become 0.707 each, while
                // input shorter than 1 is unchanged.
                fLengthSquared = 1.0F / fLengthSquared;
                par1 *= fLengthSquared;
                par2 *= fLengthSquared;

                // Outside cinematic mode, sin 0 and cos 1 keep x at zero and forward fully
                // horizontal.
                float fCinematicSinPitch = 0;
                float fCinematicCosPitch = 1;
                if (LiteModVoxelFlight.isCinematicEnabled()) {
                    fCinematicSinPitch = ke.a(A * 3.1415927f / 180);
                    fCinematicCosPitch = ke.b(A * 3.1415927f / 180);
                }

                float adjustedForward = par2 * Math.abs(fCinematicCosPitch);
                float sinYaw = ke.a(z * 3.1415927f / 180);
                float cosYaw = ke.b(z * 3.1415927f / 180);
                // Rotates by yaw z; with z = 0, w equals par1 and y equals adjustedForward.
                w = par1 * cosYaw - adjustedForward * sinYaw;
                y = adjustedForward * cosYaw + par1 * sinYaw;
                // up and down movement is controlled by forward
                x = par2 * -fCinematicSinPitch;
            }
        } else {
            // not flying
            super.a(par1, par2, par3);
        }
    }

    @Override
    public boolean I() {
        return LiteModVoxelFlight.isFlying() ? false : super.I();
    }

    @Override
    public boolean J() {
        return LiteModVoxelFlight.isFlying() ? false : super.J();
    }

    @Override
    public void c() {
        super.c();

        if (LiteModVoxelFlight.isFlying()) {
            E = false;
        }

        // cd.c is cleared after every update whenever cd.d is false, so the cd.c check in a(float)
        // only skips fall handling while cd.d is set.
        if (!cd.d) {
            cd.c = false;
        }
    }

    public float a(amq par1Block) {
        float f = bJ.a(par1Block);

        int i = xe.c(this);
        if (i > 0 && bJ.b(par1Block)) {
            // Adds i squared plus one when bJ.b accepts the block; for example, i = 2 adds 5.
            f += i * i + 1;
        }

        if (a(ll.e)) {
            // The factor is (c() + 1) * 0.2, so c() = 0 multiplies by 1.2 here and by 0.8 for
            // ll.f.
            f *= 1f + (b(ll.e).c() + 1) * 0.2f;
        }

        if (a(ll.f)) {
            f *= 1f - (b(ll.f).c() + 1) * 0.2f;
        }

        if (a(agi.h) && !xe.h(this)) {
            f /= 5f;
        }

        // The divide-by-5 penalty for not being E is skipped while flying.
        if (!E && !LiteModVoxelFlight.isFlying()) {
            f /= 5f;
        }

        return f;
    }

    @Override
    public boolean T() {
        return !LiteModVoxelFlight.isNoClipEnabled() && !bZ && super.T();
    }

    @Override
    protected void bi() {
        if (!E || noFall) {
            // do not jump when not on ground
        } else {
            super.bi();
        }

        // x is scaled only after a jump from the ground while noFall is clear.
        if (LiteModVoxelFlight.isSpeeding() && E && !noFall) {
            x *= LiteModVoxelFlight.jumpSpeedMod;
        }
    }

    @Override
    protected void a(float fallDistance) {
        if (cd.c || noFall) {
            // prevent fall damage
        } else {
            super.a(fallDistance);
        }

    }

    protected boolean f_() {
        return !cd.b || !LiteModVoxelFlight.isFlying();
    }

    @Override
    public boolean bM() {
        if (LiteModVoxelFlight.isCinematicEnabled()) {
            b.c = false;
            b.d = false;
        }
        // i(...) decrements this on each call, so the sprint block can fire only on the fourth
        // call after this one.
        hookNextPush = 4;
        return super.bM();
    }

    @Override
    public boolean a(ll potion) {
        if (potion == ll.k) {
            // Records whether b.b was at least 0.8 when ll.k was queried; a true value blocks the
            // forced sprint in i(...).
            wasSprinting = b.b >= 0.8f;
        }

        return super.a(potion);
    }

    @Override
    protected boolean i(double par1, double par3, double par5) {
        // if we are not already moving, force sprint
        if (--this.hookNextPush == 0 && LiteModVoxelFlight.isFlying() && LiteModVoxelFlight.canSprint() && !wasSprinting && b.b >= 0.8f && !ai()) {
            // The first qualifying call sets d to 7; a later one with d non-zero calls b(true) and
            // clears d.
            if (this.d == 0) {
                this.d = 7;
            } else {
                b(true);
                this.d = 0;
            }
        }
        // With Y set, this returns false without calling super.
        if (Y) {
            return false;
        }
        return super.i(par1, par3, par5);
    }

    @Override
    public void o() {
        this.a.c(new eh(cd));
    }

    @Override
    public void d() {
        // count as on the ground while flying during the update
        boolean oldGrounded = E;
        // E is restored after super.d so the forced value does not outlast the update.
        if (LiteModVoxelFlight.isFlying()) {
            E = true;
        }
        super.d();
        E = oldGrounded;
    }

}

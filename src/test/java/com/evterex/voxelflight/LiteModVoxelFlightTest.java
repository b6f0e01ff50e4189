/*
 * Tests the flight mod on a bare client without the fixture: a world, a player on localhost:25565
 * and the mod's init. tick() calls the mod's onTick and then the player's c(), and it casts
 * minecraft.g to EntityClientPlayerFlying, so the first tick must have replaced the plain ays
 * player. Movement checks compare position changes against 0.1, the step without flying, scaled by
 * the mod's public speed settings.
 */
package com.evterex.voxelflight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evterex.hdskins.util.Reflection;

import net.minecraft.client.Minecraft;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

import unnamed.ahx;
import unnamed.amq;
import unnamed.arv;
import unnamed.ayh;
import unnamed.ayi;
import unnamed.ays;
import unnamed.yc;

public class LiteModVoxelFlightTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Minecraft minecraft;
    private LiteModVoxelFlight mod = new LiteModVoxelFlight();

    @Before
    public void startOnTheGround() throws Exception {
        // The three states are static fields, reset through reflection with a null target so that
        // toggles do not carry from one test into the next.
        for (String state : new String[] {"flying", "cinematic", "noClip"}) {
            Reflection.SetPrivateValue(LiteModVoxelFlight.class, null, state, false);
        }
        minecraft = new Minecraft(folder.getRoot());
        minecraft.e = new yc(new ahx());
        minecraft.g = new ays(minecraft, minecraft.e, minecraft.k, new ayh("localhost:25565"));
        // k = 42 is set on the original player so the first test can show it is carried over to
        // the replacement.
        minecraft.g.k = 42;
        minecraft.g.E = true;
        mod.init();
    }

    @After
    public void releaseKeys() {
        // Key state set through the static arv.a outlives a test, so the control key held for
        // speeding is released here.
        arv.a(Keyboard.KEY_LCONTROL, false);
    }

    private EntityClientPlayerFlying tick() {
        mod.onTick(minecraft, 0f, true, true);
        minecraft.g.c();
        return (EntityClientPlayerFlying) minecraft.g;
    }

    private void press(int keyCode) {
        arv.a(keyCode, true);
        arv.a(keyCode, false);
    }

    @Test
    public void flyingPlayerMovesAsComputedAndLandsUnhurt() {
        minecraft.g.b.b = 1f;
        EntityClientPlayerFlying player = tick();
        assertEquals(42, player.k);
        assertEquals(0.1, player.v, 1e-6);

        press(Keyboard.KEY_F);
        player.b.c = true;
        double y = player.u;
        double z = player.v;
        tick();
        assertTrue(LiteModVoxelFlight.isFlying());
        // Flying with b.c set moves the player 0.225 × flySpeed forward per tick and flySpeedVert
        // times that upward.
        double speed = 0.225 * LiteModVoxelFlight.flySpeed;
        assertEquals(speed, player.v - z, 1e-6);
        assertEquals(LiteModVoxelFlight.flySpeedVert * speed, player.u - y, 1e-6);

        for (int i = 0; i < 40; i++) {
            tick();
        }
        assertTrue(player.u > 5);
        press(Keyboard.KEY_F);
        player.b.b = 0f;
        player.b.c = false;
        // After flight is toggled off and input is cleared, the player falls for at most 100
        // ticks; it must stop at exactly 0 with aU still 20.
        for (int i = 0; i < 100 && player.u > 0; i++) {
            tick();
        }
        assertEquals(0, player.u, 0);
        assertEquals(20, player.aU);
    }

    @Test
    public void diagonalFlightIsNoFaster() {
        press(Keyboard.KEY_F);
        EntityClientPlayerFlying player = tick();
        player.b.a = 1f;
        player.b.b = 1f;
        double x = player.t;
        double z = player.v;
        tick();
        // With both inputs at 1, each axis gets speed / √2, so the combined step still equals the
        // single-axis 0.225 × flySpeed.
        assertEquals(0.225 * LiteModVoxelFlight.flySpeed, Math.hypot(player.t - x, player.v - z), 1e-6);
    }

    @Test
    public void noInputStopsTheFlyingPlayer() {
        press(Keyboard.KEY_F);
        EntityClientPlayerFlying player = tick();
        // The nonzero w and y left over do not move the flying player when there is no input; it
        // stays at 0, 5, 0.
        player.u = 5;
        player.w = 1;
        player.y = 1;
        tick();
        assertEquals(0, player.t, 0);
        assertEquals(5, player.u, 0);
        assertEquals(0, player.v, 0);
    }

    @Test
    public void noClipEndsWhenThePlayerControllerChanges() {
        press(Keyboard.KEY_F);
        press(Keyboard.KEY_N);
        EntityClientPlayerFlying player = tick();
        assertTrue(player.Y);
        // A new ayi object in q is enough to end noclip.
        minecraft.q = new ayi();
        tick();
        assertFalse(player.Y);
        assertFalse(LiteModVoxelFlight.isNoClipEnabled());
    }

    @Test
    public void speedingScalesRunningWhenNotFlying() {
        arv.a(Keyboard.KEY_LCONTROL, true);
        minecraft.g.b.b = 1f;
        EntityClientPlayerFlying player = tick();
        assertEquals(0.1 * LiteModVoxelFlight.runSpeedMod, player.v, 1e-6);
    }

    @Test
    public void diggingInTheAirIsSlowUnlessFlying() {
        EntityClientPlayerFlying player = tick();
        player.E = false;
        // With E false and not flying, a(amq) gives 0.2; once flying it gives 1, and E stays
        // false.
        assertEquals(0.2f, player.a(new amq()), 1e-6);
        press(Keyboard.KEY_F);
        tick();
        assertFalse(player.E);
        assertEquals(1f, player.a(new amq()), 1e-6);
    }
}

/*
 * The loader's entry to flying. Its keys turn flying, cinematic flight and no clip on and off, and
 * a held key speeds up. Each tick in game it reads the player's movement input, follows the game's
 * player controller and puts an EntityClientPlayerFlying in place of the game's player, which
 * reads the state and speeds below.
 */
package com.evterex.voxelflight;

import com.mumfrey.liteloader.Tickable;
import com.mumfrey.liteloader.util.ModUtilities;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import unnamed.arv;
import unnamed.ayi;
import unnamed.ays;
import unnamed.ayl;

public class LiteModVoxelFlight implements Tickable {

    private static arv keyFly = new arv("Fly", Keyboard.KEY_F);
    private static arv keySpeed = new arv("Fly Faster", Keyboard.KEY_LCONTROL);
    private static arv keyCinematic = new arv("Cinematic Flight", Keyboard.KEY_C);
    private static arv keyNoClip = new arv("No Clip", Keyboard.KEY_N);

    private static boolean flying = false;
    private static boolean cinematic = false;
    private static boolean noClip = false;
    private static boolean viewBobbingRemoved = false;

    public static boolean upEnabled = false;
    public static boolean downEnabled = false;
    public static boolean isThereInput = false;
    public static ayi activePlayerController;
    /**
     * The player controller of when no clip was turned on; no clip ends when they differ.
     */
    public static ayi previousPlayerController;

    public static double flySpeed = 1.0d;
    public static double flySpeedMod = 3.0d;
    public static double flySpeedVert = 1.0d;
    public static double flySpeedBoost = 1.5d;
    public static double runSpeedMod = 1.5d;
    public static double jumpSpeedMod = 1.2d;
    public static boolean sprintBoostEnabled = true;

    @Override
    public String getName() {
        return "VoxelFlight";
    }

    @Override
    public String getVersion() {
        return "0.1";
    }

    @Override
    public void init() {
        ModUtilities.registerKey(keyFly);
        ModUtilities.registerKey(keySpeed);
        ModUtilities.registerKey(keyCinematic);
        ModUtilities.registerKey(keyNoClip);
    }

    @Override
    public void onTick(Minecraft minecraft, float partialTicks, boolean inGame, boolean clock) {
        if (!inGame || minecraft.g == null) {
            return;
        }
        if (keyFly.c()) {
            flying = !flying;
        }
        if (keyCinematic.c()) {
            cinematic = !cinematic;
        }
        activePlayerController = minecraft.q;
        if (keyNoClip.c()) {
            noClip = !noClip;
            previousPlayerController = minecraft.q;
        }
        if (!flying && viewBobbingRemoved) {
            minecraft.y.f = true;
            viewBobbingRemoved = false;
        }

        ayl input = minecraft.g.b;
        upEnabled = input.c;
        downEnabled = input.d;
        isThereInput = input.a != 0f || input.b != 0f || upEnabled || downEnabled;

        if (!(minecraft.g instanceof EntityClientPlayerFlying)) {
            ays player = minecraft.g;
            EntityClientPlayerFlying flyingPlayer = new EntityClientPlayerFlying(minecraft, minecraft.e, minecraft.k, player.a);
            flyingPlayer.q = player.q;
            flyingPlayer.r = player.r;
            flyingPlayer.s = player.s;
            flyingPlayer.t = player.t;
            flyingPlayer.u = player.u;
            flyingPlayer.v = player.v;
            flyingPlayer.z = player.z;
            flyingPlayer.A = player.A;
            flyingPlayer.k = player.k;
            flyingPlayer.b = player.b;
            minecraft.g = flyingPlayer;
        }
    }

    public static boolean isFlying() {
        return flying;
    }

    public static boolean isSpeeding() {
        return keySpeed.e;
    }

    public static boolean isCinematicEnabled() {
        return cinematic;
    }

    public static boolean isNoClipEnabled() {
        return noClip;
    }

    public static void disallowNoClip() {
        noClip = false;
    }

    /**
     * View bobbing is off while flying and back on once flying ends.
     */
    public static void removeViewBobbing() {
        Minecraft minecraft = Minecraft.x();
        if (minecraft.y.f) {
            minecraft.y.f = false;
            viewBobbingRemoved = true;
        }
    }

    /**
     * As the game decides it: the player may sprint when it may fly or has food to spare.
     */
    public static boolean canSprint() {
        ays player = Minecraft.x().g;
        return player.cd.c || player.bP > 6;
    }
}

/*
 * Tests the region visualiser as a server would feed it. send() serialises a VoxelMessage with
 * Java serialisation and hands the bytes to the VoxelPacket mod's payload handler on its first
 * channel; the visualiser's seed and its private regions map are then read back. Drawing is
 * checked in a 64 × 64 LWJGL window by running twenty ticks and frames and reading one pixel.
 * Where LWJGL cannot load its natives, window is false and the drawing checks are skipped.
 */
package com.evterex.voxelvis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.mumfrey.liteloader.core.LiteLoader;
import com.evterex.hdskins.util.Reflection;
import com.evterex.voxelpacket.LiteModVoxelPacket;
import com.evterex.voxelpacket.client.VoxelPacketClient;
import com.evterex.voxelpacket.common.VoxelMessage;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Map;

import net.minecraft.client.Minecraft;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import unnamed.ahx;
import unnamed.ayh;
import unnamed.ays;
import unnamed.dw;
import unnamed.yc;

public class LiteModVoxelVisTest {

    /** false where LWJGL has no natives for this machine */
    private static boolean window;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Minecraft minecraft;
    private LiteModVoxelVis vis = new LiteModVoxelVis();
    private LiteModVoxelPacket packet = new LiteModVoxelPacket();

    @BeforeClass
    public static void openWindow() throws Exception {
        // Display.create throws UnsatisfiedLinkError when the natives are absent; the catch only
        // clears window, so the other checks still run.
        try {
            Display.setDisplayMode(new DisplayMode(64, 64));
            Display.create();
            window = true;
        }
        catch (UnsatisfiedLinkError noNatives) {
            window = false;
        }
    }

    @AfterClass
    public static void closeWindow() {
        // Only a display that was created is destroyed.
        if (window) {
            Display.destroy();
        }
    }

    @Before
    public void logIn() {
        minecraft = new Minecraft(folder.getRoot());
        minecraft.e = new yc(new ahx());
        minecraft.g = new ays(minecraft, minecraft.e, minecraft.k, new ayh("localhost:25565"));
        // Every test gets a new client, world and player, and the visualiser is initialised
        // against them before any message.
        vis.onInitCompleted(minecraft, new LiteLoader());
    }

    private void send(String shortCode, Serializable data) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(new VoxelMessage(shortCode, data));
        packet.onCustomPayload(packet.getChannels().get(0), bytes.size(), bytes.toByteArray());
    }

    private Map regions() throws Exception {
        // Keys are region ids, boxed, as get(7) shows.
        return (Map) Reflection.GetPrivateValue(LiteModVoxelVis.class, vis, "regions");
    }

    /** draws twenty ticks and frames, and reads the colour in the box's front face */
    private int[] draw(Runnable tickAndFrame) {
        ByteBuffer pixel = BufferUtils.createByteBuffer(4);
        for (int i = 0; i < 20; i++) {
            // Both buffers are cleared every round, so the pixel read afterwards comes from the
            // last frame alone.
            GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
            tickAndFrame.run();
        }
        GL11.glReadPixels(48, 48, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel);
        // Masking with 255 turns Java's signed bytes into 0 to 255.
        return new int[] {pixel.get(0) & 255, pixel.get(1) & 255, pixel.get(2) & 255};
    }

    private int[] drawVis() {
        return draw(new Runnable() {
            @Override
            public void run() {
                vis.onTick(minecraft, 1f, true, true);
                vis.onPostRenderEntities(1f);
            }
        });
    }

    private int[] drawRegion(final VisualiserRegion3D region, final String seed) {
        return draw(new Runnable() {
            @Override
            public void run() {
                region.onTick();
                region.render(seed, 1f);
            }
        });
    }

    @Test
    public void serverMessagesAreKeptAndDrawn() throws Exception {
        send("VTHASH", "world1");
        assertEquals("world1", vis.getSeed());

        // Pure red FF0000 is drawn with red strictly between 0 and 255 and no green or blue.
        send("VVREGN", new RegionReplicationInfo(7, "world1", 0, 0, 0, 0, 0, 0, "FF0000"));
        VisualiserRegion3D region = (VisualiserRegion3D) regions().get(7);
        assertTrue(region.getVisible());
        if (window) {
            int[] colour = drawVis();
            assertTrue(colour[0] > 0 && colour[0] < 255 && colour[1] == 0 && colour[2] == 0);
        }

        // A second VVREGN with the same id updates the existing object in place: one entry, the
        // same instance, and the lower-case 0000ff now draws blue.
        send("VVREGN", new RegionReplicationInfo(7, "world1", 0, 0, 0, 0, 0, 0, "0000ff"));
        assertEquals(1, regions().size());
        assertSame(region, regions().get(7));
        if (window) {
            int[] colour = drawVis();
            assertTrue(colour[0] == 0 && colour[2] > 0);
        }

        // A hidden region stays in the map but draws no blue.
        send("VVHIDE", 7);
        assertFalse(region.getVisible());
        if (window) {
            assertEquals(0, drawVis()[2]);
        }

        // A VVREGN carrying a string, and three raw bytes that form no serialised message, both
        // leave region 7 as it was without an exception reaching the test.
        send("VVREGN", "not a region");
        packet.onCustomPayload(VoxelPacketClient.CHANNEL, 3, new byte[] {1, 2, 3});
        assertSame(region, regions().get(7));

        send("VVDELE", 7);
        assertTrue(regions().isEmpty());
    }

    @Test
    public void colourNotOfSixHexDigitsIsTheDefaultGreen() {
        assumeTrue("LWJGL has no natives here", window);
        VisualiserRegion3D region = new VisualiserRegion3D();
        region.setDetails(new RegionReplicationInfo(1, "all", 0, 0, 0, 0, 0, 0, "FF0000"));
        // A three-digit colour does not keep the earlier red; the region falls back to green.
        region.setDetails(new RegionReplicationInfo(1, "all", 0, 0, 0, 0, 0, 0, "FFF"));
        int[] colour = drawRegion(region, "world1");
        assertTrue(colour[0] == 0 && colour[1] > 0 && colour[2] == 0);
    }

    @Test
    public void regionIsDrawnOnlyForItsWorldHashOrAll() {
        assumeTrue("LWJGL has no natives here", window);
        VisualiserRegion3D region = new VisualiserRegion3D();
        // A null colour also draws green; a region for world1 shows only when the seed is world1,
        // while "all" shows for any seed.
        region.setDetails(new RegionReplicationInfo(1, "world1", 0, 0, 0, 0, 0, 0, null));
        assertEquals(0, drawRegion(region, "world2")[1]);
        assertTrue(drawRegion(region, "world1")[1] > 0);
        region.setDetails(new RegionReplicationInfo(1, "all", 0, 0, 0, 0, 0, 0, null));
        assertTrue(drawRegion(region, "world2")[1] > 0);
    }

    @Test
    public void loginClearsHashAndRegions() throws Exception {
        send("VTHASH", "world1");
        send("VVREGN", new RegionReplicationInfo(7, "world1", 0, 0, 0, 0, 0, 0, null));
        // Logging in again sets the seed to the empty string and empties the regions.
        vis.onLogin(minecraft.g.a, new dw());
        assertEquals("", vis.getSeed());
        assertTrue(regions().isEmpty());
    }
}

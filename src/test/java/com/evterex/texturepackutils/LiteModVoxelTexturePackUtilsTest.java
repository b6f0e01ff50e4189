/*
 * Drives the texture pack utilities mod through the game folder fixture and checks three
 * behaviours: its settings file, the keys that freeze and shift world time, and skins given to
 * mobs from a local and a downloaded list. Each test calls start(), then acts through file writes,
 * key presses and ticks. It reads the outcome from the world, from minecraft.p.a and from static
 * state of WorldInfoProxy and VoxelTexturePackUtilsModCore, so a test clears such state before
 * measuring, as ResetTime does below.
 */
package com.evterex.texturepackutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evterex.hdskins.util.PrivateFields;
import com.evterex.texturepackutils.core.VoxelTexturePackUtilsModCore;
import com.evterex.texturepackutils.extras.WorldInfoProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import unnamed.AbstractTexture;
import unnamed.arv;
import unnamed.md;

public class LiteModVoxelTexturePackUtilsTest extends GameFolderFixture {

    /**
     * Press and release both happen before the next tick, so a test that needs a key held across a
     * tick, as with KEY_ADD below, calls arv.a itself.
     */
    private void press(int keyCode) {
        arv.a(keyCode, true);
        arv.a(keyCode, false);
    }

    /** the process's open handles on the settings file, read from /proc */
    private int openSettingsFiles() {
        int count = 0;
        // Each entry under /proc/self/fd links to the file behind one open descriptor of this
        // process, so counting links whose target ends with the settings file's name counts that
        // file's open handles.
        for (File handle : new File("/proc/self/fd").listFiles()) {
            // A descriptor may close between listing and reading its link; readSymbolicLink then
            // throws IOException and that entry counts as zero.
            try {
                count += Files.readSymbolicLink(handle.toPath()).endsWith("voxeltextures.properties") ? 1 : 0;
            } catch (IOException closedMeanwhile) {
            }
        }
        return count;
    }

    @Test
    public void settingsFileIsWrittenOnTheFirstStartAndRead() throws Exception {
        start();
        Properties properties = new Properties();
        try (FileInputStream in = new FileInputStream(new File(folder.getRoot(), "mods/VoxelMods/voxeltextures.properties"))) {
            properties.load(in);
        }
        assertEquals("1", properties.getProperty("enableswitch"));
        assertEquals("1", properties.getProperty("enabledownload"));

        // Rewriting the file with only enableswitch=0 and running init again checks three things:
        // reading leaves no handle open, the written value wins, and the key missing from the file
        // leaves fetchRegionsFile true.
        write("mods/VoxelMods/voxeltextures.properties", "enableswitch=0\n");
        new LiteModVoxelTexturePackUtils().init();
        assertEquals(0, openSettingsFiles());
        assertFalse(VoxelTexturePackUtilsModCore.enableTexturePackSwitching);
        assertTrue(VoxelTexturePackUtilsModCore.fetchRegionsFile);
    }

    @Test
    public void timeKeysFreezeAndOffsetTheWorldsTime() throws Exception {
        start();
        tick();
        assertTrue(minecraft.e.x instanceof WorldInfoProxy);
        WorldInfoProxy.ResetTime();
        serverTime(5000);
        assertEquals(5000, minecraft.e.G());

        press(Keyboard.KEY_END);
        tick();
        assertTrue(WorldInfoProxy.IsTimeFrozen());
        assertTrue(minecraft.p.a.contains("2,12 VoxelTime: §aON"));
        serverTime(9000);
        tick();
        assertEquals(5000, minecraft.e.G());

        // KEY_ADD is held over exactly one tick, which moves the frozen time from 5000 to 5100.
        arv.a(Keyboard.KEY_ADD, true);
        tick();
        arv.a(Keyboard.KEY_ADD, false);
        assertEquals(5100, minecraft.e.G());
        // The second entry's leading number is 2, plus 6 per character of the first text, plus 3:
        // "VoxelTime: §aON" has 15 characters, with § counted as one, so 2 + 90 + 3 = 95.
        assertTrue(minecraft.p.a.contains((2 + 6 * "VoxelTime: §aON".length() + 3) + ",12 (offset 5) frozen"));

        for (int i = 0; i < 5; i++) {
            tick();
        }
        press(Keyboard.KEY_END);
        tick();
        assertFalse(WorldInfoProxy.IsTimeFrozen());
        assertEquals("(offset -195) ", WorldInfoProxy.GetTimeOffsetString());

        // BACK clears the offset, after which the world reports the server's 9000 again.
        press(Keyboard.KEY_BACK);
        tick();
        assertFalse(WorldInfoProxy.IsTimeOffset());
        assertEquals(9000, minecraft.e.G());
    }

    @Test
    public void mobsGetTheirSkinsAndADownloadedListIsLoaded() throws Exception {
        // The local list mixes a duplicate z1, an empty skin, a second block for the same texture
        // and a block with an empty texture; with all of these present the zombie is still
        // expected to get z2.
        String list = "<config xmlns='http://skins.modmaker.example/xmlns/skin'>"
                + "<skins texture='/mob/zombie.png'><skin>z1</skin><skin>z1</skin><skin></skin><skin>z2</skin></skins>"
                + "<skins texture='/mob/zombie.png'><skin>z3</skin></skins><skins texture=''><skin>z4</skin></skins></config>";
        write("mods/VoxelMods/mobskins.xml", list);
        served.put("/get/skins/mobskins.xml", "<config xmlns='http://skins.modmaker.example/xmlns/skin'>"
                + "<skins texture='/mob/zombie.png'><skin>z5</skin></skins></config>");
        start();
        md zombie = zombie();
        tick();
        assertEquals("z2", zombie.cu);
        Map textures = (Map) PrivateFields.renderEngineTextureMap.Get(minecraft.o);
        assertEquals(-1, ((AbstractTexture) textures.get("z2")).field_1328_d);

        File lastUpdate = new File(folder.getRoot(), "mods/VoxelMods/mobskins.lastupdate");
        // The body served for mobskins.xml names only z5. The loop polls up to 100 × 50 ms = 5 s
        // for mobskins.lastupdate before ticking again.
        for (int i = 0; i < 100 && !lastUpdate.exists(); i++) {
            Thread.sleep(50);
        }
        tick();
        md later = zombie();
        tick();
        // The first zombie keeps z2 while one created after the new list gets z5, so a skin once
        // given is not reassigned.
        assertEquals("z2", zombie.cu);
        assertEquals("z5", later.cu);
    }

    private md zombie() {
        md zombie = new md(minecraft.e);
        // aH is given the same texture path that the lists' blocks use.
        zombie.aH = "/mob/zombie.png";
        zombie.k = 3;
        minecraft.e.A().add(zombie);
        return zombie;
    }
}

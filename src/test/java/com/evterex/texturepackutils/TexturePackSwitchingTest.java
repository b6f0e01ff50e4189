/*
 * Checks texture pack switching by the regions in regions.xml. The @Before step lays out a folder
 * pack Spawn with a lang file, a zip pack Night.zip and three regions, two for localhost:25565 and
 * one for another server, then starts the game. Each test moves the player with moveTo and reads
 * the active pack's name, covering localisation, night time, disconnect, the server check, the
 * switching flag and the custom pack list.
 */
package com.evterex.texturepackutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evterex.hdskins.util.PrivateFields;
import com.evterex.texturepackutils.core.TexturePackManager;
import com.evterex.texturepackutils.core.VoxelTexturePackUtilsModCore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;

import unnamed.CustomGuiTexturePackSlot;
import unnamed.aun;
import unnamed.bep;
import unnamed.bib;
import unnamed.bo;

public class TexturePackSwitchingTest extends GameFolderFixture {

    @Before
    public void twoPacksAndTheirRegions() throws Exception {
        write("texturepacks/Spawn/lang/en_US.lang", "# Spawn\ngui.done=Fertig\n");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(folder.getRoot(), "texturepacks/Night.zip")));
        zip.putNextEntry(new ZipEntry("pack.txt"));
        zip.close();
        // Spawn's corners are given with x1 = 9 above x2 = 0, yet x 5 selects it below, so corner
        // order does not matter.
        write("mods/VoxelMods/regions.xml", "<config xmlns='http://regions.modmaker.example/xmlns/region'>"
                + "<region server='localhost:25565' texturepack='Spawn' x1='9' y1='0' z1='0' x2='0' y2='9' z2='9'/>"
                + "<region server='localhost:25565' texturepack='Night.zip' time='night' x1='100' y1='0' z1='0' x2='109' y2='9' z2='9'/>"
                + "<region server='other:25565' texturepack='Spawn' x1='20' y1='0' z1='0' x2='29' y2='9' z2='9'/></config>");
        start();
    }

    /**
     * One tick after changing g.t is enough for a region change to show in the name from
     * minecraft.D.c().a().
     */
    private String moveTo(double x) {
        minecraft.g.t = x;
        tick();
        return minecraft.D.c().a();
    }

    @Test
    public void regionSwitchesPackAndLocalisationOnEnteringAndBackOnLeaving() {
        // gui.done is first set to Done, so leaving Spawn can be seen putting that text back.
        bo.a().b.put("gui.done", "Done");
        assertEquals("Default", moveTo(50));
        assertEquals("Spawn", moveTo(5));
        assertTrue(minecraft.p.a.contains("2,2 Texture pack: §aSpawn"));
        assertEquals("Fertig", bo.a().b.get("gui.done"));
        assertEquals("Default", moveTo(50));
        assertEquals("Done", bo.a().b.get("gui.done"));
    }

    @Test
    public void nightRegionRemapsTheServersTimeAndDisconnectGoesBack() throws Exception {
        assertEquals("Night.zip", moveTo(105));
        serverTime(30000);
        // Inside the night region the reported time is not the server's: 30000 arrives and 15250
        // is reported.
        assertEquals(15250, minecraft.e.G());
        // A tick with no world counts as a disconnect and restores Default.
        minecraft.e = null;
        mod.onTick(minecraft, 0f, false, true);
        assertEquals("Default", minecraft.D.c().a());
    }

    @Test
    public void regionOfAnotherServerOrWithSwitchingOffKeepsTheOwnPack() {
        // x 25 lies only in the region for other:25565, so the pack stays Default.
        assertEquals("Default", moveTo(25));
        VoxelTexturePackUtilsModCore.enableTexturePackSwitching = false;
        assertEquals("Default", moveTo(5));
        assertFalse(minecraft.p.a.contains("2,2 Texture pack: §aSpawn"));
    }

    @Test
    public void customPackListIsInstalledOnceAndAPickBecomesTheOwnPack() throws Exception {
        minecraft.r = new bep();
        mod.onTick(minecraft, 0f, false, true);
        // The pack screen's slot list is swapped for a CustomGuiTexturePackSlot on the first tick,
        // and the assertSame shows that a later tick does not replace it again.
        aun slots = (aun) PrivateFields.guiTexturePackSlot.Get(minecraft.r);
        assertTrue(slots instanceof CustomGuiTexturePackSlot);
        mod.onTick(minecraft, 0f, false, true);
        assertSame(slots, PrivateFields.guiTexturePackSlot.Get(minecraft.r));

        slots.a(1);
        assertEquals("Night.zip", TexturePackManager.ownTexturePack);
        // A pack added on disk while the screen is open appears in the list within 20 ticks.
        write("texturepacks/Later/pack.txt", "");
        for (int i = 0; i < 20; i++) {
            mod.onTick(minecraft, 0f, false, true);
        }
        List<String> names = new ArrayList<String>();
        for (bib pack : minecraft.D.b()) {
            names.add(pack.a());
        }
        assertTrue(names.contains("Later"));

        // With the screen closed and the player outside every region, the picked Night.zip, not
        // Default, is the pack restored.
        minecraft.r = null;
        assertEquals("Night.zip", moveTo(50));
    }
}

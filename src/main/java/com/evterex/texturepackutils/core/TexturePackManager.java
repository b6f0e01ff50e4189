/*
 * Switches texture packs by region. regions.xml lists regions, each a server address, a box of
 * block coordinates, a texture pack and an optional time of day or night; a FileUpdateManager
 * keeps the file fresh while fetchRegionsFile is on. Update finds the region of the connected server
 * that holds the player and, while enableTexturePackSwitching is on, selects its pack, or the
 * player's own pack outside every region. The active region is static, so WorldInfoProxy can ask
 * for its time.
 */
package com.evterex.texturepackutils.core;

import com.evterex.common.interfaces.INotifyable;
import com.evterex.common.updates.FileUpdateManager;
import com.evterex.common.xml.XmlHelper;
import com.evterex.texturepackutils.extras.WorldInfoProxy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import unnamed.aum;
import unnamed.ayh;
import unnamed.bib;

/**
 * Being INotifyable lets the regions file's update manager call Notify from Tick once a download
 * has replaced the file.
 */
public class TexturePackManager
        implements INotifyable {

    private static String XMLNS_R = "http://regions.modmaker.example/xmlns/region";
    private File regionsFile;
    /**
     * Only a complete successful load replaces this list, so readers never see a half-filled one.
     */
    private ArrayList<Region> regions = new ArrayList<Region>();
    private FileUpdateManager regionsFileUpdateManager;
    private String serverAddress;
    /**
     * Update clears this and finds it again on each call. It is static so that IsNightTime and
     * IsDayTime need no instance.
     */
    private static Region activeRegion;
    /**
     * The pack the player picked, selected again outside every region.
     */
    public static String ownTexturePack;

    public TexturePackManager(File parentDirectory) {
        this.regionsFile = new File(parentDirectory, "mods/VoxelMods/regions.xml");
        // Loading before the update manager exists puts a regions file already on disk to use at
        // once, before any download.
        Load();
        // 86400 seconds is one day between downloads. The time of the last try is kept in
        // mods/VoxelMods/regions.lastupdate under parentDirectory.
        this.regionsFileUpdateManager = new FileUpdateManager(parentDirectory, this.regionsFile, "regions.lastupdate", "http://update.modmaker.example/get/regions/regions.xml", 86400);
        // Whatever pack is selected at construction becomes the player's own pack until
        // CustomGuiTexturePackSlot records a new pick.
        ownTexturePack = Minecraft.x().D.c().a();
    }

    @Override
    public void Notify(String message, Object... params) {
        // Every other message is ignored.
        if (message.equals("Load")) {
            Load();
        }
    }

    public void Load() {
        XmlHelper.AddNamespacePrefix("r", XMLNS_R);
        try {
            if (this.regionsFile.exists()) {
                Document xml = XmlHelper.GetDocument(this.regionsFile);
                // A root element with any other local name leaves the previously loaded regions in
                // place.
                if (xml.getDocumentElement().getLocalName().equals("config")) {
                    // Regions are built into a new list and swapped in only after all of them
                    // parse. A NumberFormatException from one corner therefore keeps the old list
                    // whole.
                    ArrayList<Region> loaded = new ArrayList<Region>();
                    for (Node node : XmlHelper.QueryAsArray(xml, "//r:region")) {
                        loaded.add(new Region(node));
                    }
                    this.regions = loaded;
                }
            }
        }
        catch (SAXException ex) {
        }
        catch (IOException ex) {
        }
        catch (NumberFormatException ex) {
        }
        // This runs after success and failure alike, so the r prefix never outlives the load.
        XmlHelper.ClearNamespacePrefixList();
    }

    public void ServerConnect(ayh netclienthandler) {
        // Update later compares this address, ignoring case, with each region's server attribute.
        this.serverAddress = netclienthandler.e;
    }

    /**
     * A new world gets its world info wrapped, so the time keys and the region's time apply to it.
     */
    public void Reset(Minecraft minecraft) {
        // Wrapping only a world info that is not already a proxy keeps repeated Reset calls from
        // nesting proxies.
        if (!(minecraft.e.x instanceof WorldInfoProxy)) {
            minecraft.e.x = new WorldInfoProxy(minecraft.e.x);
        }
    }

    public void Update(Minecraft minecraft) {
        if (VoxelTexturePackUtilsModCore.fetchRegionsFile) {
            // While fetching is on, the update manager gets a chance to start a download. The tick
            // after a finished download reloads the regions through Notify.
            this.regionsFileUpdateManager.Tick(this);
        }
        // Clearing first means that leaving every region, or losing the server address, takes
        // effect in this same update.
        activeRegion = null;
        if (this.serverAddress != null && minecraft.g != null) {
            // Floor rather than a cast: for -0.5 a cast gives 0 but floor gives -1, so negative
            // positions land in the right block.
            int x = (int) Math.floor(minecraft.g.t);
            int y = (int) Math.floor(minecraft.g.u);
            int z = (int) Math.floor(minecraft.g.v);
            // When regions overlap, the first match in file order wins.
            for (Region region : this.regions) {
                if (region.server.equalsIgnoreCase(this.serverAddress) && region.Contains(x, y, z)) {
                    activeRegion = region;
                    break;
                }
            }
        }
        if (VoxelTexturePackUtilsModCore.enableTexturePackSwitching) {
            // This runs on every update. SelectTexturePack changes nothing when the named pack is
            // already selected.
            SelectTexturePack(minecraft, activeRegion != null ? activeRegion.texturePack : ownTexturePack);
        }
    }

    public static boolean IsNightTime() {
        // The time attribute is compared ignoring case. Any other value, or none at all, makes
        // both IsNightTime and IsDayTime false.
        return activeRegion != null && "night".equalsIgnoreCase(activeRegion.time);
    }

    public static boolean IsDayTime() {
        return activeRegion != null && "day".equalsIgnoreCase(activeRegion.time);
    }

    public void RenderOverlay(float partialTicks, Minecraft minecraft, aum scaledresolution) {
        if (activeRegion != null && VoxelTexturePackUtilsModCore.enableTexturePackSwitching) {
            minecraft.p.a("Texture pack: §a" + activeRegion.texturePack, 2, 2, 16777215);
        }
    }

    public void HandleWorldSwitch(Minecraft minecraft, boolean disconnected) {
        activeRegion = null;
        // The own pack comes back at once on a world switch, without waiting for the next Update.
        SelectTexturePack(minecraft, ownTexturePack);
        if (disconnected) {
            // The address is dropped only on disconnect, so no region matches until the next
            // ServerConnect.
            this.serverAddress = null;
        }
    }

    private void SelectTexturePack(Minecraft minecraft, String name) {
        // Packs are matched by name. If no pack has the name, nothing changes. The loop does not
        // stop at a match, so if several packs share a name, each is selected in turn and the last
        // one stays.
        if (!minecraft.D.c().a().equals(name)) {
            for (bib pack : minecraft.D.b()) {
                if (pack.a().equals(name)) {
                    minecraft.D.a(pack);
                }
            }
        }
    }

    private static class Region {

        /**
         * This order fixes the layout of corners: one corner sits at 0 to 2 and the opposite
         * corner at 3 to 5, so axis i pairs with i + 3.
         */
        private static String[] CORNER_NAMES = {"x1", "y1", "z1", "x2", "y2", "z2"};
        private String server;
        private String texturePack;
        private String time;
        private int[] corners = new int[6];

        private Region(Node node) {
            this.server = XmlHelper.GetAttributeValue(node, "server", "");
            this.texturePack = XmlHelper.GetAttributeValue(node, "texturepack", "");
            this.time = XmlHelper.GetAttributeValue(node, "time", "");
            for (int i = 0; i < 6; i++) {
                // A missing corner reads as 0. A value that is not a number throws
                // NumberFormatException, which Load catches, keeping its earlier regions.
                this.corners[i] = Integer.parseInt(XmlHelper.GetAttributeValue(node, CORNER_NAMES[i], "0"));
            }
        }

        private boolean Contains(int x, int y, int z) {
            return Between(x, 0) && Between(y, 1) && Between(z, 2);
        }

        private boolean Between(int value, int axis) {
            int a = this.corners[axis];
            int b = this.corners[axis + 3];
            // Both bounds count as inside, and the two corners may come in either order. With
            // x1=10 and x2=-5, x from -5 to 10 is inside and 11 is not.
            return value >= Math.min(a, b) && value <= Math.max(a, b);
        }
    }
}

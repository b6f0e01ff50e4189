/*
 * Replaces the textures of mobs in the current world from an XML list that maps a texture string
 * to one or more skin strings. The constructor loads mobskins.xml and then creates a
 * FileUpdateManager for that file. Each Update reskins entities and ticks the manager, passing
 * this object as the notify target. Notify re-reads the file on "Load". The shared state is
 * skinMappings, which is replaced as a whole on each successful load.
 */
package com.evterex.texturepackutils.core;

import com.evterex.common.interfaces.INotifyable;
import com.evterex.common.updates.FileUpdateManager;
import com.evterex.common.xml.XmlHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import unnamed.AbstractTexture;
import unnamed.arm;
import unnamed.lq;
import unnamed.md;

public class MobSkinsManager
        implements INotifyable {

    private File mobSkinsFile;
    private HashMap skinMappings = new HashMap();
    private static String XMLNS_S = "http://skins.modmaker.example/xmlns/skin";
    private FileUpdateManager mobSkinFileUpdateManager;

    public MobSkinsManager(File parentDirectory) {
        super();
        this.mobSkinsFile = new File(parentDirectory, "mods/VoxelMods/mobskins.xml");
        Load();
        this.mobSkinFileUpdateManager = new FileUpdateManager(parentDirectory, this.mobSkinsFile, "mobskins.lastupdate", "http://update.modmaker.example/get/skins/mobskins.xml", 86400);
    }

    public void Reset(Minecraft minecraft) {
    }

    public void Update(Minecraft minecraft) {
        UpdateEntitySkins(minecraft);
        // The constructor only assigns the update manager after the first Load, so this check
        // keeps Update from using it while it is still unset.
        if (this.mobSkinFileUpdateManager != null) {
            this.mobSkinFileUpdateManager.Tick(this);
        }
    }

    @Override
    public void Notify(String message, Object... params) {
        if (message.equals("Load")) {
            Load();
        }
    }

    public void Load() {
        // Queries in LoadSkins depend on the s prefix being registered here. Both catches fall
        // through to the clear below, so the prefix never outlives a failed parse.
        XmlHelper.AddNamespacePrefix("s", XMLNS_S);
        try {
            if (this.mobSkinsFile.exists()) {
                Document xml = XmlHelper.GetDocument(this.mobSkinsFile);
                xml.getDocumentElement().normalize();
                // Only a root named config replaces the mappings. A missing file, a parse error or
                // another root leaves the previous mappings untouched.
                if (xml.getDocumentElement().getLocalName().equals("config")) {
                    this.skinMappings = LoadSkins(xml);
                }
            }
        }
        catch (SAXException ex) {
        }
        catch (IOException ex) {
        }
        XmlHelper.ClearNamespacePrefixList();
    }

    /**
     * A skins element with an empty texture is skipped, and a repeated texture keeps only the
     * first element's list. Empty and duplicate skin strings are dropped. Example: two skins
     * elements for texture "a" holding x, x, y and z give a -> [x, y].
     */
    private HashMap LoadSkins(Document xml) {
        HashMap skins = new HashMap();
        ArrayList<Node> skinMaps = XmlHelper.QueryAsArray(xml, "//s:skins");
        for (Node skinMapEntry : skinMaps) {
            String texture = XmlHelper.GetAttributeValue(skinMapEntry, "texture", "");
            if (texture != null && !texture.equals("") && !skins.containsKey(texture)) {
                ArrayList mappings = new ArrayList();
                skins.put(texture, mappings);
                ArrayList<Node> skinEntries = XmlHelper.QueryAsArray(skinMapEntry, "s:skin");
                for (Node skinEntry : skinEntries) {
                    String mapping = skinEntry.getTextContent();
                    if (!mapping.equals("") && !mappings.contains(mapping)) {
                        mappings.add(mapping);
                    }
                }
            }
        }
        return skins;
    }

    protected void UpdateEntitySkins(Minecraft minecraft) {
        for (lq loadedEntity : (List<lq>) minecraft.e.A()) {
            // Only md entities whose cu is still null are looked up. SetEntitySkin fills cu, so
            // each entity is normally assigned once and keeps its skin.
            if (loadedEntity instanceof md && loadedEntity.cu == null) {
                String entityTexture = ((md) loadedEntity).O();
                if (this.skinMappings.containsKey(entityTexture)) {
                    SetEntitySkin(minecraft, loadedEntity, (ArrayList) this.skinMappings.get(entityTexture));
                }
            }
        }
    }

    protected void SetEntitySkin(Minecraft minecraft, lq mob, ArrayList skins) {
        try {
            // The skin is chosen from k modulo the list size, e.g. k = 7 with three skins gives
            // index 1. If the list is empty, the division throws before cu is set, and the catch
            // leaves the entity to be tried again on the next update.
            int skinIndex = mob.k % skins.size();
            mob.cu = (String) skins.get(skinIndex);
            // The anonymous texture reads nothing; its a(arm) only sets field_1328_d to -1.
            minecraft.o.a(mob.cu, new AbstractTexture() {
                @Override
                public void a(arm arg0) throws IOException {
                    field_1328_d = -1;
                }
            });
        }
        catch (Exception ex) {
        }
    }
}

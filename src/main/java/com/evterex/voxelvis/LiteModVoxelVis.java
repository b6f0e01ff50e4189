/*
 * Keeps client-side copies of server-defined boxes and draws them each frame. VoxelPacket messages
 * on four short codes drive it: one sets the world hash, the others create, update, hide or delete
 * boxes keyed by integer id. Clock ticks advance each box's animation. After entities render, each
 * box draws itself and checks the stored hash. Subscriptions must be registered once
 * initialisation is complete, and logging in resets all state.
 */
package com.evterex.voxelvis;

import com.mumfrey.liteloader.InitCompleteListener;
import com.mumfrey.liteloader.LoginListener;
import com.mumfrey.liteloader.PostRenderListener;
import com.mumfrey.liteloader.core.LiteLoader;
import com.evterex.voxelpacket.client.VoxelPacketClient;
import com.evterex.voxelpacket.common.VoxelMessage;
import com.evterex.voxelpacket.common.interfaces.IVoxelMessagePublisher;
import com.evterex.voxelpacket.common.interfaces.IVoxelMessageSubscriber;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.Minecraft;

import unnamed.dw;
import unnamed.eg;

public class LiteModVoxelVis implements InitCompleteListener, LoginListener, PostRenderListener, IVoxelMessageSubscriber {

    private String seed = "";
    /**
     * Maps the Integer id from RegionReplicationInfo to its VisualiserRegion3D; every access casts
     * because the map is raw.
     */
    private Map regions = new Hashtable();

    public LiteModVoxelVis() {
    }

    @Override
    public String getName() {
        return "VoxelVisualiser";
    }

    @Override
    public String getVersion() {
        return "0.1";
    }

    @Override
    public void init() {
    }

    @Override
    public void onInitCompleted(Minecraft minecraft, LiteLoader loader) {
        VoxelPacketClient.GetInstance().Subscribe(this, "VTHASH");
        VoxelPacketClient.GetInstance().Subscribe(this, "VVREGN");
        VoxelPacketClient.GetInstance().Subscribe(this, "VVHIDE");
        VoxelPacketClient.GetInstance().Subscribe(this, "VVDELE");
    }

    @Override
    public void onTick(Minecraft minecraft, float partialTicks, boolean inGame, boolean clock) {
        // Only clock frames tick the regions, so their animation counters count game ticks rather
        // than rendered frames.
        if (clock) {
            Iterator iter = regions.values().iterator();
            while (iter.hasNext()) {
                ((VisualiserRegion3D) iter.next()).onTick();
            }
        }
    }

    @Override
    public void onLogin(eg netHandler, dw loginPacket) {
        // Reset
        seed = "";
        // Clearing here means boxes from the previous server are never drawn on the new one; the
        // hash stays empty until a VTHASH message arrives.
        regions.clear();
    }

    @Override
    public void onPostRenderEntities(float partialTicks) {
        // Hidden regions are still visited every frame because render is also where their alpha
        // fades out.
        Iterator iter = regions.values().iterator();
        while (iter.hasNext()) {
            ((VisualiserRegion3D) iter.next()).render(seed, partialTicks);
        }
    }

    @Override
    public void onPostRender(float partialTicks) {
    }

    @Override
    public void ReceiveMessage(IVoxelMessagePublisher publisher, VoxelMessage message) {
        if (message.HasShortCode("VTHASH")) {
            // We have the hash of the world
            this.seed = (String) message.Data();
        } else if (message.HasShortCode("VVREGN")) {
            // We have a new region
            RegionReplicationInfo info = (RegionReplicationInfo) message.Data();
            // A message with null data is ignored.
            if (info != null) {
                Integer id = info.id;
                VisualiserRegion3D region = (VisualiserRegion3D) regions.get(id);
                // Only the first message for an id creates the region; later ones update the same
                // instance, so it animates from its current box instead of starting over.
                if (region == null) {
                    region = new VisualiserRegion3D();
                    regions.put(id, region);
                }
                region.setDetails(info);
            }
        } else if (message.HasShortCode("VVHIDE")) {
            // We have a hidden region
            Integer regionID = (Integer)message.Data();
            VisualiserRegion3D region = (VisualiserRegion3D) regions.get(regionID);
            if (region != null) {
                // Hiding keeps the region in the map so it can fade out and be shown again by a
                // later VVREGN, whereas VVDELE removes it at once with no fade.
                region.setVisible(false);
            }
        } else if (message.HasShortCode("VVDELE")) {
            // Deleted region
            Integer regionID = (Integer)message.Data();
            regions.remove(regionID);
        }
    }

    /**
     * Payloads of the wrong type are silently dropped.
     */
    public void ReceiveMessageClassCastFailure(IVoxelMessagePublisher publisher, VoxelMessage message, ClassCastException cce) {
    }

    public String getSeed() {
        return this.seed;
    }
}

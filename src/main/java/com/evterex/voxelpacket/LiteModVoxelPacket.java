/*
 * The loader's entry to VoxelPacket: it listens on the project's plugin channel and hands each
 * payload the server sends there to VoxelPacketClient.
 */
package com.evterex.voxelpacket;

import com.mumfrey.liteloader.PluginChannelListener;
import com.evterex.voxelpacket.client.VoxelPacketClient;

import java.util.Collections;
import java.util.List;

public class LiteModVoxelPacket implements PluginChannelListener {

    @Override
    public String getName() {
        return "VoxelPacket";
    }

    @Override
    public String getVersion() {
        return "0.1";
    }

    @Override
    public void init() {
    }

    @Override
    public List<String> getChannels() {
        return Collections.singletonList(VoxelPacketClient.CHANNEL);
    }

    @Override
    public void onCustomPayload(String channel, int length, byte[] data) {
        if (VoxelPacketClient.CHANNEL.equals(channel)) {
            VoxelPacketClient.GetInstance().ReceivePayload(data);
        }
    }
}

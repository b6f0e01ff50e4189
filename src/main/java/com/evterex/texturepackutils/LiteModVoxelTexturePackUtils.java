/*
 * The loader's entry to the texture pack utilities. It creates the core, ticks it in game and on
 * screens, and hands it the server's connect and, once the world is gone, its disconnect.
 */
package com.evterex.texturepackutils;

import com.mumfrey.liteloader.LoginListener;
import com.mumfrey.liteloader.Tickable;
import com.evterex.texturepackutils.core.VoxelTexturePackUtilsModCore;

import net.minecraft.client.Minecraft;

import unnamed.ayh;
import unnamed.dw;
import unnamed.eg;

public class LiteModVoxelTexturePackUtils implements Tickable, LoginListener {

    private VoxelTexturePackUtilsModCore core;
    private ayh netHandler;

    @Override
    public String getName() {
        return "VoxelTexturePackUtils";
    }

    @Override
    public String getVersion() {
        return VoxelTexturePackUtilsModCore.version;
    }

    @Override
    public void init() {
        this.core = new VoxelTexturePackUtilsModCore();
    }

    @Override
    public void onTick(Minecraft minecraft, float partialTicks, boolean inGame, boolean clock) {
        // TickInGame minds the world itself, and counts clock ticks on screens without one.
        this.core.TickInGame(partialTicks, minecraft, clock);
        if (minecraft.r != null) {
            this.core.TickInGui(partialTicks, minecraft, minecraft.r);
        }
        if (this.netHandler != null && minecraft.e == null) {
            this.core.ServerDisconnect(this.netHandler);
            this.netHandler = null;
        }
    }

    @Override
    public void onLogin(eg netHandler, dw loginPacket) {
        this.netHandler = (ayh) netHandler;
        this.core.ServerConnect(this.netHandler);
    }
}

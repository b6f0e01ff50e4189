/*
 * Stand-in for the loader and the game: the example host. It opens the game window, creates the
 * game on the game folder given on the command line, creates every mod of the project and calls
 * it as the loader does, logs in to a stand-in world with a player, sends what a server would on
 * the VoxelPacket channel, and runs the game loop for a few seconds.
 */
import com.mumfrey.liteloader.InitCompleteListener;
import com.mumfrey.liteloader.LiteMod;
import com.mumfrey.liteloader.LoginListener;
import com.mumfrey.liteloader.PluginChannelListener;
import com.mumfrey.liteloader.PostRenderListener;
import com.mumfrey.liteloader.Tickable;
import com.mumfrey.liteloader.core.LiteLoader;
import com.evterex.texturepackutils.LiteModVoxelTexturePackUtils;
import com.evterex.voxelflight.LiteModVoxelFlight;
import com.evterex.voxelpacket.LiteModVoxelPacket;
import com.evterex.voxelpacket.client.VoxelPacketClient;
import com.evterex.voxelpacket.common.VoxelMessage;
import com.evterex.voxelvis.LiteModVoxelVis;
import com.evterex.voxelvis.RegionReplicationInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import unnamed.ahx;
import unnamed.ayh;
import unnamed.ays;
import unnamed.dw;
import unnamed.yc;

public class ExampleHost {

    public static void main(String[] args) throws Exception {
        File folder = new File(args.length > 0 ? args[0] : "gamedir");
        new File(folder, "mods/VoxelMods").mkdirs();
        Display.setDisplayMode(new DisplayMode(854, 480));
        Display.setTitle("Example host");
        Display.create();
        Minecraft minecraft = new Minecraft(folder);
        LiteMod[] mods = {new LiteModVoxelPacket(), new LiteModVoxelTexturePackUtils(), new LiteModVoxelFlight(), new LiteModVoxelVis()};
        for (LiteMod mod : mods) {
            mod.init();
        }
        // Each mod gets its own new LiteLoader here, whereas the real loader passes every mod its
        // single instance; the mods are also a fixed list rather than ones the loader finds in the
        // mods folder.
        for (LiteMod mod : mods) {
            if (mod instanceof InitCompleteListener) {
                ((InitCompleteListener) mod).onInitCompleted(minecraft, new LiteLoader());
            }
        }

        minecraft.e = new yc(new ahx());
        ayh netHandler = new ayh("localhost:25565");
        minecraft.g = new ays(minecraft, minecraft.e, minecraft.k, netHandler);
        for (LiteMod mod : mods) {
            if (mod instanceof LoginListener) {
                ((LoginListener) mod).onLogin(netHandler, new dw());
            }
        }
        send(mods, new VoxelMessage("VTHASH", "example"));
        send(mods, new VoxelMessage("VVREGN", new RegionReplicationInfo(1, "example", -2, 0, 4, 2, 3, 6, "FF8000")));

        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glFrustum(-0.1777, 0.1777, -0.1, 0.1, 0.1, 100);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        long start = System.currentTimeMillis();
        long ticks = 0;
        while (System.currentTimeMillis() - start < 5000 && !Display.isCloseRequested()) {
            long elapsed = System.currentTimeMillis() - start;
            boolean clock = elapsed / 50 >= ticks;
            if (clock) {
                ticks++;
                minecraft.e.b(minecraft.e.G() + 1);
            }
            float partialTicks = (elapsed % 50) / 50f;
            for (LiteMod mod : mods) {
                if (mod instanceof Tickable) {
                    ((Tickable) mod).onTick(minecraft, partialTicks, true, clock);
                }
            }
            if (clock) {
                minecraft.g.c();
            }
            GL11.glClearColor(0.1f, 0.1f, 0.2f, 1f);
            GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
            GL11.glLoadIdentity();
            GL11.glRotatef(180f + minecraft.g.z, 0f, 1f, 0f);
            GL11.glTranslatef(0f, -1.62f, 0f);
            // The two post-render calls follow each other with nothing drawn between them, whereas
            // the game makes them at separate points of its frame.
            for (LiteMod mod : mods) {
                if (mod instanceof PostRenderListener) {
                    ((PostRenderListener) mod).onPostRenderEntities(partialTicks);
                    ((PostRenderListener) mod).onPostRender(partialTicks);
                }
            }
            Display.update();
            Display.sync(60);
        }
        Display.destroy();
        System.exit(0);
    }

    private static void send(LiteMod[] mods, VoxelMessage message) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(message);
        for (LiteMod mod : mods) {
            if (mod instanceof PluginChannelListener && ((PluginChannelListener) mod).getChannels().contains(VoxelPacketClient.CHANNEL)) {
                ((PluginChannelListener) mod).onCustomPayload(VoxelPacketClient.CHANNEL, bytes.size(), bytes.toByteArray());
            }
        }
    }
}

package com.evterex.texturepackutils;

import com.evterex.texturepackutils.core.VoxelTexturePackUtilsModCore;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import unnamed.ahx;
import unnamed.ayh;
import unnamed.ays;
import unnamed.dw;
import unnamed.yc;

/**
 * A game folder, the game on it and the texture pack utilities started as the loader does. Every
 * download goes through the standard HTTP proxy settings to a server on this machine, which
 * answers the paths in served and 404 to the rest.
 */
public abstract class GameFolderFixture {

    protected static final Map<String, String> served = new HashMap<String, String>();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected Minecraft minecraft;
    protected LiteModVoxelTexturePackUtils mod = new LiteModVoxelTexturePackUtils();

    @BeforeClass
    public static void startUpdateServer() throws IOException {
        if (System.getProperty("http.proxyPort") != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = served.get(exchange.getRequestURI().getPath());
                byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @Before
    public void resetSwitches() {
        served.clear();
        VoxelTexturePackUtilsModCore.enableTexturePackSwitching = true;
        VoxelTexturePackUtilsModCore.fetchRegionsFile = true;
    }

    protected File write(String path, String text) throws IOException {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** starts the game and the mod, and logs in to a world with a player at the origin */
    protected void start() throws IOException {
        new File(folder.getRoot(), "mods/VoxelMods").mkdirs();
        minecraft = new Minecraft(folder.getRoot());
        mod.init();
        minecraft.e = new yc(new ahx());
        ayh netHandler = new ayh("localhost:25565");
        minecraft.g = new ays(minecraft, minecraft.e, minecraft.k, netHandler);
        mod.onLogin(netHandler, new dw());
    }

    /** one game tick: the world's time moves on and the mod ticks */
    protected void tick() {
        minecraft.e.b(minecraft.e.G() + 1);
        mod.onTick(minecraft, 0f, true, true);
    }

    /** the world's time as the server sends it, on the connection's read thread */
    protected void serverTime(final long time) throws InterruptedException {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                minecraft.e.b(time);
            }
        }, "Client read thread");
        thread.start();
        thread.join();
    }
}

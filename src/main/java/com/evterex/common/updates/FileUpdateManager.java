/*
 * Keeps a file fresh from a URL. When the given number of seconds has passed since the time kept in
 * the last-update file, Tick downloads the URL into the file on a thread of its own, keeping the old
 * file if the download fails, and keeps the new time. The next Tick after a download has replaced
 * the file sends "Load" to the notify target.
 */
package com.evterex.common.updates;

import com.evterex.common.interfaces.INotifyable;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Scanner;

public class FileUpdateManager {

    private File file;
    private File lastUpdateFile;
    private String url;
    private long intervalMillis;
    private volatile boolean downloading = false;
    private volatile boolean downloaded = false;

    public FileUpdateManager(File gameFolder, File file, String lastUpdateName, String url, int seconds) {
        this.file = file;
        this.lastUpdateFile = new File(gameFolder, "mods/VoxelMods/" + lastUpdateName);
        this.url = url;
        this.intervalMillis = seconds * 1000L;
    }

    public void Tick(INotifyable notifyTarget) {
        if (this.downloaded) {
            this.downloaded = false;
            notifyTarget.Notify("Load");
        }
        if (!this.downloading && System.currentTimeMillis() - GetLastUpdate() >= this.intervalMillis) {
            this.downloading = true;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Download();
                }
            }, "FileUpdateManager " + this.file.getName());
            thread.setDaemon(true);
            thread.start();
        }
    }

    private long GetLastUpdate() {
        try {
            Scanner scanner = new Scanner(this.lastUpdateFile, "UTF-8");
            try {
                return scanner.nextLong();
            }
            finally {
                scanner.close();
            }
        }
        catch (Exception ex) {
            return 0L;
        }
    }

    private void Download() {
        try {
            File partFile = new File(this.file.getPath() + ".part");
            this.file.getParentFile().mkdirs();
            InputStream in = new URL(this.url).openStream();
            try {
                Files.copy(in, partFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            finally {
                in.close();
            }
            Files.move(partFile.toPath(), this.file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            this.downloaded = true;
        }
        catch (Exception ex) {
        }
        // The time is kept after a failed try too, so an unreachable server is asked once per
        // interval rather than on every tick.
        try {
            PrintWriter writer = new PrintWriter(this.lastUpdateFile, "UTF-8");
            writer.println(System.currentTimeMillis());
            writer.close();
        }
        catch (Exception ex) {
        }
        this.downloading = false;
    }
}

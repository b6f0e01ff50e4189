/*
 * Applies the selected texture pack's language file, lang/<language>.lang of key=value lines, to
 * the game's translation table. When the pack changes, the entries the previous pack replaced are
 * put back first. Reset makes the next Update apply the pack again.
 */
package com.evterex.texturepackutils.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

import unnamed.bib;
import unnamed.bo;

public class LocalisationManager {

    private bib appliedPack;
    /**
     * The table's values before the pack's entries replaced them; null for keys the table lacked.
     */
    private HashMap<String, String> replaced = new HashMap<String, String>();

    public LocalisationManager(File parentDirectory) {
    }

    public void Reset(Minecraft minecraft) {
        this.appliedPack = null;
    }

    public void Update(Minecraft minecraft) {
        bib pack = minecraft.D.c();
        if (pack == this.appliedPack) {
            return;
        }
        Map<String, String> table = bo.a().b;
        for (Map.Entry<String, String> entry : this.replaced.entrySet()) {
            if (entry.getValue() == null) {
                table.remove(entry.getKey());
            } else {
                table.put(entry.getKey(), entry.getValue());
            }
        }
        this.replaced.clear();
        this.appliedPack = pack;
        try {
            InputStream in = pack.a("lang/" + minecraft.y.L + ".lang");
            if (in == null) {
                return;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            try {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    int split = line.indexOf('=');
                    if (split > 0 && !line.startsWith("#")) {
                        String key = line.substring(0, split);
                        if (!this.replaced.containsKey(key)) {
                            this.replaced.put(key, table.get(key));
                        }
                        table.put(key, line.substring(split + 1));
                    }
                }
            }
            finally {
                reader.close();
            }
        }
        catch (IOException ex) {
        }
    }
}

/* Stand-in for the game: the client, holding its world, player, settings and engines. */
package net.minecraft.client;

import java.io.File;

import unnamed.ata;
import unnamed.atq;
import unnamed.asx;
import unnamed.aul;
import unnamed.ayi;
import unnamed.ays;
import unnamed.bba;
import unnamed.bbb;
import unnamed.bic;
import unnamed.yc;

public class Minecraft {

    private static Minecraft instance;
    private static File gameFolder;

    public yc e;
    public ays g;
    public bba o = new bba();
    public atq p = new atq();
    public asx y = new asx();
    public int c = 854;
    public int d = 480;
    public aul r;
    public bbb t = new bbb();
    /** the session, the player controller and the texture pack list */
    public ata k = new ata();
    public ayi q = new ayi();
    public bic D;

    public Minecraft(File folder) {
        instance = this;
        gameFolder = folder;
        D = new bic(new File(folder, "texturepacks"));
    }

    public static Minecraft x() {
        return instance;
    }

    public static File b() {
        return gameFolder;
    }
}

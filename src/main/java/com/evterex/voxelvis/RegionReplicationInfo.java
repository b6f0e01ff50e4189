/*
 * A box that the server defines, as it sends it: its id, the hash of the world it belongs to (null
 * to hide it), its corner blocks and its colour as six hex digits.
 */
package com.evterex.voxelvis;

import java.io.Serializable;

public class RegionReplicationInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public int id;
    private String seed;
    private int minX, minY, minZ, maxX, maxY, maxZ;
    private String colour;

    public RegionReplicationInfo(int id, String seed, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, String colour) {
        this.id = id;
        this.seed = seed;
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
        this.colour = colour;
    }

    public String getSeed() {
        return this.seed;
    }

    public int getMinX() {
        return this.minX;
    }

    public int getMinY() {
        return this.minY;
    }

    public int getMinZ() {
        return this.minZ;
    }

    public int getMaxX() {
        return this.maxX;
    }

    public int getMaxY() {
        return this.maxY;
    }

    public int getMaxZ() {
        return this.maxZ;
    }

    public String getColour() {
        return this.colour;
    }
}

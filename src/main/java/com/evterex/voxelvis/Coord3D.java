/*
 * A point in world coordinates.
 */
package com.evterex.voxelvis;

public class Coord3D {

    /**
     * The fields are public and mutable, so everyone holding the same Coord3D sees each other's
     * changes.
     */
    public double X;
    public double Y;
    public double Z;

    public Coord3D(double x, double y, double z) {
        this.X = x;
        this.Y = y;
        this.Z = z;
    }
}

/*
 * A message between server and client: a short code that names its kind, and its data. It crosses
 * the plugin channel written with Java object serialisation.
 */
package com.evterex.voxelpacket.common;

import java.io.Serializable;

public class VoxelMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String shortCode;
    private Serializable data;

    public VoxelMessage(String shortCode, Serializable data) {
        this.shortCode = shortCode;
        this.data = data;
    }

    public boolean HasShortCode(String shortCode) {
        return this.shortCode.equals(shortCode);
    }

    public Object Data() {
        return this.data;
    }
}

/*
 * Gives reflective read and write access to non-public fields of other classes. Each instance
 * records the owning class and two candidate names, and resolves the actual field name once at
 * construction through Reflection. Get and Set then use that name on whatever object is passed in.
 * StaticFields reuses the same path with a null instance.
 */
package com.evterex.hdskins.util;

import unnamed.any;
import unnamed.bba;
import unnamed.bep;
import unnamed.ef;
import unnamed.yc;

public class PrivateFields {

    public final Class parentClass;
    public final String mcpName;
    public final String name;
    private final String fieldName;

    private PrivateFields(Class owner, String mcpName, String name) {
        parentClass = owner;
        this.mcpName = mcpName;
        this.name = name;
        fieldName = Reflection.GetObfuscatedFieldName(mcpName, name);
    }

    /**
     * A failed read returns null, so callers cannot tell a failed read from a field that really
     * holds null.
     */
    public Object Get(Object instance) {
        try {
            return Reflection.GetPrivateValue(this.parentClass, instance, this.fieldName);
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * Failures are swallowed and the passed value is still returned, so the return value never
     * confirms that the write happened.
     */
    public Object Set(Object instance, Object value) {
        try {
            Reflection.SetPrivateValue(this.parentClass, instance, this.fieldName, value);
        }
        catch (Exception ex) {
        }
        return value;
    }

    public static final PrivateFields renderEngineTextureMap = new PrivateFields(bba.class, "textureMap", "c");
    public static final PrivateFields urlToImageDataMap = new PrivateFields(bba.class, "urlToImageDataMap", "i");
    public static final PrivateFields worldAccesses = new PrivateFields(yc.class, "worldAccesses", "v");
    public static final PrivateFields guiTexturePackSlot = new PrivateFields(bep.class, "guiTexturePackSlot", "s");
    /**
     * Static fields have no owning object, so these overloads pass null as the instance.
     */
    public static final class StaticFields extends PrivateFields {

        public StaticFields(Class owner, String mcpName, String name) {
            super(owner, mcpName, name);
        }

        public Object Get() {
            return Get(null);
        }

        public void Set(Object value) {
            Set(null, value);
        }

        public static final StaticFields packetClassToIdMap = new StaticFields(ef.class, "packetClassToIdMap", "a");
        public static final StaticFields tileEntityNameToClassMap = new StaticFields(any.class, "nameToClassMap", "a");
    }
}

/*
 * Reads and writes fields that the game keeps private. The game runs obfuscated unless its classes
 * carry their MCP names, and a field is looked up under the name that matches.
 */
package com.evterex.hdskins.util;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;

public class Reflection {

    private static Boolean obfuscated;

    public static String GetObfuscatedFieldName(String mcpName, String name) {
        if (obfuscated == null) {
            try {
                Minecraft.class.getDeclaredField("theWorld");
                obfuscated = false;
            }
            catch (NoSuchFieldException ex) {
                obfuscated = true;
            }
        }
        return obfuscated ? name : mcpName;
    }

    /**
     * A null instance reads a static field.
     */
    public static Object GetPrivateValue(Class owner, Object instance, String fieldName) throws IllegalAccessException, NoSuchFieldException {
        Field field = owner.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(instance);
    }

    public static void SetPrivateValue(Class owner, Object instance, String fieldName, Object value) throws IllegalAccessException, NoSuchFieldException {
        Field field = owner.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(instance, value);
    }
}

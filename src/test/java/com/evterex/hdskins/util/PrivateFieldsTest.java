/*
 * Checks each listed PrivateFields member against a freshly built game object. Reading must give a
 * non-null value, writing null must read back null, and writing the first value back must read
 * back that same object. Static members are paired with a null instance.
 */
package com.evterex.hdskins.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import unnamed.ahx;
import unnamed.bba;
import unnamed.bep;
import unnamed.yc;

public class PrivateFieldsTest {

    @Test
    public void everyMemberReadsAndWritesItsField() {
        Object[][] members = {
            {PrivateFields.renderEngineTextureMap, new bba()},
            {PrivateFields.urlToImageDataMap, new bba()},
            {PrivateFields.worldAccesses, new yc(new ahx())},
            {PrivateFields.guiTexturePackSlot, new bep()},
            {PrivateFields.StaticFields.packetClassToIdMap, null},
            {PrivateFields.StaticFields.tileEntityNameToClassMap, null}};
        for (Object[] member : members) {
            PrivateFields field = (PrivateFields) member[0];
            Object value = field.Get(member[1]);
            assertNotNull(field.mcpName, value);
            field.Set(member[1], null);
            assertNull(field.mcpName, field.Get(member[1]));
            // Putting the first value back keeps the static fields as they were for the tests that
            // follow.
            field.Set(member[1], value);
            assertSame(field.mcpName, value, field.Get(member[1]));
        }
    }
}

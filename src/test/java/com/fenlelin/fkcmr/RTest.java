/*
 * Checks by reflection that each non-empty nested class of R owns a distinct type byte, and that
 * its fields' ids number their entries 0 to n-1 exactly once.
 */
package com.fenlelin.fkcmr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RTest {

    @Test
    public void eachKindHasItsOwnTypeByteAndNumbersItsEntriesFromZeroWithoutGap() throws Exception {
        Map<Integer, String> kindOfType = new HashMap<Integer, String>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Field[] fields = kind.getDeclaredFields();
            // An empty kind has no id to read a type byte from, so it is skipped.
            if (fields.length == 0) {
                continue;
            }
            // Bits 16 to 23 hold the type, so an id of 0x7f020005 gives type 2 and entry 5.
            int type = (fields[0].getInt(null) >>> 16) & 0xff;
            // put returns the kind that already holds this byte, so a repeated byte fails the
            // test.
            assertNull(kind.getSimpleName() + " shares its type byte with", kindOfType.put(type, kind.getSimpleName()));
            boolean[] seen = new boolean[fields.length];
            for (Field field : fields) {
                String name = kind.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name + " type", 0x7f00 | type, id >>> 16);
                int entry = id & 0xffff;
                assertTrue(name + " entry " + entry + " out of range", entry < fields.length);
                // With n fields, every entry below n and none repeated, all entries from 0 to n-1
                // are used.
                assertFalse(name + " repeats entry " + entry, seen[entry]);
                seen[entry] = true;
            }
        }
        assertEquals(2130903044, R.layout.activity_game_main);
    }
}

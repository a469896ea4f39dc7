/*
 * Tests that the generated build constants agree with one another, and that each generated
 * resource class uses the app package byte 0x7f and its own single type byte.
 */
package com.id.cfcsimulated;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
    @Test
    public void buildIdentityAgrees() {
        String[] v = BuildConfig.VERSION_NAME.split("\\.");
        // A version name of 1.2.3 must give the version code 10203.
        int code = Integer.parseInt(v[0]) * 10000 + Integer.parseInt(v[1]) * 100 + Integer.parseInt(v[2]);
        assertEquals(code, BuildConfig.VERSION_CODE);
        assertEquals(BuildConfig.class.getPackageName(), BuildConfig.APPLICATION_ID);
        assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
    }

    @Test
    public void resourceIdsHaveAppPackageAndOneTypeByteEach() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            Field[] ids = c.getFields();
            assertTrue(c.getSimpleName(), ids.length > 0);
            // Bits 16 to 23 of the first id set the type byte that every id in this class must
            // share.
            int type = ids[0].getInt(null) >> 16 & 0xff;
            for (Field f : ids) {
                int id = f.getInt(null);
                assertEquals(f.getName(), 0x7f, id >>> 24);
                assertEquals(f.getName(), type, id >> 16 & 0xff);
            }
            // add returns false on a repeat, so two classes with the same type byte fail here.
            assertTrue(c.getSimpleName(), types.add(type));
        }
    }
}

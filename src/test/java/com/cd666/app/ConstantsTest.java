/*
 * Uses reflection to check that the generated build constants match this package and build type,
 * and that resource ids are unique and grouped by type.
 */
package com.cd666.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
    @Test
    public void buildConfigNamesThisAppAndBuild() {
        assertEquals(R.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
        // DEBUG must be true exactly when the build type is "debug".
        assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
    }

    @Test
    public void resourceIdsAreUniqueAndTypedByClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> kinds = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            int kind = -1;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertTrue("duplicate id " + name, ids.add(id));
                if (kind < 0) {
                    // The first field sets the class's key, the top 16 bits; for example,
                    // 0x7f040001 gives 0x7f04, and no other class may share it.
                    kind = id >>> 16;
                    assertTrue("type shared by " + name, kinds.add(kind));
                }
                assertEquals(name, 0x7f, id >>> 24);
                // Every later field in the same class must carry that same key.
                assertEquals(name, kind, id >>> 16);
            }
        }
    }
}

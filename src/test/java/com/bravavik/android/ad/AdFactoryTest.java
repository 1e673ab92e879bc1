/*
 * Checks AdFactory by ad type. Types 210 to 213 each give the TopOn adapter of that number and are
 * supported. Types 211 to 213 also give a loader, while 210 gives none. Types 0, 209 and 214 give
 * neither and are unsupported.
 */
package com.bravavik.android.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdFactoryTest {
    private final AdFactory factory = new AdFactory();

    @Test
    public void adaptersLoadersAndSupportByType() {
        for (int type = 210; type <= 213; type++) {
            // Only simple class names are compared, so the adapter's package is not checked.
            assertEquals("TopOnType" + type + "Adapter", factory.createAdapter(type).getClass().getSimpleName());
            assertTrue(factory.isSupported(type));
        }
        for (int type = 211; type <= 213; type++) {
            assertEquals("TopOnType" + type + "Loader", factory.createLoader(type).getClass().getSimpleName());
        }
        assertNull(factory.createLoader(210));
        for (int type : new int[] {0, 209, 214}) {
            assertNull(factory.createAdapter(type));
            assertNull(factory.createLoader(type));
            assertFalse(factory.isSupported(type));
        }
    }
}

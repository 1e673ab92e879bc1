/*
 * Checks that Router turns a label's query into string arguments and a label without a query into
 * an empty bundle. It also checks that buildFragment builds only routes registered to a Fragment
 * class.
 */
package com.bravavik.android.zc

import com.zm.king.HwHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouterTest {
    @Test
    fun labelParamsAndFragmentRoutes() {
        val params = Router.INSTANCE.parseParams("/module_flavor/home?type=1&name=a")
        assertEquals(listOf("1", "a"), listOf(params.getString("type"), params.getString("name")))
        assertTrue(Router.INSTANCE.parseParams("/module_flavor/home").isEmpty)

        val home = Router.INSTANCE.buildFragment("/module_flavor/home", params)
        // The identity check shows that the given bundle itself becomes the fragment's arguments.
        assertTrue(home is HwHomeFragment && home.arguments === params)
        // An activity's route and an unknown one give no fragment.
        assertNull(Router.INSTANCE.buildFragment("/module_flavor/play", params))
        assertNull(Router.INSTANCE.buildFragment("/nowhere", params))
    }
}

/*
 * Starts MainActivity under Robolectric, checks the tab bar and home grid, and saves a screenshot.
 * It then walks the back-press sequence: an intercepted press, two exit prompts, and finally a
 * press that goes to the home screen without finishing the activity.
 */
package com.zm.king

import android.content.Intent
import android.graphics.Bitmap
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.zm.base.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Native graphics makes drawing the view produce real pixels for the screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    /** The start: MainActivity shows the tab bar and the home grid; the screen goes to target/screen.png. */
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs posted work, so the grid is laid out before it is checked.
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        val tabs = root.findViewById<RadioGroup>(com.zm.module_hw.R.id.rgTab)
        assertEquals(1, tabs.childCount)
        assertEquals(0, tabs.checkedRadioButtonId)
        val grid = root.findViewById<RecyclerView>(R.id.rvHome)
        assertTrue(grid.isShown && grid.childCount > 0)

        // Uses the decor view's laid-out size; createBitmap fails on a zero size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        // The path is relative to the working directory, and target must already exist.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun backIsInterceptedThenConfirmedThenGoesHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        BaseFragment.isBackIntercepted = true
        activity.onBackPressed()
        // The one-shot flag is cleared by that press, which shows no toast.
        assertTrue(!BaseFragment.isBackIntercepted && ShadowToast.getLatestToast() == null)

        activity.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        // A press more than 2 s after the last one asks again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        activity.onBackPressed()
        assertNull(shadowOf(activity).nextStartedActivity)

        // This press comes 1000 ms after the last one, under the 2000 ms interval, so it goes home
        // rather than prompting.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.onBackPressed()
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertTrue(!activity.isFinishing)
    }
}

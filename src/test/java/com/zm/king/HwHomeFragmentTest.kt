/*
 * Drives the home screen through MainActivity under Robolectric. Tapping the grid's second item
 * starts PlayActivity with that song, which then plays. The tips banner is endless, shows five
 * dots and advances by itself. TipsPagerAdapter notifies only on changed data, wraps positions and
 * shows no dots for a single tip.
 */
package com.zm.king

import android.database.DataSetObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.lzx.starrysky.SongInfo
import com.zm.base.ui.InfiniteIconPageIndicator
import com.zm.base.ui.MyViewPager
import com.zm.king.adapter.TipsPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HwHomeFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup runs MainActivity through create, start and resume, so the home fragment's views are
     * in its decor view.
     */
    private fun homeView() =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView

    @Test
    fun gridItemOpensPlayPageThatPlaysIt() {
        val grid = homeView().findViewById<RecyclerView>(R.id.rvHome)
        assertEquals(6, grid.adapter!!.itemCount)
        val second = grid.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("狗叫", second.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertNotNull(second.findViewById<android.widget.ImageView>(R.id.ivItemHome).drawable)

        second.performClick()
        // The start is read from the application, whose context Router uses to start activities.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PlayActivity::class.java.name, intent.component!!.className)
        val song = intent.getSerializableExtra("songInfo") as SongInfo
        val url = "https://example.com/voice/dog.mp3"
        assertEquals(listOf("2", "狗叫", "voice_dog", url), listOf(song.songId, song.songName, song.songCover, song.songUrl))

        // The shadow player needs media info for the URL before it will prepare: 3000 ms long,
        // prepared with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(3000, 0))
        val play = Robolectric.buildActivity(PlayActivity::class.java, intent).setup().get()
        // Idling runs the prepared listener, which seeks and starts playback.
        ShadowLooper.idleMainLooper()
        assertEquals("狗叫", play.findViewById<TextView>(R.id.tvName).text.toString())
        assertTrue(play.player.isPlaying)
    }

    @Test
    fun tipsBannerIsEndlessAndScrollsItself() {
        val root = homeView()
        val pager = root.findViewById<MyViewPager>(R.id.vpTips)
        val dots = root.findViewById<InfiniteIconPageIndicator>(R.id.ipTips)
        assertEquals(Int.MAX_VALUE, pager.adapter!!.count)
        assertEquals(app.getString(R.string.bottom_msg1), (pager.getChildAt(0) as TextView).text.toString())
        assertEquals(5, dots.childCount)
        assertTrue(dots.getChildAt(0).isSelected)

        // Five seconds passes the 4000 ms auto-scroll delay once, moving the pager from item 0 to
        // item 1.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(1, pager.currentItem)
        // Item 1 with 5 dots selects dot 1, since 1 % 5 is 1.
        assertTrue(dots.getChildAt(1).isSelected && !dots.getChildAt(0).isSelected)
    }

    @Test
    fun tipsAdapterRules() {
        val adapter = TipsPagerAdapter(app)
        var changes = 0
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() { changes++ }
        })
        adapter.setData(listOf("a", "b", "c"))
        adapter.setData(listOf("a", "b", "c"))
        // Setting an equal list again is expected not to notify.
        assertEquals(1, changes)
        val container = FrameLayout(app)
        // Position 7 over three tips expects the second tip, as 7 % 3 is 1.
        assertEquals("b", (adapter.instantiateItem(container, 7) as TextView).text)

        adapter.setData(listOf("only"))
        assertEquals(1, adapter.count)
        assertEquals(0, adapter.indicatorCount)
    }
}

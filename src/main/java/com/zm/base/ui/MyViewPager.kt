package com.zm.base.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/** A ViewPager whose page changes can be slowed down and that can move on by itself. */
class MyViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var durationFactor = 1.0

    private val autoScroll = object : Runnable {
        override fun run() {
            // Moves one page per tick with no upper bound; the tips adapter reports Int.MAX_VALUE
            // pages.
            currentItem += 1
            postDelayed(this, AUTO_SCROLL_INTERVAL)
        }
    }

    init {
        // ViewPager keeps its Scroller private: swap in one that stretches each scroll's duration.
        val field = ViewPager::class.java.getDeclaredField("mScroller")
        field.isAccessible = true
        field.set(this, object : Scroller(context) {
            override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
                // Factor 2.0 turns a 250 ms scroll into 500 ms; the product is truncated to an
                // int.
                super.startScroll(startX, startY, dx, dy, (duration * durationFactor).toInt())
            }
        })
    }

    fun setScrollDurationFactor(factor: Double) {
        // Takes effect from the next scroll started.
        durationFactor = factor
    }

    fun startAutoScroll() {
        // Removing first keeps repeated starts from queueing two loops.
        removeCallbacks(autoScroll)
        postDelayed(autoScroll, AUTO_SCROLL_INTERVAL)
    }

    fun stopAutoScroll() {
        removeCallbacks(autoScroll)
    }

    companion object {
        private const val AUTO_SCROLL_INTERVAL = 4000L
    }
}

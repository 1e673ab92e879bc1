/*
 * Shows one icon per indicator slot of the attached pager's IconPagerAdapter and marks the icon
 * for the current page selected. setViewPager moves this page listener from the old pager to the
 * new one and rebuilds the icons. notifyDataSetChanged must be called again whenever the adapter's
 * data changes.
 */
package com.zm.base.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.bravavik.android.ad.IconPagerAdapter

/** One icon per item of an endless pager's adapter (an [IconPagerAdapter]), the current item's selected. */
class InfiniteIconPageIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    ViewPager.OnPageChangeListener {

    private var viewPager: ViewPager? = null

    fun setViewPager(pager: ViewPager?) {
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager?.addOnPageChangeListener(this)
        notifyDataSetChanged()
    }

    fun notifyDataSetChanged() {
        removeAllViews()
        val pager = viewPager ?: return
        val adapter = pager.adapter as? IconPagerAdapter ?: return
        for (i in 0 until adapter.getIndicatorCount()) {
            addView(ImageView(context).apply {
                setImageResource(adapter.getIconResId(i))
                setPadding(6, 6, 6, 6)
            })
        }
        onPageSelected(pager.currentItem)
    }

    override fun onPageSelected(position: Int) {
        for (i in 0 until childCount) {
            // Positions wrap by the icon count, so with 5 icons page 7 selects icon 2; with no
            // icons the loop never runs.
            getChildAt(i).isSelected = i == position % childCount
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}

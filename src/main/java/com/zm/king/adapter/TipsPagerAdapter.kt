/*
 * Supplies a ViewPager with text tips, one AppCompatTextView page per tip, and reports indicator
 * icons through IconPagerAdapter. setData replaces the list and refreshes the pager. With two or
 * more tips the page count is made huge, so positions wrap around the list and paging seems
 * endless. Pages are built in instantiateItem and removed in destroyItem, and each page view is
 * also its own key object.
 */
package com.zm.king.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import com.bravavik.android.ad.IconPagerAdapter
import utils.ResUtils

class TipsPagerAdapter(mContext: Context) :
    PagerAdapter(),
    IconPagerAdapter {
    private val data = ArrayList<String>()
    private val context = mContext

    /**
     * Null or an equal list is ignored, so the pages are not rebuilt when the same tips arrive
     * again; otherwise the elements are copied into the internal list and notifyDataSetChanged
     * rebuilds the pages.
     */
    fun setData(data: List<String>?) {
        if (data != null && this.data != data) {
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is View) {
            container.removeView(`object`)
        }
    }

    override fun getCount(): Int {
        // Two or more tips give Int.MAX_VALUE pages for looping, one tip gives a single fixed page
        // and no tips give none.
        return if (data.size > 1) {
            Int.MAX_VALUE
        } else if (data.size == 1) {
            1
        } else {
            0
        }
    }

    override fun getIconResId(index: Int): Int {
        return ResUtils.getBitmapRes(context, "selector_tips_indicator")
    }

    override fun getIndicatorCount(): Int {
        // Indicators are counted only for two or more tips, one per real tip rather than per
        // looped page.
        return if (data.size > 1) {
            data.size
        } else {
            0
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Wraps the page position into the list: with 3 tips, position 7 shows data[7 % 3] =
        // data[1].
        val text = data[position % data.size]
        val textView = AppCompatTextView(container.context)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        textView.background = container.context.getDrawable(
            ResUtils.getBitmapRes(container.context, "svg_hw_bg_1")
        )
        textView.setTextColor(Color.parseColor("#999999"))
        // setPadding takes raw pixels, so this padding does not scale with screen density.
        textView.setPadding(24, 24, 24, 24)
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.layoutParams = layoutParams
        textView.text = text

        container.addView(textView)
        return textView
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so a new tip list
        // shows at once instead of keeping stale pages.
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}

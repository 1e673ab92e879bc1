package com.bravavik.android.ad;

/** A pager adapter whose pages an icon indicator shows, one icon per item. */
public interface IconPagerAdapter {
    int getIconResId(int index);

    /**
     * How many icons to show; may be fewer than the pager's page count.
     */
    int getIndicatorCount();
}

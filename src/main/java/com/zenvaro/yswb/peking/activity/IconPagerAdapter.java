package com.zenvaro.yswb.peking.activity;

/**
 * Provides icons for the indicator.
 */
public interface IconPagerAdapter {
    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    int getIconResId(int index);

    // From PagerAdapter
    int getCount();
}

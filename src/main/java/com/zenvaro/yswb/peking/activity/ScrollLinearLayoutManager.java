/*
 * Vertical scrolling is switched off by canScrollVertically returning false, so a RecyclerView
 * using this manager never scrolls itself and leaves vertical drags to its scrolling parent.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 不自行纵向滚动的LinearLayoutManager，用于嵌在滚动页面中的列表
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

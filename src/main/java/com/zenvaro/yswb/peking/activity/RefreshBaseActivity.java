/*
 * Base screen for a pull-to-refresh list with load-more: a subclass supplies a layout holding the
 * title, list and swipe views under the bound ids, sets an adapter, and overrides onRefresh,
 * onLoadMore and onItemClick, which do nothing here. A typical cycle is postRefresh, which shows
 * the spinner and calls onRefresh, followed by checkListLoaded with the fetched list, which stops
 * the indicators and decides whether load-more stays enabled. A subclass that overrides
 * initControls or setListeners has to call super, or the list is left unconfigured and no
 * listeners are wired.
 */
package com.zenvaro.yswb.peking.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.zenvaro.yswb.peking.R;

import java.util.List;

/**
 * activity实现 {@link SwipeRefreshLayout.OnRefreshListener}、{@link RefreshListView.ListViewRefreshListener}
 * 提供刷新以及列表刷新事件
 *
 */

public abstract class RefreshBaseActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, RefreshListView.ListViewRefreshListener, AdapterView.OnItemClickListener {

    @ViewId(R.id.view_title)
    private TitleView titleView;
    @ViewId(R.id.list_content)
    private RefreshListView contentView;
    @ViewId(R.id.swipe_refresh_layout)
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 初始化列表及刷新控件
     */
    @Override
    protected void initControls(Bundle savedInstanceState) {
        // Load-more starts disabled with its footer hidden, and stays that way until
        // checkListLoaded receives a non-empty list.
        contentView.setAutoLoadEnable(true);
        contentView.setPullLoadEnable(false);
        contentView.setFootVisible(View.GONE);
        // 刷新点颜色
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.refresh_1),
                ContextCompat.getColor(this, R.color.refresh_2),
                ContextCompat.getColor(this, R.color.refresh_3),
                ContextCompat.getColor(this, R.color.refresh_4));
    }

    @Override
    protected void setListeners() {
        // This activity is the listener for the title view, the swipe gesture, the list's
        // load-more and its item clicks, so subclasses react only through the overridden
        // callbacks.
        titleView.setListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        contentView.setListViewRefreshListener(this);
        contentView.setOnItemClickListener(this);
    }

    /**
     * 设置列表对应适配器
     * @param adapter 配接器
     */
    public void setAdapter(ListAdapter adapter) {
        contentView.setAdapter(adapter);
    }

    /**
     * 设置标题
     * @param title title.
     */
    public void setTitle(String title) {
        titleView.setTitle(title);
    }

    /**
     * 设置标题
     * @param resId res.
     */
    @Override
    public void setTitle(int resId) {
        titleView.setTitle(resId);
    }

    /**
     * 设置是否为刷新中
     * @param refresh 是否刷新中状态
     */
    public void setRefreshing(boolean refresh) {
        swipeRefreshLayout.setRefreshing(refresh);
    }

    /**刷新数据*/
    public void postRefresh() {
        // Posted to the view's queue so the spinner is set after the pending layout pass rather
        // than during activity setup; setting it from code fires no onRefresh, so it is called here.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * 校验是否已经获得到数据
     * 准备加载
     */
    public boolean checkListLoaded(List data) {
        // The footer is shown and both the load-more and refresh indicators are stopped for every
        // result, empty or not, before the list is examined.
        contentView.setFootVisible(View.VISIBLE);
        contentView.stopLoadMore();
        swipeRefreshLayout.setRefreshing(false);
        // A null or empty list turns load-more off and returns false; a non-empty one, for example
        // 20 rows, turns load-more on, marks loading done and returns true.
        if(data != null && data.size()!= 0) {
            contentView.setPullLoadEnable(true);
            if(data.size() < 2000000) {
                contentView.loadDone();
            }
            return true;
        }
        contentView.setPullLoadEnable(false);
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}

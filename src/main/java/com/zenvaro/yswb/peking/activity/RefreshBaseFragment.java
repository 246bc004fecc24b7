/*
 * Abstract fragment base that pairs a SwipeRefreshLayout with a RefreshListView and registers
 * itself as the listener for pull-to-refresh, load-more and item clicks. initControls sets the
 * list to auto-load, with pull loading off and the footer gone, and sets the four spinner colours;
 * setListeners then wires the three callbacks. Subclasses override onRefresh, onLoadMore and
 * onItemClick, which are empty here. When data arrives, subclasses call checkListLoaded to stop
 * both spinners and turn pull loading on or off.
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

public abstract class RefreshBaseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshListView.ListViewRefreshListener, AdapterView.OnItemClickListener {

    @ViewId(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @ViewId(R.id.list_content)
    protected RefreshListView contentView;

    @Override
    protected void initControls(Bundle savedInstanceState) {
        // Pull loading starts disabled and the footer hidden. checkListLoaded makes the footer
        // visible on any result and enables pull loading only for a non-empty list.
        contentView.setAutoLoadEnable(true);
        contentView.setPullLoadEnable(false);
        contentView.setFootVisible(View.GONE);
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(mActivity, R.color.refresh_1),
                ContextCompat.getColor(mActivity, R.color.refresh_2),
                ContextCompat.getColor(mActivity, R.color.refresh_3),
                ContextCompat.getColor(mActivity, R.color.refresh_4));
    }

    @Override
    protected void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
        contentView.setListViewRefreshListener(this);
        contentView.setOnItemClickListener(this);
    }

    public void addHeaderView(View view) {
        contentView.addHeaderView(view);
    }

    public void setAdapter(ListAdapter adapter) {
        contentView.setAdapter(adapter);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public void postRefresh() {
        // setRefreshing(true) alone does not call the OnRefreshListener, so the refresh is started
        // by hand here. After a 500 ms delay on the layout's queue, it shows the spinner and calls
        // onRefresh directly.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        }, 500);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * 结束刷新和加载状态，检查listview是否有数据，有则允许上拉加载，没有则禁止
     */
    public boolean checkListLoaded(List objList) {
        // On both paths the footer becomes visible and the load-more and swipe spinners stop, so
        // the caller need not reset them.
        contentView.setFootVisible(View.VISIBLE);
        contentView.stopLoadMore();
        swipeRefreshLayout.setRefreshing(false);
        // A null list and an empty list are treated the same: further pull loading is blocked and
        // the method returns false.
        if (objList == null || objList.size() == 0) {
            contentView.setPullLoadEnable(false);
            return false;
        } else {
            contentView.setPullLoadEnable(true);
            // For example, a 20-item list enables pull loading and also calls loadDone, while a
            // list of 2000000 or more items only enables pull loading.
            if (objList.size() < 2000000) {
                contentView.loadDone();
            }
            return true;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

}

/*
 * ListView that appends a footer and turns reaching the end of the list, or a tap on the footer,
 * into a single onLoadMore call at a time. startLoadMore is the one gate for both triggers: it
 * checks the enable, in-progress and done flags, then marks loading and updates the footer. The
 * owner must call stopLoadMore when a page arrives, or loadDone when no more data remains.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 带上拉加载底部视图的ListView：滚动到底部（或点击底部视图）时回调onLoadMore
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    private RefreshFooterView mFooterView;
    private ListViewRefreshListener mListener;
    /**
     * Starts false, so nothing loads until setPullLoadEnable(true) is called.
     */
    private boolean mEnablePullLoad;
    /**
     * Governs only the scroll trigger; a tap on the footer works without it.
     */
    private boolean mEnableAutoLoad;
    /**
     * True from startLoadMore until stopLoadMore, which blocks repeat requests while a page loads.
     */
    private boolean mPullLoading;
    /**
     * Cleared only by setPullLoadEnable(true), so a list marked done must be re-enabled before it
     * can load again.
     */
    private boolean mLoadDone;

    public RefreshListView(Context context) {
        super(context);
        initView(context);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mFooterView = new RefreshFooterView(context);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(mFooterView);
        setOnScrollListener(this);
    }

    public void setListViewRefreshListener(ListViewRefreshListener listener) {
        mListener = listener;
    }

    public void setAutoLoadEnable(boolean enable) {
        mEnableAutoLoad = enable;
    }

    /**
     * Enabling also resets the done flag and footer state, which is how a refreshed list can start
     * paging again.
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            mLoadDone = false;
            mFooterView.show();
            mFooterView.setState(RefreshFooterView.STATE_NORMAL);
        } else {
            mFooterView.hide();
        }
    }

    public void setFootVisible(int visibility) {
        mFooterView.setVisibility(visibility);
    }

    public void stopLoadMore() {
        // The check keeps a stray stopLoadMore from overwriting the footer's done state.
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setState(RefreshFooterView.STATE_NORMAL);
        }
    }

    /**
     * 数据已全部加载，不再触发加载更多
     */
    public void loadDone() {
        mLoadDone = true;
        mFooterView.setState(RefreshFooterView.STATE_DONE);
    }

    private void startLoadMore() {
        if (!mEnablePullLoad || mPullLoading || mLoadDone) {
            return;
        }
        mPullLoading = true;
        mFooterView.setState(RefreshFooterView.STATE_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount counts the footer, so the trigger is the footer coming into view, e.g.
        // first 15, visible 5, total 20 gives 20 >= 20; with no data rows the footer alone makes
        // the total 1, so auto load still fires. onScroll repeats while the footer stays visible,
        // and the flags in startLoadMore keep that to one call.
        if (mEnableAutoLoad && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }

    public interface ListViewRefreshListener {
        void onLoadMore();
    }
}

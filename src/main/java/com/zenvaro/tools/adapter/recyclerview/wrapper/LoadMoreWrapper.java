/*
 * Wraps another adapter and, once a load-more view is set, adds one footer row after the inner
 * rows. Binding that footer is what calls OnLoadMoreListener, so loading is requested when
 * RecyclerView binds the last row. show and hide change the footer's visibility and require the
 * view to be set first. The no-more flag is only stored and returned here.
 */
package com.zenvaro.tools.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenvaro.tools.adapter.recyclerview.base.ViewHolder;

/**
 * 包装一个适配器，在末尾加一个加载更多的条目；该条目显示到屏幕上时请求加载更多
 */
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Reserved type for the footer; the inner adapter must not use this value.
     */
    private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private RecyclerView.Adapter mInnerAdapter;
    private View mLoadMoreView;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mNoMore;

    public LoadMoreWrapper(RecyclerView.Adapter adapter)
    {
        mInnerAdapter = adapter;
    }

    private boolean hasLoadMore()
    {
        return mLoadMoreView != null;
    }

    private boolean isLoadMorePosition(int position)
    {
        // Any position at or past the inner count is the footer. Example: with 10 inner items,
        // position 10 is the footer and the total count is 11.
        return hasLoadMore() && position >= mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position)
    {
        if (isLoadMorePosition(position))
        {
            return ITEM_TYPE_LOAD_MORE;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == ITEM_TYPE_LOAD_MORE)
        {
            // The holder wraps the single view given to setLoadMoreView instead of inflating a new
            // one, so the footer keeps the visibility set by show or hide.
            return new ViewHolder(mLoadMoreView);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (isLoadMorePosition(position))
        {
            if (mOnLoadMoreListener != null)
            {
                // Runs on every bind of the footer, including rebinds, so the listener can be
                // called more than once for the same page.
                mOnLoadMoreListener.onLoadMoreRequested();
            }
            // Returning here keeps the footer position away from the inner adapter, which has no
            // item there.
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount()
    {
        // The footer is counted only after setLoadMoreView has supplied a non-null view.
        return mInnerAdapter.getItemCount() + (hasLoadMore() ? 1 : 0);
    }

    public void setLoadMoreView(View loadMoreView)
    {
        mLoadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener)
    {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * 显示加载更多
     */
    public void show()
    {
        // Requires setLoadMoreView first; the view is used without a null check.
        mLoadMoreView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏加载更多
     */
    public void hide()
    {
        // GONE hides the footer's content, but the row is still counted and bound.
        mLoadMoreView.setVisibility(View.GONE);
    }

    public boolean isNoMore()
    {
        return mNoMore;
    }

    public void setNoMore(boolean noMore)
    {
        mNoMore = noMore;
    }

    public interface OnLoadMoreListener
    {
        void onLoadMoreRequested();
    }
}

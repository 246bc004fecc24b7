/*
 * Wraps another adapter. When an empty layout is set and the inner adapter has no items, it shows
 * exactly one row with that layout. Otherwise each call is passed to the inner adapter.
 */
package com.zenvaro.tools.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zenvaro.tools.adapter.recyclerview.base.ViewHolder;

/**
 * 包装一个适配器，内部没有条目时显示空布局
 */
public class EmptyWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Reserved type for the empty row; the inner adapter must not use this value.
     */
    private static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    private RecyclerView.Adapter mInnerAdapter;
    private int mEmptyLayoutId;

    public EmptyWrapper(RecyclerView.Adapter adapter)
    {
        mInnerAdapter = adapter;
    }

    private boolean isEmpty()
    {
        // A layout id of 0 means no empty view, so an empty inner adapter then shows zero rows.
        return mEmptyLayoutId != 0 && mInnerAdapter.getItemCount() == 0;
    }

    public void setEmptyView(int layoutId)
    {
        mEmptyLayoutId = layoutId;
    }

    @Override
    public int getItemViewType(int position)
    {
        if (isEmpty())
        {
            return ITEM_TYPE_EMPTY;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == ITEM_TYPE_EMPTY)
        {
            return ViewHolder.createViewHolder(parent, mEmptyLayoutId);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The empty row carries no data, so only inner rows are bound.
        if (!isEmpty())
        {
            mInnerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount()
    {
        // Example: with an empty view set and an inner count of 0 this returns 1; with an inner
        // count of 5 it returns 5.
        return isEmpty() ? 1 : mInnerAdapter.getItemCount();
    }
}

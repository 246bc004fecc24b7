/*
 * Wraps one inflated row view and caches its child views by id, so rebinding a reused row skips
 * repeated findViewById calls. setText returns the holder so calls can be chained.
 */
package com.zenvaro.tools.adapter.recyclerview.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * recyclerview通用的ViewHolder，缓存条目内的控件
 */
public class ViewHolder extends RecyclerView.ViewHolder
{
    private SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView)
    {
        super(itemView);
    }

    /**
     * 由布局id创建
     */
    public static ViewHolder createViewHolder(ViewGroup parent, int layoutId)
    {
        // Passing parent supplies layout params, and false leaves attaching to RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId)
    {
        // A null here means the id was not looked up yet. An id missing from the layout stores
        // null, so it is searched again on every call.
        View view = mViews.get(viewId);
        if (view == null)
        {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: a wrong expected type only fails with ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text)
    {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}

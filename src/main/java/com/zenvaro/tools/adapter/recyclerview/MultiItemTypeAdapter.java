/*
 * Shows a list in a RecyclerView where rows may use different layouts. Delegates are kept in the
 * order they were added. For each position, the first delegate whose isForViewType accepts the
 * item is chosen, and its index becomes the view type. onCreateViewHolder uses that index to pick
 * the layout, and onBindViewHolder uses it to pick the delegate's convert. Adding a delegate only
 * appends, so earlier indices stay valid. Click handlers are attached once per created holder and
 * look up the row when the click happens.
 */
package com.zenvaro.tools.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenvaro.tools.adapter.recyclerview.base.ItemViewDelegate;
import com.zenvaro.tools.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 多条目类型的recyclerview适配器，按ItemViewDelegate.isForViewType选择条目布局
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder>
{
    protected Context mContext;
    protected List<T> mDatas;
    /**
     * Order matters: a delegate's index here is the view type it serves, so an earlier delegate
     * wins when several accept the same item.
     */
    private List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas)
    {
        mContext = context;
        mDatas = datas;
    }

    public void addItemViewDelegate(ItemViewDelegate<T> delegate)
    {
        mDelegates.add(delegate);
    }

    @Override
    public int getItemViewType(int position)
    {
        // Example: with delegates [A, B], where A rejects the item and B accepts it, the loop
        // returns type 1.
        for (int i = 0; i < mDelegates.size(); i++)
        {
            if (mDelegates.get(i).isForViewType(mDatas.get(position), position))
            {
                return i;
            }
        }
        // Some delegate must claim each position; there is no fallback layout.
        throw new IllegalArgumentException("No ItemViewDelegate for position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // viewType is a delegate index produced by getItemViewType, so it maps straight back to
        // that delegate's layout.
        final ViewHolder holder = ViewHolder.createViewHolder(parent, mDelegates.get(viewType).getItemViewLayoutId());
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The position is read at click time because holders are reused for other rows.
                // NO_POSITION is skipped; RecyclerView reports it for a holder whose row was
                // removed or whose data changed before the next layout.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION)
                {
                    mOnItemClickListener.onItemClick(v, holder, mDatas.get(position), position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION)
                {
                    // The listener's return value decides whether the long click is consumed. With
                    // no listener, false is returned.
                    return mOnItemClickListener.onItemLongClick(v, holder, mDatas.get(position), position);
                }
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // The holder's view type is the same delegate index chosen for this row in
        // getItemViewType.
        mDelegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount()
    {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Row tap callbacks. item is the element of the data list at the clicked position, typed as
     * Object.
     */
    public interface OnItemClickListener
    {
        void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object item, int position);
    }
}

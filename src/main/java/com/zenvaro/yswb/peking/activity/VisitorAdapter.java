/*
 * Binds a list of VisitorInfo to rows of a MultiItemTypeAdapter-based RecyclerView adapter, with
 * one item delegate that handles every position and fills each row with the visitor's name and
 * duty.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;

import com.zenvaro.tools.adapter.recyclerview.MultiItemTypeAdapter;
import com.zenvaro.tools.adapter.recyclerview.base.ItemViewDelegate;
import com.zenvaro.tools.adapter.recyclerview.base.ViewHolder;
import com.zenvaro.yswb.peking.R;

import java.util.List;

public class VisitorAdapter extends MultiItemTypeAdapter<VisitorInfo> {
    private Context context;

    public VisitorAdapter(Context context, List<VisitorInfo> datas) {
        super(context, datas);
        this.context = context;
        // The one registered delegate returns true from isForViewType for every item, so every row
        // uses the item_visitor layout.
        addItemViewDelegate(new VisitorItemDelagate());
    }

    private class VisitorItemDelagate implements ItemViewDelegate<VisitorInfo> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_visitor;
        }

        @Override
        public boolean isForViewType(VisitorInfo item, int position) {
            return true;
        }

        @Override
        public void convert(ViewHolder holder, final VisitorInfo visitorInfo, int position) {
            // Each row shows the visitor's real name in tv_person and the duty in tv_depart.
            holder.setText(R.id.tv_person, visitorInfo.getRealName());
            holder.setText(R.id.tv_depart, visitorInfo.getDuty());
        }
    }
}

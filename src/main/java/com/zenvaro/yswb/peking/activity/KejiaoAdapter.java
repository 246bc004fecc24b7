/*
 * RecyclerView adapter that shows each DetailInfo_Kejiao as a row that folds open. One delegate
 * accepts every item, so all rows use the item_kejiao layout. convert fills the staff name,
 * amount, job number, type, department and memo. It also makes the header row show or hide the
 * detail section and swap the arrow icon.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenvaro.tools.adapter.recyclerview.MultiItemTypeAdapter;
import com.zenvaro.tools.adapter.recyclerview.base.ItemViewDelegate;
import com.zenvaro.tools.adapter.recyclerview.base.ViewHolder;
import com.zenvaro.yswb.peking.R;

import java.util.List;

public class KejiaoAdapter extends MultiItemTypeAdapter<DetailInfo_Kejiao> {
    /**
     * Kept so the row delegate can load the arrow drawables.
     */
    private Context context;

    public KejiaoAdapter(Context context, List<DetailInfo_Kejiao> list) {
        super(context, list);
        this.context=context;
        addItemViewDelegate(new ExpenseItemDelagate());

    }

    private class ExpenseItemDelagate implements ItemViewDelegate<DetailInfo_Kejiao> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_kejiao;
        }

        @Override
        public boolean isForViewType(DetailInfo_Kejiao item, int position) {
            // Accepts every item, so this is the only row type.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, DetailInfo_Kejiao kejiao, int position) {
            RelativeLayout view = holder.getView(R.id.rl_shou);
            final ImageView iv_arrow = holder.getView(R.id.iv_arrow);
            final LinearLayout ll_zhankai = holder.getView(R.id.ll_zhankai);
            // Each bind resets the row to folded, because recycled views could otherwise keep
            // another item's open state. The open state is not stored per item.
            iv_arrow.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_arrow));
            ll_zhankai.setVisibility(View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking an open section closes it and shows the default arrow; clicking a
                    // closed one opens it with the down arrow.
                    if(ll_zhankai.getVisibility()==View.VISIBLE){
                        iv_arrow.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_arrow));
                        ll_zhankai.setVisibility(View.GONE);
                    }else{
                        iv_arrow.setBackground(ContextCompat.getDrawable(context,R.drawable.arrow_down));
                        ll_zhankai.setVisibility(View.VISIBLE);
                    }
                }
            });
            // The header shows only the staff name, with no department in front of it.
            holder.setText(R.id.tv_person,kejiao.getStaffName());
            // The amount is formatted by Utils.formatMoneyStr and prefixed with the yuan sign.
            holder.setText(R.id.tv_money,"¥"+Utils.formatMoneyStr(kejiao.getCount()));
            holder.setText(R.id.tv_user_id,kejiao.getStaffJobNumer());
            holder.setText(R.id.tv_user_type,kejiao.getStaffType());
            holder.setText(R.id.tv_depart,kejiao.getStaffDepartName());
            holder.setText(R.id.tv_yongtu,kejiao.getMemo());
        }
    }
}

/*
 * RecyclerView adapter that shows each DetailInfo_Jiangjin_keshi as a row that folds open. The
 * constructor registers a single item delegate whose isForViewType accepts every item, so all rows
 * share the item_jiangjin_keshi layout. convert fills the summary and detail texts. It also makes
 * the header row show or hide the detail section and swap the arrow icon.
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

public class JiangjinKeshiAdapter extends MultiItemTypeAdapter<DetailInfo_Jiangjin_keshi> {
    /**
     * Kept so the row delegate can load the arrow drawables.
     */
    private Context context;

    public JiangjinKeshiAdapter(Context context, List<DetailInfo_Jiangjin_keshi> list) {
        super(context, list);
        this.context = context;
        addItemViewDelegate(new BudgetDelagate());

    }

    private class BudgetDelagate implements ItemViewDelegate<DetailInfo_Jiangjin_keshi> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_jiangjin_keshi;
        }

        @Override
        public boolean isForViewType(DetailInfo_Jiangjin_keshi item, int position) {
            // Accepts every item, so this is the only row type.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, DetailInfo_Jiangjin_keshi jiangjin_keshi, int position) {
            RelativeLayout view = holder.getView(R.id.rl_shou);
            final ImageView iv_arrow = holder.getView(R.id.iv_arrow);
            final LinearLayout ll_zhankai = holder.getView(R.id.ll_zhankai);
            // Each bind resets the row to folded, because row views are recycled and could
            // otherwise show another item's open state. The open state is not stored per item, so
            // a row scrolled away and back comes back folded.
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
            // The header joins the department and the staff name with a hyphen.
            holder.setText(R.id.tv_person,jiangjin_keshi.getStaffDepartName()+"-"+jiangjin_keshi.getStaffName());
            // The amount is formatted by Utils.formatMoneyStr and prefixed with the yuan sign.
            holder.setText(R.id.tv_money,"¥"+Utils.formatMoneyStr(jiangjin_keshi.getCount()));
            holder.setText(R.id.tv_user_id,jiangjin_keshi.getStaffJobNumber());
            holder.setText(R.id.tv_user_type,jiangjin_keshi.getStaffType());
            holder.setText(R.id.tv_depart,jiangjin_keshi.getStaffDepartName());
            holder.setText(R.id.tv_yongtu,jiangjin_keshi.getMemo());
        }
    }
}

/*
 * List adapter for official-business reimbursement rows. It uses one delegate that claims every
 * row, and its convert wires a header click that shows or hides a detail section.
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

/**
 *  类描述：公务接待报销Adapter
 */


public class GongWuBaoXiaoAdapter extends MultiItemTypeAdapter<DetailInfo_GongWuShengQing> {

    /**
     * Kept so the click listener can load the arrow drawables.
     */
    private Context context;

    public GongWuBaoXiaoAdapter(Context context, List<DetailInfo_GongWuShengQing> datas) {
        super(context, datas);
        this.context = context;
        addItemViewDelegate(new BudgetDelagate());
    }

    private class BudgetDelagate implements ItemViewDelegate<DetailInfo_GongWuShengQing> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_gong_wu_baoxiao;
        }

        @Override
        public boolean isForViewType(DetailInfo_GongWuShengQing item, int position) {
            // Always true, so this single delegate handles every position.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, final DetailInfo_GongWuShengQing detailInfo_gongWuShengQing, int position) {
            RelativeLayout rl_shou = holder.getView(R.id.rl_shou);
            final ImageView iv_arrow = holder.getView(R.id.iv_arrow);
            final LinearLayout ll_zhankai = holder.getView(R.id.ll_zhankai);

            // setOnClickListener replaces any listener set on an earlier bind, so a reused row
            // keeps just one. Whether a row is open or closed lives only in the view's visibility,
            // not in the item.
            rl_shou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A GONE or INVISIBLE section counts as closed and is opened. arrow_down marks
                    // the open state and ic_arrow marks the closed state.
                    if (ll_zhankai.getVisibility() == View.VISIBLE) {
                        iv_arrow.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_arrow));
                        ll_zhankai.setVisibility(View.GONE);
                    } else {
                        iv_arrow.setBackground(ContextCompat.getDrawable(context, R.drawable.arrow_down));
                        ll_zhankai.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }
}

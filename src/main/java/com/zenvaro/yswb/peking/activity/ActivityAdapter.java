/*
 * Displays a list of ActivityInfo_GongWuShengQing records through one item delegate that claims
 * every position, so all rows share the item_activity layout. Each bind fills in the content and
 * amount. Rows flagged hideDetail then lose their arrow; every other row gets a header click that
 * toggles the detail panel and swaps the arrow drawable. Expanded state is held only in the
 * panel's visibility, so rebinding a row collapses it again.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvaro.tools.adapter.recyclerview.MultiItemTypeAdapter;
import com.zenvaro.tools.adapter.recyclerview.base.ItemViewDelegate;
import com.zenvaro.tools.adapter.recyclerview.base.ViewHolder;
import com.zenvaro.yswb.peking.R;

import java.util.List;

public class ActivityAdapter extends MultiItemTypeAdapter<ActivityInfo_GongWuShengQing>
{
    /**
     * Kept for loading the arrow drawables when rows are bound and clicked.
     */
    private Context context;

    public ActivityAdapter(Context context, List<ActivityInfo_GongWuShengQing> datas) {
        super(context, datas);
        this.context = context;
        // This is the only delegate registered, so it handles every row regardless of position.
        addItemViewDelegate(new ActivityItemDelagate());
    }

    private class ActivityItemDelagate implements ItemViewDelegate<ActivityInfo_GongWuShengQing>
    {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_activity;
        }

        @Override
        public boolean isForViewType(ActivityInfo_GongWuShengQing item, int position) {
            return true;
        }

        @Override
        public void convert(ViewHolder holder, ActivityInfo_GongWuShengQing activityInfo, int position) {

            final LinearLayout view = holder.getView(R.id.rl_shou);
            final ImageView iv_arrow = holder.getView(R.id.iv_arrow);
            holder.setText(R.id.tv_person,activityInfo.getContent());
            // Shows a currency sign followed by whatever Utils.formatMoneyStr returns for the raw
            // amount string.
            holder.setText(R.id.tv_money,"¥"+ Utils.formatMoneyStr(activityInfo.getCostMoney()));
            // Hidden rows get no arrow, no click toggle and none of the detail texts. Every row
            // starts collapsed, since a recycled view may come expanded.
            final LinearLayout ll_zhankai = holder.getView(R.id.ll_zhankai);
            iv_arrow.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_arrow));
            ll_zhankai.setVisibility(View.GONE);
            if (activityInfo.isHideDetail()){
                iv_arrow.setVisibility(View.GONE);
                // Clearing the listener stops a recycled view from keeping a toggle attached by an
                // earlier expandable row.
                view.setOnClickListener(null);
            } else {
                iv_arrow.setVisibility(View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        // Reads the panel's current visibility instead of stored state, so each
                        // tap flips between collapsed and expanded.
                        if(ll_zhankai.getVisibility() == View.VISIBLE){
                            iv_arrow.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_arrow));
                            ll_zhankai.setVisibility(View.GONE);
                        }else{
                            iv_arrow.setBackground(ContextCompat.getDrawable(context,R.drawable.arrow_down));
                            ll_zhankai.setVisibility(View.VISIBLE);
                        }
                    }
                });
                holder.setText(R.id.tv_cost_name,activityInfo.getReimName());
                // Blanked first so a recycled row never shows an earlier date when this record's
                // date is null.
                holder.setText(R.id.tv_date,"");
                // Keeps only the text before the first space. A value made only of spaces splits
                // to an empty array, so the blank from the line above stays.
                if (activityInfo.getDate() != null && activityInfo.getDate().split(" ").length > 0){
                    holder.setText(R.id.tv_date,activityInfo.getDate().split(" ")[0]);
                }
                holder.setText(R.id.tv_palace,activityInfo.getPlace());
                holder.setText(R.id.tv_beizhu,activityInfo.getInstruction());
            }
        }

    }

}

/*
 * RecyclerView adapter that shows each DetailInfo_JieKuan as a row that folds open. One delegate
 * accepts every item, so all rows use the item_jie_kuan layout. convert fills the expense item,
 * project, amount, return date and memo. It also makes the header row show or hide the detail
 * section and swap the arrow icon.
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

public class JieKuanAdapter extends MultiItemTypeAdapter<DetailInfo_JieKuan> {
    /**
     * Kept so the row delegate can load the arrow drawables.
     */
    private Context context;

    public JieKuanAdapter(Context context, List<DetailInfo_JieKuan> list) {
        super(context, list);
        this.context = context;
        addItemViewDelegate(new BudgetDelagate());

    }

    private class BudgetDelagate implements ItemViewDelegate<DetailInfo_JieKuan> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_jie_kuan;
        }

        @Override
        public boolean isForViewType(DetailInfo_JieKuan item, int position) {
            // Accepts every item, so this is the only row type.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, DetailInfo_JieKuan jiekuan, int position) {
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
            // The expense item name gets a fixed "expense item:" label in front of it.
            holder.setText(R.id.tv_zhichu,"支出项目："+jiekuan.getReimName());
            holder.setText(R.id.tv_yusuan,jiekuan.getProjectName());
            // The amount is formatted by Utils.formatMoneyStr and prefixed with the yuan sign.
            holder.setText(R.id.tv_jiekuan,"¥"+ Utils.formatMoneyStr(jiekuan.getAmount()));
            // Cleared first, so a recycled row does not keep the previous item's date when this
            // item has none.
            holder.setText(R.id.tv_huankuan,"");
            // Shows only the text before the first space, so a value shaped "yyyy-MM-dd HH:mm:ss"
            // shows "yyyy-MM-dd". The length check covers a value made only of spaces, which split
            // turns into an empty array.
            if(jiekuan.getBackDate()!=null&&jiekuan.getBackDate().split(" ").length>0){
                holder.setText(R.id.tv_huankuan,jiekuan.getBackDate().split(" ")[0]);
            }
            holder.setText(R.id.tv_beizhu,jiekuan.getMemo());
        }
    }
}

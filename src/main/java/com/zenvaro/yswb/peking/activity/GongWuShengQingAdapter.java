/*
 * List adapter for official-business application rows. Its one delegate claims every row and
 * writes the head counts, the standard amount and the cost into two text views.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;

import com.zenvaro.tools.adapter.recyclerview.MultiItemTypeAdapter;
import com.zenvaro.tools.adapter.recyclerview.base.ItemViewDelegate;
import com.zenvaro.tools.adapter.recyclerview.base.ViewHolder;
import com.zenvaro.yswb.peking.R;

import java.util.List;

/**
 *  类描述：公务申请Adapter
 */

public class GongWuShengQingAdapter extends MultiItemTypeAdapter<DetailInfo_GongWuShengQing> {

    private Context context;

    public GongWuShengQingAdapter(Context context, List<DetailInfo_GongWuShengQing> datas) {
        super(context, datas);
        this.context = context;
        addItemViewDelegate(new BudgetDelagate());
    }

    private class BudgetDelagate implements ItemViewDelegate<DetailInfo_GongWuShengQing> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_gong_wu_shenqing;
        }

        @Override
        public boolean isForViewType(DetailInfo_GongWuShengQing item, int position) {
            return true;
        }

        @Override
        public void convert(ViewHolder holder, final DetailInfo_GongWuShengQing detailInfo_gongWuShengQing, int position) {
            // With receptPnum "3" and mealPnum "2", the text reads "接待3人 陪餐2人 标准: ¥" followed by
            // the formatted standard. %s prints a null count as "null".
            holder.setText(R.id.tv_person, String.format("接待%s人 陪餐%s人 标准: ¥%s", detailInfo_gongWuShengQing.getReceptPnum(), detailInfo_gongWuShengQing.getMealPnum(), Utils.formatMoneyStr(detailInfo_gongWuShengQing.getStandardMoney()))); //设置人数与标准
            // The cost goes through the same money formatter and gets a ¥ prefix.
            holder.setText(R.id.tv_money, "¥" + Utils.formatMoneyStr(detailInfo_gongWuShengQing.getCostMoney())); //设置金额
        }
    }
}

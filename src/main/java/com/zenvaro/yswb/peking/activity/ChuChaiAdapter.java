/*
 * Shows business-trip application rows through one delegate that accepts every item. Each row is
 * labelled with the traveller, destination, date range with day count, and estimated cost.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;

import com.zenvaro.tools.adapter.recyclerview.MultiItemTypeAdapter;
import com.zenvaro.tools.adapter.recyclerview.base.ItemViewDelegate;
import com.zenvaro.tools.adapter.recyclerview.base.ViewHolder;
import com.zenvaro.yswb.peking.R;

import java.util.List;

/**
 * 出差申请的明细行：出差人、地点、日期和预计费用
 */
public class ChuChaiAdapter extends MultiItemTypeAdapter<DetailInfo_ChuChai> {

    public ChuChaiAdapter(Context context, List<DetailInfo_ChuChai> list) {
        super(context, list);
        addItemViewDelegate(new ChuChaiDelagate());
    }

    private class ChuChaiDelagate implements ItemViewDelegate<DetailInfo_ChuChai> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_chuchai;
        }

        @Override
        public boolean isForViewType(DetailInfo_ChuChai item, int position) {
            // Accepting every item gives all rows view type 0 and one shared layout.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, DetailInfo_ChuChai chuchai, int position) {
            holder.setText(R.id.tv_person, "出差人：" + chuchai.getReimName());
            holder.setText(R.id.tv_address, "出差地点：" + chuchai.getToAddress());
            // Example: a day value of "3" makes the line end with "（3天）"; a null getter value
            // prints as "null".
            holder.setText(R.id.tv_date, chuchai.getBeginDate() + " 至 " + chuchai.getEndDate() + "（" + chuchai.getDay() + "天）");
            // The amount is formatted by Utils.formatMoneyStr, then the label and yuan sign are
            // prepended.
            holder.setText(R.id.tv_money, "预计费用：¥" + Utils.formatMoneyStr(chuchai.getAmount()));
        }
    }
}

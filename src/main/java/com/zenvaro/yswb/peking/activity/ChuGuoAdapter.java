/*
 * Shows abroad-travel application rows through one delegate that accepts every item. Each row
 * shows the people, department, route, date range with day count, and total cost.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;

import com.zenvaro.tools.adapter.recyclerview.MultiItemTypeAdapter;
import com.zenvaro.tools.adapter.recyclerview.base.ItemViewDelegate;
import com.zenvaro.tools.adapter.recyclerview.base.ViewHolder;
import com.zenvaro.yswb.peking.R;

import java.util.List;

/**
 * 出国申请的明细行：人员、部门、行程、日期和总费用
 */
public class ChuGuoAdapter extends MultiItemTypeAdapter<DetailInfo_ChuGuo> {

    public ChuGuoAdapter(Context context, List<DetailInfo_ChuGuo> list) {
        super(context, list);
        addItemViewDelegate(new ChuGuoDelagate());
    }

    private class ChuGuoDelagate implements ItemViewDelegate<DetailInfo_ChuGuo> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_chuguo;
        }

        @Override
        public boolean isForViewType(DetailInfo_ChuGuo item, int position) {
            // Accepting every item gives all rows view type 0 and the item_chuguo layout.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, DetailInfo_ChuGuo chuguo, int position) {
            holder.setText(R.id.tv_person, "出国人员：" + chuguo.getPeople());
            holder.setText(R.id.tv_depart, "部门：" + chuguo.getDepartName());
            holder.setText(R.id.tv_address, chuguo.getFromAddress() + " — " + chuguo.getToAddress());
            // Example: a day value of "5" makes the date line end with "（5天）".
            holder.setText(R.id.tv_date, chuguo.getBeginDate() + " 至 " + chuguo.getEndDate() + "（" + chuguo.getDay() + "天）");
            // The total cost, not a per-person amount, is formatted by Utils.formatMoneyStr and
            // prefixed with the label and yuan sign.
            holder.setText(R.id.tv_money, "总费用：¥" + Utils.formatMoneyStr(chuguo.getTotalCost()));
        }
    }
}

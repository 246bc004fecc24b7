/*
 * Shows travel-expense detail rows. One delegate accepts every item, so all rows share one layout.
 * Each row shows the person, the route, the date range, and the amount with a yuan sign.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;

import com.zenvaro.tools.adapter.recyclerview.MultiItemTypeAdapter;
import com.zenvaro.tools.adapter.recyclerview.base.ItemViewDelegate;
import com.zenvaro.tools.adapter.recyclerview.base.ViewHolder;
import com.zenvaro.yswb.peking.R;

import java.util.List;

/**
 * 差旅费报销的明细行：姓名、行程、日期和金额
 */
public class ChaiLvAdapter extends MultiItemTypeAdapter<DetailInfo_ChaiLv> {

    public ChaiLvAdapter(Context context, List<DetailInfo_ChaiLv> list) {
        super(context, list);
        addItemViewDelegate(new ChaiLvDelagate());
    }

    private class ChaiLvDelagate implements ItemViewDelegate<DetailInfo_ChaiLv> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_chailv;
        }

        @Override
        public boolean isForViewType(DetailInfo_ChaiLv item, int position) {
            // Always true, so this delegate is index 0 and every row has view type 0.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, DetailInfo_ChaiLv chailv, int position) {
            holder.setText(R.id.tv_person, chailv.getReimName());
            // A null address appears as the text "null", because string concatenation converts it
            // that way.
            holder.setText(R.id.tv_address, chailv.getFromAddress() + " — " + chailv.getToAddress());
            holder.setText(R.id.tv_date, chailv.getBeginDate() + " 至 " + chailv.getEndDate());
            // The raw amount string goes through Utils.formatMoneyStr before the yuan sign is
            // prepended.
            holder.setText(R.id.tv_money, "¥" + Utils.formatMoneyStr(chailv.getAmount()));
        }
    }
}

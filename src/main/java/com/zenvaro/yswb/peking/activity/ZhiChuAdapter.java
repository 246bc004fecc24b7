/*
 * Multi-type adapter used with a single delegate, so every detail row is bound into the same
 * item_zhichu layout.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;

import com.zenvaro.tools.adapter.recyclerview.MultiItemTypeAdapter;
import com.zenvaro.tools.adapter.recyclerview.base.ItemViewDelegate;
import com.zenvaro.tools.adapter.recyclerview.base.ViewHolder;
import com.zenvaro.yswb.peking.R;

import java.util.List;

/**
 * 支出审核的明细行：姓名和金额
 */
public class ZhiChuAdapter extends MultiItemTypeAdapter<DetailInfo_ZhiChu> {

    public ZhiChuAdapter(Context context, List<DetailInfo_ZhiChu> list) {
        super(context, list);
        addItemViewDelegate(new ZhiChuDelagate());
    }

    private class ZhiChuDelagate implements ItemViewDelegate<DetailInfo_ZhiChu> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_zhichu;
        }

        @Override
        public boolean isForViewType(DetailInfo_ZhiChu item, int position) {
            // Accepting every item at every position makes this the only view type in use.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, DetailInfo_ZhiChu zhichu, int position) {
            holder.setText(R.id.tv_name, zhichu.getReimName());
            // formatMoneyStr turns a null or empty amount into "0.00", so such a row shows
            // "¥0.00", while "1234.5" shows "¥1,234.50".
            holder.setText(R.id.tv_money, "¥" + Utils.formatMoneyStr(zhichu.getAmount()));
        }
    }
}

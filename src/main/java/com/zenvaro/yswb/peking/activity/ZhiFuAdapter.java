/*
 * Binds each PayInfo of the list to one item_zhifu row through a single delegate, so the adapter
 * has one view type. The row shows payee, payment type, bank and account as labelled text, and the
 * amount formatted by Utils.formatMoneyStr after a yen sign.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;

import com.zenvaro.tools.adapter.recyclerview.MultiItemTypeAdapter;
import com.zenvaro.tools.adapter.recyclerview.base.ItemViewDelegate;
import com.zenvaro.tools.adapter.recyclerview.base.ViewHolder;
import com.zenvaro.yswb.peking.R;

import java.util.List;

/**
 * 支付信息行：收款人、支付方式、开户行、账号和金额
 */
public class ZhiFuAdapter extends MultiItemTypeAdapter<PayInfo> {

    public ZhiFuAdapter(Context context, List<PayInfo> list) {
        super(context, list);
        addItemViewDelegate(new ZhiFuDelagate());
    }

    private class ZhiFuDelagate implements ItemViewDelegate<PayInfo> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_zhifu;
        }

        @Override
        public boolean isForViewType(PayInfo item, int position) {
            // Returns true for every item, which is what makes this delegate handle each row.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, PayInfo pay, int position) {
            // The getter values are joined by string concatenation, so a null field shows as the
            // text "null" after its label.
            holder.setText(R.id.tv_person, "收款人：" + pay.getPayeeName());
            holder.setText(R.id.tv_pay_type, "支付方式：" + pay.getPayType());
            holder.setText(R.id.tv_bank, "开户行：" + pay.getBankName());
            holder.setText(R.id.tv_account, "账号：" + pay.getBankAccount());
            holder.setText(R.id.tv_money, "¥" + Utils.formatMoneyStr(pay.getAmount()));
        }
    }
}

/*
 * Binds ReviewHistory entries into a RecyclerView list of approval steps through one item delegate
 * that accepts every row. Each row shows the department and operator names, the opinion, a date
 * for audited rows and an icon chosen by the audit flag.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.zenvaro.tools.adapter.recyclerview.MultiItemTypeAdapter;
import com.zenvaro.tools.adapter.recyclerview.base.ItemViewDelegate;
import com.zenvaro.tools.adapter.recyclerview.base.ViewHolder;
import com.zenvaro.yswb.peking.R;

import java.util.List;

public class AuditProgressAdapter extends MultiItemTypeAdapter<ReviewHistory> {
    /**
     * Kept to load the status drawables in convert.
     */
    private Context context;

    public AuditProgressAdapter(Context context, List<ReviewHistory> datas) {
        super(context, datas);
        this.context = context;
        addItemViewDelegate(new AuditProgressDelagate());
    }

    private class AuditProgressDelagate implements ItemViewDelegate<ReviewHistory> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_audit_progress;
        }

        @Override
        public boolean isForViewType(ReviewHistory item, int position) {
            // Accepting every item makes this delegate render all rows.
            return true;
        }

        @Override
        public void convert(ViewHolder holder, ReviewHistory item, int position) {
            // A missing flag is written back onto the item as "0". It then counts as not audited
            // here and for any later reader of the same object.
            if (item.getIsAudit() == null)
                item.setIsAudit("0");
            holder.setText(R.id.audit_title, item.getDepartName() + "：" +item.getOperatorName());
            holder.setText(R.id.audit_comment, item.getOpinion());
            // The date is shown only for audited rows; others clear it. Only the text before the
            // first space is kept, so "A B" shows "A".
            holder.setText(R.id.tv_date, "");
            if (item.getIsAudit().equals("1")) {
                if (item.getAuditDatetime() != null && item.getAuditDatetime().split(" ").length > 0)
                    holder.setText(R.id.tv_date, item.getAuditDatetime().split(" ")[0]);
            }

            ImageView view = holder.getView(R.id.audit_type);
            // Flag "0" shows the check icon and "1" the checked icon. Any other value leaves the
            // view's background unchanged.
            switch (item.getIsAudit()) {
                case "0":
                    view.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_audit_check));
                    break;
                case "1":
                    view.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_audit_checked));
                    break;
                default:
                    break;
            }
        }

    }
}

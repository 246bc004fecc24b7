/*
 * Renders each audit record as a list row and turns taps on that row into RxBus events. The
 * adapter registers one delegate that handles every item. Its convert method picks an icon by bill
 * type id and shows an amount chosen by superBillType. It then fills a container with text rows
 * and sets up the quick-audit button and checkbox from the record's audit state. Button taps call
 * ViewUtils routines whose callbacks post AuditEvent or AuditCancelEvent, and checkbox taps flip
 * the record's checked flag in place and post AuditCheckEvent. The fragment passed in supplies the
 * Context for every drawable and ViewUtils call.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvaro.tools.adapter.recyclerview.MultiItemTypeAdapter;
import com.zenvaro.tools.adapter.recyclerview.base.ItemViewDelegate;
import com.zenvaro.tools.adapter.recyclerview.base.ViewHolder;
import com.zenvaro.yswb.peking.R;

import java.util.List;

public class AuditAdapter extends MultiItemTypeAdapter<AuditInfo> {
    /**
     * Supplies the Context for drawables and for the ViewUtils audit and cancel calls.
     */
    private BaseFragment baseFragment;
    /**
     * Chooses which amount appears in audit_price: "1" shows moneySum, "2" and "3" show amount,
     * and any other value sets nothing there.
     */
    private String superBillType;

    public AuditAdapter(Context context, List<AuditInfo> datas, BaseFragment baseFragment,
                        String superBillType) {
        super(context, datas);
        this.baseFragment = baseFragment;
        this.superBillType = superBillType;

        // The only delegate, and it accepts every item, so every row is inflated from item_audit.
        addItemViewDelegate(new AuditItemDelagate());
    }

    private class AuditItemDelagate implements ItemViewDelegate<AuditInfo> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_audit;
        }

        @Override
        public boolean isForViewType(AuditInfo item, int position) {
            // Returning true unconditionally makes this delegate serve every position whatever the
            // record holds.
            return true;
        }

        /**
         * Inflates a fresh item_textview with no parent and sets its tv_name text, so each call
         * yields a separate view that can be added to the container.
         */
        private LinearLayout buildItem(String content) {
            LinearLayout item = (LinearLayout) Utils.getLayoutTemplate(R.layout.item_textview, null);
            ((TextView)item.findViewById(R.id.tv_name)).setText(content);
            return item;
        }

        /**
         * Posts a new, empty AuditEvent. Subscribers learn only that an audit action finished and
         * must reload to see what changed.
         */
        private void sendAuditEvent() {
            AuditEvent auditEvent = new AuditEvent();
            Logcat.d("发送总线消息[AuditEvent]-AuditAdapter");
            RxBus.getDefault().post(auditEvent);
        }

        /**
         * Posts a new, empty AuditCancelEvent after a cancel callback, so listeners can reload.
         */
        private void sendCancelAuditEvent() {
            AuditCancelEvent auditCancelEvent = new AuditCancelEvent();
            Logcat.d("发送总线消息[AuditCancelEvent]-AuditAdapter");
            RxBus.getDefault().post(auditCancelEvent);
        }

        /**
         * Posts a new, empty AuditCheckEvent whenever a row's checked flag is toggled.
         */
        private void sendAuditCheckEvent() {
            AuditCheckEvent auditCheckEvent = new AuditCheckEvent();
            Logcat.d("发送总线消息[AuditCheckEvent]-AuditAdapter");
            RxBus.getDefault().post(auditCheckEvent);
        }

        @Override
        public void convert(ViewHolder holder, final AuditInfo auditInfo, int position) {
            ImageView audit_image = holder.getView(R.id.audit_image);
            LinearLayout tv_item_container = holder.getView(R.id.tv_item_container);
            // Recycled holders still carry the previous record's text rows, so clearing first
            // stops rows from piling up across binds.
            tv_item_container.removeAllViews();
            // Only the icon background depends on the bill type id, and any id not listed falls to
            // the ic_handle default.
            switch (auditInfo.getBillTypeId()) {
                case "4028bcd160d12cd60160d1c44f770021":
                    audit_image.setBackground(
                            ContextCompat.getDrawable(baseFragment.getContext(), R.drawable.ic_xingzhen));
                    break;
                case "8a0a5fa457d720770157d734a58d003d":
                    audit_image.setBackground(
                            ContextCompat.getDrawable(baseFragment.getContext(), R.drawable.ic_kejiao));
                    break;
                case "402881eb4d7906eb014d7947f154000a":
                    audit_image.setBackground(
                            ContextCompat.getDrawable(baseFragment.getContext(), R.drawable.ic_chailv));
                    break;
                case "402881eb4d7906eb014d794713f90006":
                    audit_image.setBackground(
                            ContextCompat.getDrawable(baseFragment.getContext(), R.drawable.ic_zhichu_shenhe));
                    break;
                case "402881eb4d7906eb014d7949f0ad0012":
                    audit_image.setBackground(
                            ContextCompat.getDrawable(baseFragment.getContext(), R.drawable.ic_jiekuan));
                    break;
                case "402881fc59025691015902651406000b":
                    audit_image.setBackground(
                            ContextCompat.getDrawable(baseFragment.getContext(), R.drawable.ic_gongwu_shenqing));
                    break;
                case "402881fc590244ab01590252c08c000f":
                    audit_image.setBackground(
                            ContextCompat.getDrawable(baseFragment.getContext(), R.drawable.ic_chuchai));
                    break;
                case "402881fc59025691015902656742000d":
                    audit_image.setBackground(
                            ContextCompat.getDrawable(baseFragment.getContext(), R.drawable.ic_gongwu_baoxiao));
                    break;
                case "402881fc59025691015902668107000f":
                    audit_image.setBackground(
                            ContextCompat.getDrawable(baseFragment.getContext(), R.drawable.ic_chuguo));
                    break;
                case "8a0a5fa457d706380157d718d01f0039":
                    audit_image.setBackground(
                            ContextCompat.getDrawable(baseFragment.getContext(), R.drawable.ic_jiangjin));
                    break;
                case "8a0a5fa457d746b50157d74d06290004":
                    audit_image.setBackground(
                            ContextCompat.getDrawable(baseFragment.getContext(), R.drawable.ic_other));
                    break;
                default:
                    audit_image.setBackground(
                            ContextCompat.getDrawable(baseFragment.getContext(), R.drawable.ic_handle));
                    break;
            }
            holder.setText(R.id.tv_bill_type_name, auditInfo.getBillTypeName());

            // The same formatter is used in every case; only the source field differs with
            // superBillType.
            switch (superBillType) {
                case "1":
                    holder.setText(R.id.audit_price,Utils.formatMoneyStr(auditInfo.getMoneySum()));
                    break;
                case "2":
                    holder.setText(R.id.audit_price,Utils.formatMoneyStr(auditInfo.getAmount()));
                    break;
                case "3":
                    holder.setText(R.id.audit_price,Utils.formatMoneyStr(auditInfo.getAmount()));
                    break;
                default:
                    break;
            }

            // These two ids, the ones given the ic_kejiao and ic_xingzhen icons, get four extra
            // rows ahead of the department row: cost type, project, period and fund source.
            if (auditInfo.getBillTypeId().equals("8a0a5fa457d720770157d734a58d003d")
                    ||auditInfo.getBillTypeId().equals("4028bcd160d12cd60160d1c44f770021")) {
                tv_item_container.addView(buildItem("费用类型:" + auditInfo.getCostType()));
                tv_item_container.addView(buildItem("项目名称:" + auditInfo.getProjectName()));
                // Keeps the text before the first space of each check time. For example, "a b" and
                // "c d" give "a 至 c". If only the second is set, the text starts with " 至 ". If
                // both are null, an empty row is still added.
                String timeStr = "";
                // split(" ") on a string made only of spaces returns an empty array, so the length
                // check keeps index 0 from failing on such input.
                if (auditInfo.getCheckTime1() != null && auditInfo.getCheckTime1().split(" ").length > 0) {
                    timeStr += auditInfo.getCheckTime1().split(" ")[0];
                }
                if (auditInfo.getCheckTime2() != null && auditInfo.getCheckTime2().split(" ").length > 0) {
                    timeStr += " 至 ";
                    timeStr += auditInfo.getCheckTime2().split(" ")[0];
                }
                tv_item_container.addView(buildItem(timeStr));
                tv_item_container.addView(buildItem("费用来源:" + auditInfo.getSourceFund()));
            }
            // Department and operator joined by a dash; this row is added for every record.
            tv_item_container.addView(buildItem(auditInfo.getDepartName()+"—" +auditInfo.getOperatorName()));

            // Only the ids given the ic_jiangjin and ic_other icons get a phone row.
            if (auditInfo.getBillTypeId().equals("8a0a5fa457d706380157d718d01f0039") ||
                    auditInfo.getBillTypeId().equals("8a0a5fa457d746b50157d74d06290004"))
                tv_item_container.addView(buildItem("tel:" + auditInfo.getOperatorTel()));
            if (auditInfo.getBillDate() != null && auditInfo.getBillDate().split(" ").length > 0) {
                tv_item_container.addView(
                        buildItem("申请日期:" + auditInfo.getBillDate().split(" ")[0]));
            }
            // A null or empty reason adds no row, rather than adding a blank one.
            if (auditInfo.getReason() != null && !auditInfo.getReason().isEmpty())
                tv_item_container.addView(buildItem(auditInfo.getReason()));
            final Button btn_quick_audit = holder.getView(R.id.btn_quick_audit);
            final ImageView iv_checkbox = holder.getView(R.id.iv_checkbox);
            // State "0" shows the approve button and the checkbox. State "1" with regret "1" shows
            // the cancel button and hides the checkbox. Any other combination hides both.
            if (auditInfo.getAuditState().equals("0")) {
                btn_quick_audit.setText("审批");
                iv_checkbox.setVisibility(View.VISIBLE);
                btn_quick_audit.setVisibility(View.VISIBLE);
            } else if (auditInfo.getAuditState().equals("1") && auditInfo.getRegret().equals("1")) {
                btn_quick_audit.setText("撤销审批");
                iv_checkbox.setVisibility(View.GONE);
                btn_quick_audit.setVisibility(View.VISIBLE);
            } else {
                btn_quick_audit.setVisibility(View.GONE);
                iv_checkbox.setVisibility(View.GONE);
            }
            // Drawing the icon from the stored flag keeps recycled rows from showing another
            // record's checked state.
            if (auditInfo.isChecked()) {
                iv_checkbox.setBackground(
                        ContextCompat.getDrawable(baseFragment.getContext(), R.drawable.ic_checked));
            } else {
                iv_checkbox.setBackground(
                        ContextCompat.getDrawable(baseFragment.getContext(), R.drawable.ic_check));
            }

            // A new listener is set on each bind, capturing this row's auditInfo. The state test
            // is repeated at tap time against the record's current values.
            btn_quick_audit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (auditInfo.getAuditState().equals("0")) {
                        // Both callbacks post the same AuditEvent, so either outcome of
                        // ViewUtils.audit triggers the same refresh.
                        ViewUtils.audit(baseFragment.getContext(), auditInfo.getBillId(),
                                auditInfo.getBillTypeId(), new OnNoParmCallback() {
                                    @Override
                                    public void execute() {
                                        sendAuditEvent();
                                    }
                                }, new OnNoParmCallback() {
                                    @Override
                                    public void execute() {
                                        sendAuditEvent();
                                    }
                                });
                    } else if (auditInfo.getAuditState().equals("1") &&
                            auditInfo.getRegret().equals("1")) {
                        // Cancelling is offered only under the same state "1" and regret "1"
                        // condition that made the button read as cancel.
                        ViewUtils.cancelAudit(baseFragment.getContext(), auditInfo.getBillId(),
                                auditInfo.getBillTypeId(), new OnNoParmCallback() {
                                    @Override
                                    public void execute() {
                                        sendCancelAuditEvent();
                                    }
                                });
                    }
                }
            });
            iv_checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag lives on the data object itself, so it survives rebinding. The icon
                    // is swapped directly instead of rebinding the row.
                    auditInfo.setChecked(!auditInfo.isChecked());
                    if (auditInfo.isChecked()) {
                        iv_checkbox.setBackground(
                                ContextCompat.getDrawable(baseFragment.getContext(), R.drawable.ic_checked));
                    } else {
                        iv_checkbox.setBackground(
                                ContextCompat.getDrawable(baseFragment.getContext(), R.drawable.ic_check));
                    }
                    sendAuditCheckEvent();
                }
            });
        }
    }
}

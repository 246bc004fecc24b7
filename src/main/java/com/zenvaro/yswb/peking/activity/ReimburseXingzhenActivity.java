/*
 * Shows one 行政劳务费 payout bill for auditing, using the same layout and the same
 * ReimburseInfo_Kejiao model as the 科教费 screen. readIntent stores the AuditInfo extra and bill id,
 * and initControls titles the screen and starts getBillInfo. The response is parsed into
 * reimburseInfo_Kejiao, and initView adds two header rows, chooses the audit controls and fills
 * the table via initTable. Withdraw, reject and approve go through ViewUtils with the bill id and
 * loaded bill type, closing the screen in their callbacks.
 */
package com.zenvaro.yswb.peking.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.style.FontStyle;
import com.zenvaro.tools.adapter.recyclerview.MultiItemTypeAdapter;
import com.zenvaro.yswb.peking.R;

import java.util.ArrayList;
import java.util.List;

public class ReimburseXingzhenActivity extends BaseActivity implements View.OnClickListener, MultiItemTypeAdapter.OnItemClickListener {

    @ViewId(R.id.view_title)
    private TitleView titleView;

    @ViewId(R.id.ll_container_info)
    private LinearLayout ll_container_info;

    /**
     * Rows are TableInfoXingzhen, which carries five fields and no staff type.
     */
    @ViewId(R.id.table)
    private SmartTable<TableInfoXingzhen> table;

    /**
     * Holds this bill type's detail in the 科教 model class; it is null until the response is
     * parsed.
     */
    private ReimburseInfo_Kejiao reimburseInfo_Kejiao;

    private AuditInfo auditInfo;
    private String billId = "";
    @ViewId(R.id.rl_audit)
    private LinearLayout rl_audit;

    @ViewId(R.id.ll_btn_container)
    private LinearLayout ll_btn_container;
    @ViewId(R.id.btn_reject)
    private Button btn_reject;
    @ViewId(R.id.btn_ok)
    private Button btn_ok;

    @Override
    protected int getLayoutId() {
        // The layout is shared with the 科教 screen; it supplies the info container, table and audit
        // controls bound above.
        return R.layout.activity_reimburse_detail_kejiao;
    }

    @Override
    protected void readIntent() {
        // The Intent must carry an AuditInfo under "audit_info"; the following line reads its bill
        // id.
        auditInfo = (AuditInfo) getIntent().getSerializableExtra("audit_info");
        billId = auditInfo.getBillId();
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        titleView.setBackViewVisibility(View.VISIBLE);
        titleView.setTitle("行政劳务费发放明细");
        getBillInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void setListeners() {
        titleView.setListener(this);
        rl_audit.setOnClickListener(this);
        btn_reject.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The branches need reimburseInfo_Kejiao loaded for the bill type; the callbacks finish
        // the activity once ViewUtils runs them.
        switch (v.getId()) {
            case R.id.rl_audit:
                ViewUtils.cancelAudit(ReimburseXingzhenActivity.this, billId, reimburseInfo_Kejiao.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        finish();
                    }
                });
                break;
            case R.id.btn_reject:
                ViewUtils.auditReject(ReimburseXingzhenActivity.this, billId, reimburseInfo_Kejiao.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        finish();
                    }
                }, null);
                break;
            case R.id.btn_ok:
                ViewUtils.auditOk(ReimburseXingzhenActivity.this, billId, reimburseInfo_Kejiao.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        finish();
                    }
                }, null);
                break;
        }
    }

    @Override
    public void onTitleBackClick() {
        finish();
    }

    /**
     * Each call inflates a new parentless row from item_table_top_content and sets its tv_name
     * text to the given title.
     */
    private LinearLayout buildItem(String title) {
        LinearLayout view = (LinearLayout) Utils.getLayoutTemplate(R.layout.item_table_top_content, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(title);
        return view;
    }

    /**
     * Only the project number and the "¥"-prefixed formatted sum are shown above the table.
     */
    private void initView() {
        ll_container_info.addView(buildItem("预算项目号: " + reimburseInfo_Kejiao.getProjectNum()));
        ll_container_info.addView(buildItem("金额合计: ¥" + Utils.formatMoneyStr(reimburseInfo_Kejiao.getMoneySum())));

        // "0" reveals the reject and approve buttons, and "1" plus regret "1" reveals withdraw;
        // otherwise withdraw is hidden.
        if (reimburseInfo_Kejiao.getAuditorState().equals("0")) {
            ll_btn_container.setVisibility(View.VISIBLE);
        } else if (reimburseInfo_Kejiao.getAuditorState().equals("1") && reimburseInfo_Kejiao.getRegret().equals("1")) {
            rl_audit.setVisibility(View.VISIBLE);
        } else {
            rl_audit.setVisibility(View.GONE);
        }

        initTable();
    }

    /**
     * Builds one row per detail with name, job number, formatted count, department and memo;
     * getDetailList must be non-null, and an empty list leaves the table empty. Title, sequences
     * and zoom are turned off, and cells and headers share one 16sp black style.
     */
    private void initTable() {
        List<TableInfoXingzhen> list = new ArrayList<>();
        for (DetailInfo_Kejiao detailInfo : reimburseInfo_Kejiao.getDetailList()) {
            list.add(new TableInfoXingzhen(detailInfo.getStaffName(), detailInfo.getStaffJobNumer()
                    , Utils.formatMoneyStr(detailInfo.getCount()), detailInfo.getStaffDepartName(), detailInfo.getMemo()));
        }
        table.setData(list);
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        FontStyle fontStyle = new FontStyle();
        fontStyle.setTextSpSize(ReimburseXingzhenActivity.this, 16);
        fontStyle.setTextColor(getResources().getColor(R.color.text_black));
        table.getConfig().setContentStyle(fontStyle);
        table.getConfig().setColumnTitleStyle(fontStyle);
        //禁止表格缩放
        table.setZoom(false);
    }

    private void getBillInfo() {
        onShowLoadingDialog();
        UxueHttpClient.getInstance().getBillDetailInfo(billId, auditInfo.getBillTypeId(), new UxueCallback<String>(ReimburseXingzhenActivity.this, String.class) {
            @Override
            public void onUxueResponse(String data) {
                super.onUxueResponse(data);
                onDismissLoadingDialog();
                // An empty response still dismisses the dialog but leaves the model null and
                // nothing drawn.
                if (!Utils.isEmptyRespone(data)) {
                    reimburseInfo_Kejiao = UxueJson.getObj(data, ReimburseInfo_Kejiao.class);
                    initView();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
        return false;
    }

    @Override
    public void onTitleOperateClick() {

    }
}

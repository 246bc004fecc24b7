/*
 * Shows the rows of one 科教费发放 bill for auditing. readIntent takes the AuditInfo extra, and
 * initControls sets the title and requests the detail. The response becomes reimburseInfo_Kejiao,
 * and initView then adds header rows, sets the audit controls and builds the staff table through
 * initTable. The click handler sends the bill id and loaded bill type to ViewUtils for withdraw,
 * reject or approve, and each finishes the screen through its callback.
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

/**
 * 描述:科教费发放
 */

public class ReimburseKejiaoActivity extends BaseActivity implements View.OnClickListener, MultiItemTypeAdapter.OnItemClickListener {

    @ViewId(R.id.view_title)
    private TitleView titleView;

    @ViewId(R.id.ll_container_info)
    private LinearLayout ll_container_info;

    /**
     * Typed to TableInfoKejiao, the row class initTable builds for each detail entry.
     */
    @ViewId(R.id.table)
    private SmartTable<TableInfoKejiao> table;

    /**
     * Null until the detail response is parsed; initView, initTable and every onClick branch read
     * it.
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
        return R.layout.activity_reimburse_detail_kejiao;
    }

    @Override
    protected void readIntent() {
        // A missing "audit_info" extra would leave auditInfo null, and the next line dereferences
        // it.
        auditInfo = (AuditInfo) getIntent().getSerializableExtra("audit_info");
        billId = auditInfo.getBillId();
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        titleView.setBackViewVisibility(View.VISIBLE);
        titleView.setTitle("科教费发放明细");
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
        // The handlers read the bill type from reimburseInfo_Kejiao, so they need the detail to
        // have loaded; each callback calls finish when ViewUtils invokes it.
        switch (v.getId()) {
            case R.id.rl_audit:
                ViewUtils.cancelAudit(ReimburseKejiaoActivity.this, billId, reimburseInfo_Kejiao.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        finish();
                    }
                });
                break;
            case R.id.btn_reject:
                ViewUtils.auditReject(ReimburseKejiaoActivity.this, billId, reimburseInfo_Kejiao.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        finish();
                    }
                }, null);
                break;
            case R.id.btn_ok:
                ViewUtils.auditOk(ReimburseKejiaoActivity.this, billId, reimburseInfo_Kejiao.getBillTypeId(), new OnNoParmCallback() {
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
     * Inflates a fresh item_table_top_content with no parent, so the caller must add it to a
     * container; the layout must contain a TextView tv_name.
     */
    private LinearLayout buildItem(String title) {
        LinearLayout view = (LinearLayout) Utils.getLayoutTemplate(R.layout.item_table_top_content, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(title);
        return view;
    }

    /**
     * Runs once per parsed response and only appends, so the four rows appear in the order the
     * addView calls are made.
     */
    private void initView() {
        ll_container_info.addView(buildItem("课题负责人: " + reimburseInfo_Kejiao.getProjectLeaderName()));
        ll_container_info.addView(buildItem("课题负责人工号: " + reimburseInfo_Kejiao.getProjectLeaderNum()));
        ll_container_info.addView(buildItem("课题负责人科室: " + reimburseInfo_Kejiao.getProjectLeaderDepart()));
        ll_container_info.addView(buildItem("金额合计: ¥" + Utils.formatMoneyStr(reimburseInfo_Kejiao.getMoneySum())));

        // "0" shows reject and approve, and "1" with regret "1" shows withdraw; anything else
        // hides withdraw. Both getters must return non-null where they are compared.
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
     * Copies each detail into a six-field row, formatting only the count as money; the other
     * fields pass through unchanged. The config calls hide the table title and both sequence axes,
     * and one black 16sp style is shared by cells and column headers.
     */
    private void initTable() {
        List<TableInfoKejiao> list = new ArrayList<>();
        // An empty detail list gives an empty table, and the loop requires getDetailList to be
        // non-null.
        for (DetailInfo_Kejiao detailInfo : reimburseInfo_Kejiao.getDetailList()) {
            list.add(new TableInfoKejiao(detailInfo.getStaffName(), detailInfo.getStaffJobNumer()
                    , Utils.formatMoneyStr(detailInfo.getCount()), detailInfo.getStaffDepartName()
                    , detailInfo.getStaffType(), detailInfo.getMemo()));
        }
        table.setData(list);
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        FontStyle fontStyle = new FontStyle();
        fontStyle.setTextSpSize(ReimburseKejiaoActivity.this, 16);
        fontStyle.setTextColor(getResources().getColor(R.color.text_black));
        table.getConfig().setContentStyle(fontStyle);
        table.getConfig().setColumnTitleStyle(fontStyle);
        //禁止表格缩放
        table.setZoom(false);
    }

    private void getBillInfo() {
        onShowLoadingDialog();
        UxueHttpClient.getInstance().getBillDetailInfo(billId, auditInfo.getBillTypeId(), new UxueCallback<String>(ReimburseKejiaoActivity.this, String.class) {
            @Override
            public void onUxueResponse(String data) {
                super.onUxueResponse(data);
                onDismissLoadingDialog();
                // On an empty response the dialog still closes, but nothing is parsed or drawn.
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

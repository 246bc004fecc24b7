/*
 * Shows one bill for review and lets the user approve it, reject it or cancel an earlier decision.
 * readIntent takes the AuditInfo extra. initControls picks the title and one of two SmartTables
 * from its bill type id and starts the detail request. The response callback decodes a
 * ReimburseInfo_jiangjin_keshi and calls initView, which adds header rows, fills the chosen table
 * from the detail list and reveals the approval controls that the bill's state allows. Each
 * approval action goes through ViewUtils and closes the screen from its completion callback.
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

//科室奖金发放表 / 其他奖金发放单
public class ReimburseJiangjinKeshiActivity extends BaseActivity implements View.OnClickListener, MultiItemTypeAdapter.OnItemClickListener {
    @ViewId(R.id.view_title)
    private TitleView titleView;
    @ViewId(R.id.table1)
    private SmartTable<TableInfoJiangjinOther> table1;//其他奖金表
    @ViewId(R.id.table2)
    private SmartTable<TableInfoJiangjin> table2;//科室奖金表
    @ViewId(R.id.ll_btn_container)
    private LinearLayout ll_btn_container;//审批按钮
    @ViewId(R.id.ll_container_info)
    private LinearLayout ll_container_info;//信息容器
    @ViewId(R.id.rl_audit)
    private LinearLayout rl_audit;
    @ViewId(R.id.btn_ok)
    private Button btn_ok;
    //驳回
    @ViewId(R.id.btn_reject)
    private Button btn_reject;
    /**
     * Empty only until readIntent copies the id from AuditInfo; the request and every ViewUtils
     * call use it.
     */
    private String billId;
    private AuditInfo auditInfo;
    /**
     * Null until a non-empty detail response is decoded; initView and the click handlers read it.
     */
    private ReimburseInfo_jiangjin_keshi reimburseInfo_jiangjinkeshi;

    public ReimburseJiangjinKeshiActivity() {
        billId = "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimburse_detail_jiangjin_keshi;
    }

    @Override
    protected void readIntent() {
        // The caller must put an AuditInfo under "audit_info"; the cast and the getBillId call
        // rely on it.
        auditInfo = (AuditInfo) getIntent().getSerializableExtra("audit_info");
        billId = auditInfo.getBillId();
    }

    @Override
    protected void initControls(Bundle bundle) {
        titleView.setBackViewVisibility(View.VISIBLE);
        // The ids here must match initView's switch, because the table made visible here is the
        // one initView fills. An id in neither case makes neither table visible, sets no title
        // here and gets no header rows later.
        switch (auditInfo.getBillTypeId()) {
            // 科室奖金
            case "8a0a5fa457d706380157d718d01f0039":
                titleView.setTitle("科室奖金发放表");
                table2.setVisibility(View.VISIBLE);
                break;
            // 其他奖金
            case "8a0a5fa457d746b50157d74d06290004":
                titleView.setTitle("其他奖金发放单");
                table1.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Started only after the title and table are set up for the bill type, which initView then
        // relies on.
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
    public void onTitleOperateClick() {

    }

    @Override
    public void onClick(View v) {
        // All three handlers read the bill type id from the decoded bill, so they depend on
        // getBillInfo's callback having set reimburseInfo_jiangjinkeshi; initView is where these
        // views get their visibility.
        switch (v.getId()) {
            case R.id.rl_audit:
                // rl_audit is made visible only for a bill in state "1" with regret "1"; on
                // completion the callback finishes the activity.
                ViewUtils.cancelAudit(ReimburseJiangjinKeshiActivity.this, billId, reimburseInfo_jiangjinkeshi.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        finish();
                    }
                });
                break;
            case R.id.btn_reject:
                ViewUtils.auditReject(ReimburseJiangjinKeshiActivity.this, billId, reimburseInfo_jiangjinkeshi.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        finish();
                    }
                }, null);
                break;
            case R.id.btn_ok:
                ViewUtils.auditOk(ReimburseJiangjinKeshiActivity.this, billId, reimburseInfo_jiangjinkeshi.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        finish();
                    }
                }, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {

    }

    /**
     * Returning false leaves the long click unconsumed.
     */
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
        return false;
    }

    /**
     * Inflates a fresh row with no parent on each call, since an Android view can be added to only
     * one container.
     */
    private LinearLayout buildItem(String title) {
        LinearLayout ll = (LinearLayout) Utils.getLayoutTemplate(R.layout.item_table_top_content, null);
        TextView tv_name = ll.findViewById(R.id.tv_name);
        tv_name.setText(title);
        return ll;
    }

    /**
     * Runs only from the response callback, after reimburseInfo_jiangjinkeshi is set.
     */
    private void initView() {
        switch (auditInfo.getBillTypeId()) {
            // 科室奖金
            case "8a0a5fa457d706380157d718d01f0039":
                ll_container_info.addView(buildItem("申报科室: " + reimburseInfo_jiangjinkeshi.getSbDepartName()));
                ll_container_info.addView(buildItem("资金来源总金额: ¥" + Utils.formatMoneyStr(reimburseInfo_jiangjinkeshi.getMoneySum())));
                initTable2();
                break;
            // 其他奖金
            case "8a0a5fa457d746b50157d74d06290004":
                ll_container_info.addView(buildItem("总金额: ¥" + Utils.formatMoneyStr(reimburseInfo_jiangjinkeshi.getMoneySum())));
                initTable1();
                break;
            default:
                break;
        }
        // Worked cases: state "0" shows ll_btn_container, and state "1" with regret "1" shows
        // rl_audit. State "1" with regret "0", or any other state, hides rl_audit and leaves
        // ll_btn_container as the layout declared it.
        if (reimburseInfo_jiangjinkeshi.getAuditorState().equals("0"))
            ll_btn_container.setVisibility(View.VISIBLE);
        else if (reimburseInfo_jiangjinkeshi.getAuditorState().equals("1")
                && reimburseInfo_jiangjinkeshi.getRegret().equals("1"))
            rl_audit.setVisibility(View.VISIBLE);
        else
            rl_audit.setVisibility(View.GONE);
    }

    /**
     * Builds one row per detail entry, formatting the count with Utils.formatMoneyStr before it
     * reaches the table.
     */
    private void initTable1() {
        List<TableInfoJiangjinOther> mTableDatas = new ArrayList<>();
        for (DetailInfo_Jiangjin_keshi info : reimburseInfo_jiangjinkeshi.getDetailList()) {
            mTableDatas.add(new TableInfoJiangjinOther(info.getStaffName(),
                    info.getStaffJobNumber(), info.getStaffDepartName(),
                    Utils.formatMoneyStr(info.getCount()), info.getBonusType(),
                    info.getMemo()));
        }
        table1.setData(mTableDatas);
        // Hides the table title and both sequence headers, then applies one 16sp black FontStyle
        // to cells and column titles and turns zoom off; initTable2 repeats the same settings.
        table1.getConfig().setShowTableTitle(false);
        table1.getConfig().setShowXSequence(false);
        table1.getConfig().setShowYSequence(false);
        FontStyle fontStyle = new FontStyle();
        fontStyle.setTextSpSize(ReimburseJiangjinKeshiActivity.this, 16);
        fontStyle.setTextColor(getResources().getColor(R.color.text_black));
        table1.getConfig().setContentStyle(fontStyle);
        table1.getConfig().setColumnTitleStyle(fontStyle);
        table1.setZoom(false);
    }

    /**
     * Same as initTable1 but with seven values per row, adding getCarryDepartName, and it feeds
     * the table shown for the first bill type id.
     */
    private void initTable2() {
        List<TableInfoJiangjin> mTableDatas = new ArrayList<>();
        for (DetailInfo_Jiangjin_keshi info : reimburseInfo_jiangjinkeshi.getDetailList()) {
            mTableDatas.add(new TableInfoJiangjin(info.getStaffName(),
                    info.getBonusType(), Utils.formatMoneyStr(info.getCount()),
                    info.getStaffJobNumber(), info.getStaffDepartName(),
                    info.getCarryDepartName(), info.getMemo()));
        }
        table2.setData(mTableDatas);
        table2.getConfig().setShowTableTitle(false);
        table2.getConfig().setShowXSequence(false);
        table2.getConfig().setShowYSequence(false);
        FontStyle fontStyle = new FontStyle();
        fontStyle.setTextSpSize(ReimburseJiangjinKeshiActivity.this, 16);
        fontStyle.setTextColor(getResources().getColor(R.color.text_black));
        table2.getConfig().setContentStyle(fontStyle);
        table2.getConfig().setColumnTitleStyle(fontStyle);
        table2.setZoom(false);
    }

    private void getBillInfo() {
        // The dialog is shown before the request and dismissed at the start of onUxueResponse,
        // before the response is checked.
        onShowLoadingDialog();
        UxueHttpClient.getInstance().getBillDetailInfo(billId, auditInfo.getBillTypeId(),
                new UxueCallback<String>(ReimburseJiangjinKeshiActivity.this, String.class) {
                    @Override
                    public void onUxueResponse(String response) {
                        super.onUxueResponse(response);
                        ReimburseJiangjinKeshiActivity.this.onDismissLoadingDialog();
                        // An empty response leaves reimburseInfo_jiangjinkeshi null and skips
                        // initView, so no header rows, table data or approval controls appear.
                        if (!Utils.isEmptyRespone(response)) {
                            reimburseInfo_jiangjinkeshi = UxueJson.getObj(response, ReimburseInfo_jiangjin_keshi.class);
                            initView();
                        }
                    }
                });
    }
}

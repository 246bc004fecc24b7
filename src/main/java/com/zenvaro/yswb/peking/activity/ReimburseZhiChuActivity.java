/*
 * Shows one expense bill for auditing and lets the user approve it, reject it or withdraw an
 * earlier audit. readIntent takes the AuditInfo extra and its bill id. initControls sets the title
 * and starts getBillInfo, which requests the bill detail by id and bill type. When a non-empty
 * response arrives, it is parsed into reimburseInfo_ZhiChu and initView binds the three lists, the
 * text fields and the action controls. The click handlers read the bill type from the parsed bill,
 * so they assume that response has already been handled; each action's callback closes the screen.
 */
package com.zenvaro.yswb.peking.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvaro.tools.adapter.recyclerview.MultiItemTypeAdapter;
import com.zenvaro.yswb.peking.R;

public class ReimburseZhiChuActivity extends BaseActivity implements View.OnClickListener, MultiItemTypeAdapter.OnItemClickListener {

    @ViewId(R.id.view_title)
    private TitleView titleView;
    @ViewId(R.id.rl_audit)
    private LinearLayout rl_audit;
    @ViewId(R.id.iv_arrow)
    private ImageView iv_arrow;
    @ViewId(R.id.ll_attach_list_container)
    private LinearLayout ll_attach_list_container;
    @ViewId(R.id.rv_pay_detail_list_container)
    private RecyclerView rvPayDetailListView;
    @ViewId(R.id.rv_cash_detail_list_container)
    private RecyclerView rvCashDetailListView;
    @ViewId(R.id.rv_progress_list_container)
    private RecyclerView rvProgressListView;
    @ViewId(R.id.tv_date)
    private TextView tv_date;
    @ViewId(R.id.tv_bumen)
    private TextView tv_bumen;
    @ViewId(R.id.tv_shengqing)
    private TextView tv_shengqing;
    @ViewId(R.id.tv_money_source)
    private TextView tv_money_source;
    @ViewId(R.id.tv_heji)
    private TextView tv_heji;
    @ViewId(R.id.tv_yongtu)
    private TextView tv_yongtu;
    @ViewId(R.id.tv_chongxiao)
    private TextView tv_chongxiao;
    @ViewId(R.id.tv_bufa)
    private TextView tv_bufa;
    @ViewId(R.id.tv_hetong_id)
    private TextView tv_hetong_id;
    @ViewId(R.id.tv_hetong_name)
    private TextView tv_hetong_name;
    @ViewId(R.id.tv_project_name)
    private TextView tv_project_name;
    @ViewId(R.id.tv_project_depart)
    private TextView tv_project_depart;
    @ViewId(R.id.tv_project_Code)
    private TextView tv_project_Code;
    @ViewId(R.id.ll_btn_container)
    private LinearLayout ll_btn_container;
    @ViewId(R.id.btn_reject)
    private Button btn_reject;
    @ViewId(R.id.btn_ok)
    private Button btn_ok;
    @ViewId(R.id.tv_audit_btn)
    private TextView tv_audit_btn;
    @ViewId(R.id.ll_zhankai)
    private LinearLayout ll_zhankai;

    /**
     * Comes from the "audit_info" extra and supplies both the bill id and the bill type sent with
     * the detail request.
     */
    private AuditInfo auditInfo;
    /**
     * Stays null until getBillInfo's response has been parsed; initView and every click handler
     * dereference it.
     */
    private ReimburseInfo_ZhiChu reimburseInfo_ZhiChu;
    private UserInfo userInfo = YswbApplication.getInstance().getUserInfo();
    /**
     * Empty until readIntent copies the id from auditInfo.
     */
    private String billId = "";

    @Override
    protected void readIntent() {
        // The caller must put an AuditInfo under "audit_info", because the next line calls a
        // method on it directly.
        auditInfo = (AuditInfo) getIntent().getSerializableExtra("audit_info");
        billId = auditInfo.getBillId();
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        titleView.setBackViewVisibility(View.VISIBLE);
        titleView.setTitle("支出审核单详情");

        // The request is asynchronous, so the fields and lists are filled later in the response
        // callback, not here.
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
        // All three actions send billId together with the bill type from the loaded detail, and
        // pass a callback that closes this screen once the action reports it has finished.
        switch (v.getId()) {
            case R.id.btn_reject:
                ViewUtils.auditReject(ReimburseZhiChuActivity.this, billId, reimburseInfo_ZhiChu.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        ReimburseZhiChuActivity.this.finish();
                    }
                }, null);
                break;
            case R.id.btn_ok:
                ViewUtils.auditOk(ReimburseZhiChuActivity.this, billId, reimburseInfo_ZhiChu.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        ReimburseZhiChuActivity.this.finish();
                    }
                }, null);
                break;
            case R.id.rl_audit:
                // Withdraw row; initView shows it only when auditorState is "1" and regret is "1",
                // so this branch is reachable only for bills in that state.
                ViewUtils.cancelAudit(ReimburseZhiChuActivity.this, billId, reimburseInfo_ZhiChu.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        ReimburseZhiChuActivity.this.finish();
                    }
                });
                break;
        }
    }

    @Override
    public void onTitleBackClick() {
        finish();
    }

    @Override
    public void onTitleOperateClick() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimburse_detail_zhichu;
    }

    /**
     * Registered on the pay-detail and cash-detail adapters only, and deliberately does nothing.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
        // 没有点击事件
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
        // 没有长点击事件
        return false;
    }

    /**
     * Called only from the getBillInfo response callback, after reimburseInfo_ZhiChu has been set.
     * Each of the three lists gets a ScrollLinearLayoutManager and an adapter over one list from
     * the bill: detail items, payment items and audit progress.
     */
    private void initView() {

        rvPayDetailListView.setLayoutManager(new ScrollLinearLayoutManager(ReimburseZhiChuActivity.this));
        ZhiChuAdapter payDetailAdapter = new ZhiChuAdapter(ReimburseZhiChuActivity.this, reimburseInfo_ZhiChu.getDetailList());
        rvPayDetailListView.setAdapter(payDetailAdapter);
        payDetailAdapter.setOnItemClickListener(this);

        rvCashDetailListView.setLayoutManager(new ScrollLinearLayoutManager(ReimburseZhiChuActivity.this));
        ZhiFuAdapter payAdapter = new ZhiFuAdapter(ReimburseZhiChuActivity.this, reimburseInfo_ZhiChu.getPayList());
        rvCashDetailListView.setAdapter(payAdapter);
        payAdapter.setOnItemClickListener(this);

        rvProgressListView.setLayoutManager(new ScrollLinearLayoutManager(ReimburseZhiChuActivity.this));
        AuditProgressAdapter progressAdapter = new AuditProgressAdapter(ReimburseZhiChuActivity.this, reimburseInfo_ZhiChu.getAuditList());
        rvProgressListView.setAdapter(progressAdapter);

        //view value setting
        if (reimburseInfo_ZhiChu.getBillDate() != null && reimburseInfo_ZhiChu.getBillDate().split(" ").length > 0) {
            // Shows only the text before the first space, so a value like "day time" displays just
            // the day part. split(" ") returns an empty array for a string made only of spaces,
            // which is why the length check guards the [0] access.
            tv_date.setText(reimburseInfo_ZhiChu.getBillDate().split(" ")[0]);
        }
        tv_bumen.setText(reimburseInfo_ZhiChu.getDepartName());
        tv_shengqing.setText(reimburseInfo_ZhiChu.getOperatorName());
        tv_money_source.setText(reimburseInfo_ZhiChu.getSourceFund());
        // All three amounts are formatted by Utils.formatMoneyStr and prefixed with the yuan sign.
        tv_heji.setText("¥" + Utils.formatMoneyStr(reimburseInfo_ZhiChu.getMoneySum()));
        tv_yongtu.setText(reimburseInfo_ZhiChu.getReason());
        tv_chongxiao.setText("¥" + Utils.formatMoneyStr(reimburseInfo_ZhiChu.getLoanAmount()));
        tv_bufa.setText("¥" + Utils.formatMoneyStr(reimburseInfo_ZhiChu.getReissueSum()));
        tv_hetong_id.setText(reimburseInfo_ZhiChu.getContractCode());
        tv_hetong_name.setText(reimburseInfo_ZhiChu.getContractName());
        tv_project_name.setText(reimburseInfo_ZhiChu.getProjectName());
        tv_project_depart.setText(reimburseInfo_ZhiChu.getProjectDepartName());
        tv_project_Code.setText(reimburseInfo_ZhiChu.getProjectNum());

        // Approve and reject buttons appear only when auditorState is exactly "0"; any other
        // value, including an unexpected one, hides them.
        if (reimburseInfo_ZhiChu.getAuditorState().equals("0")) {
            ll_btn_container.setVisibility(View.VISIBLE);
        } else {
            ll_btn_container.setVisibility(View.GONE);
        }

        // Both conditions must hold to show the withdraw row; otherwise it is hidden.
        if (reimburseInfo_ZhiChu.getAuditorState().equals("1") && reimburseInfo_ZhiChu.getRegret().equals("1")) {
            rl_audit.setVisibility(View.VISIBLE);
        } else {
            rl_audit.setVisibility(View.GONE);
        }

        if (reimburseInfo_ZhiChu.getAuditorState().equals("0")) {
            ll_btn_container.setVisibility(View.VISIBLE);
        } else if (reimburseInfo_ZhiChu.getAuditorState().equals("1") && reimburseInfo_ZhiChu.getRegret().equals("1")) {
            rl_audit.setVisibility(View.VISIBLE);
        } else {
            rl_audit.setVisibility(View.GONE);
        }

        //显示附件列表
        ViewUtils.initAttachList(ReimburseZhiChuActivity.this, reimburseInfo_ZhiChu.getFileList(), ll_attach_list_container);
    }

    /**
     * 获取账单信息
     */
    private void getBillInfo() {
        // The loading dialog shown here is dismissed in the response callback, before the response
        // is checked.
        onShowLoadingDialog();
        UxueHttpClient.getInstance().getBillDetailInfo(billId, auditInfo.getBillTypeId(), new UxueCallback<String>(this, String.class) {
            @Override
            public void onUxueResponse(String response) {
                super.onUxueResponse(response);
                ReimburseZhiChuActivity.this.onDismissLoadingDialog();
                // On an empty response nothing is parsed and initView is not called, so the screen
                // keeps its layout defaults.
                if (!Utils.isEmptyRespone(response)) {
                    // initView runs only after this assignment, because it reads every field from
                    // the parsed bill.
                    ReimburseZhiChuActivity.this.reimburseInfo_ZhiChu = UxueJson.getObj(response, ReimburseInfo_ZhiChu.class);
                    ReimburseZhiChuActivity.this.initView();
                }
            }
        });
    }
}

/*
 * Loads one reimbursement bill from the server and shows it read-only, with controls for the
 * current reviewer to approve, reject or withdraw a decision. The AuditInfo passed in the intent
 * supplies the bill id and bill type. getBillInfo fetches the detail, and its response is parsed
 * into reimburseInfo_GongWuBaoXiao. initView then spreads that model over five lists, the text
 * fields and the attachment area. onClick reads the same model again for the bill type, so the
 * audit actions depend on the detail having loaded, and each action hands ViewUtils a callback
 * that closes this screen.
 */
package com.zenvaro.yswb.peking.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvaro.tools.adapter.recyclerview.MultiItemTypeAdapter;
import com.zenvaro.yswb.peking.R;

/**
 * Acts as the click listener for the title bar and the audit controls, and as the item listener
 * for the adapters; item clicks do nothing and long clicks return false, so the event is not
 * consumed.
 */
public class ReimburseGongWuBaoXiaoActivity extends BaseActivity implements View.OnClickListener,MultiItemTypeAdapter.OnItemClickListener{
    @ViewId(R.id.view_title)
    private TitleView titleView;
    @ViewId(R.id.tv_date)
    private TextView tv_date;
    @ViewId(R.id.tv_bumen)
    private TextView tv_bumen;
    @ViewId(R.id.tv_shengqing)
    private TextView tv_shengqing;
    @ViewId(R.id.tv_renshu)
    private TextView tv_renshu;
    @ViewId(R.id.tv_shiyi)
    private TextView tv_shiyi;
    @ViewId(R.id.rv_pay_detail_list_container)
    private RecyclerView rvPayDetailListView;
    @ViewId(R.id.rv_activity_detail_list_container)
    private RecyclerView rvActivityDetailListView;
    @ViewId(R.id.rv_person_detail_list_container)
    private RecyclerView rvPersonDetailListView;
    @ViewId(R.id.rv_cash_detail_list_container)
    private RecyclerView rvCashDetailListView;
    @ViewId(R.id.rv_progress_list_container)
    private RecyclerView rvProgressListView;
    @ViewId(R.id.tv_heji)
    private TextView tv_heji;
    @ViewId(R.id.tv_come_depart)
    private TextView tv_come_depart;
    @ViewId(R.id.tv_chongxiao)
    private TextView tv_chongxiao;
    @ViewId(R.id.tv_bufa)
    private TextView tv_bufa;
    @ViewId(R.id.tv_project_name)
    private TextView tv_project_name;
    @ViewId(R.id.tv_project_depart)
    private TextView tv_project_depart;
    @ViewId(R.id.tv_project_Code)
    private TextView tv_project_Code;
    @ViewId(R.id.rl_audit)
    private LinearLayout rl_audit;
    @ViewId(R.id.ll_btn_container)
    private LinearLayout ll_btn_container;
    @ViewId(R.id.btn_reject)
    private Button btn_reject;
    @ViewId(R.id.btn_ok)
    private Button btn_ok;
    @ViewId(R.id.ll_attach_list_container)
    private LinearLayout ll_attach_list_container;
    private UserInfo userInfo = YswbApplication.getInstance().getUserInfo();
    /**
     * Starts as an empty string until readIntent overwrites it with the id from the AuditInfo.
     */
    private String billId = "";
    private AuditInfo auditInfo;
    /**
     * Stays null until a non-empty detail response is parsed; initView and every branch of onClick
     * dereference it.
     */
    private ReimburseInfo_GongWuBaoXiao reimburseInfo_GongWuBaoXiao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimburse_detail_gongwubaoxiao;
    }

    @Override
    protected void readIntent() {
        // The caller must put an AuditInfo under the key "audit_info"; if it is absent, auditInfo
        // is null and the next line throws NullPointerException.
        auditInfo = (AuditInfo) getIntent().getSerializableExtra("audit_info");
        billId = auditInfo.getBillId();
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        titleView.setBackViewVisibility(View.VISIBLE);
        titleView.setTitle("公务/商务招待报销单详情");
        // Only starts the request; the fields and lists are filled later, from the response
        // callback.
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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_audit:
                // Withdraws the reviewer's earlier decision; rl_audit is made visible only in the
                // state branch of initView that allows it. The callback calls finish(), so the
                // screen closes whenever ViewUtils invokes it.
                ViewUtils.cancelAudit(ReimburseGongWuBaoXiaoActivity.this, billId,reimburseInfo_GongWuBaoXiao.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute()
                    {
                        finish();
                    }
                });
                break;
            case R.id.btn_reject:
                // Reject and approve have the same shape: bill id, bill type taken from the loaded
                // model, a callback that closes the screen, and null as the last argument.
                ViewUtils.auditReject(ReimburseGongWuBaoXiaoActivity.this,billId,reimburseInfo_GongWuBaoXiao.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        finish();
                    }
                },null);
                break;
            case R.id.btn_ok:
                ViewUtils.auditOk(ReimburseGongWuBaoXiaoActivity.this,billId,reimburseInfo_GongWuBaoXiao.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        finish();
                    }
                },null);
                break;
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, Object itemData, int position) {

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object itemData, int position) {
        return false;
    }

    private void initView(){
        //支付信息

        rvPayDetailListView.setLayoutManager(new ScrollLinearLayoutManager(ReimburseGongWuBaoXiaoActivity.this));
        // Each list section pairs a ScrollLinearLayoutManager with an adapter built straight over
        // a list from the model; the payment section reuses GongWuShengQingAdapter over
        // getDetailList.
        GongWuShengQingAdapter payDetailListAdapter = new GongWuShengQingAdapter(ReimburseGongWuBaoXiaoActivity.this,reimburseInfo_GongWuBaoXiao.getDetailList());
        rvPayDetailListView.setAdapter(payDetailListAdapter);
        payDetailListAdapter.setOnItemClickListener(this);

        //活动信息
        rvActivityDetailListView.setLayoutManager(new ScrollLinearLayoutManager(ReimburseGongWuBaoXiaoActivity.this));
        ActivityAdapter activityAdapter = new ActivityAdapter(ReimburseGongWuBaoXiaoActivity.this,reimburseInfo_GongWuBaoXiao.getActivityList());
        rvActivityDetailListView.setAdapter(activityAdapter);
        activityAdapter.setOnItemClickListener(this);

        //招待人员信息
        rvPersonDetailListView.setLayoutManager(new ScrollLinearLayoutManager(ReimburseGongWuBaoXiaoActivity.this));
        VisitorAdapter visitorAdapter = new VisitorAdapter(ReimburseGongWuBaoXiaoActivity.this,reimburseInfo_GongWuBaoXiao.getVisitorList());
        rvPersonDetailListView.setAdapter(visitorAdapter);
        visitorAdapter.setOnItemClickListener(this);

        //现金领取信息
        rvCashDetailListView.setLayoutManager(new ScrollLinearLayoutManager(ReimburseGongWuBaoXiaoActivity.this));
        // The cash-collection section is backed by getPayList through ZhiFuAdapter.
        ZhiFuAdapter zhiFuAdapter = new ZhiFuAdapter(ReimburseGongWuBaoXiaoActivity.this,reimburseInfo_GongWuBaoXiao.getPayList());
        rvCashDetailListView.setAdapter(zhiFuAdapter);
        zhiFuAdapter.setOnItemClickListener(this);

        //流程进行情况
        rvProgressListView.setLayoutManager(new ScrollLinearLayoutManager(ReimburseGongWuBaoXiaoActivity.this));
        // The progress list is the only one that gets no item listener.
        AuditProgressAdapter auditProgressAdapter = new AuditProgressAdapter(ReimburseGongWuBaoXiaoActivity.this,reimburseInfo_GongWuBaoXiao.getAuditList());
        rvProgressListView.setAdapter(auditProgressAdapter);

        // Keeps only the text before the first space, so a value "A B" shows "A"; the length check
        // matters for a value made only of spaces, which split turns into an empty array.
        if (reimburseInfo_GongWuBaoXiao.getBillDate()!=null&&reimburseInfo_GongWuBaoXiao.getBillDate().split(" ").length>0){
            tv_date.setText(reimburseInfo_GongWuBaoXiao.getBillDate().split(" ")[0]);
        }
        tv_bumen.setText(reimburseInfo_GongWuBaoXiao.getDepartName());
        tv_shengqing.setText(reimburseInfo_GongWuBaoXiao.getOperatorName());
        // Each amount is shown with a "¥" prefix after Utils.formatMoneyStr; the three amounts are
        // the total, the offset against loans and the reissued sum.
        tv_heji.setText("¥" + Utils.formatMoneyStr(reimburseInfo_GongWuBaoXiao.getMoneySum()));
        // The visitor count gets the suffix "人", so 3 is shown as "3人".
        tv_renshu.setText(reimburseInfo_GongWuBaoXiao.getVisitPnum()+"人");
        tv_shiyi.setText(reimburseInfo_GongWuBaoXiao.getReason());
        tv_come_depart.setText(reimburseInfo_GongWuBaoXiao.getVisitDepart());
        tv_chongxiao.setText("¥" + Utils.formatMoneyStr(reimburseInfo_GongWuBaoXiao.getLoanMoneySum()));
        tv_bufa.setText("¥" + Utils.formatMoneyStr(reimburseInfo_GongWuBaoXiao.getReissueSum()));
        tv_project_name.setText(reimburseInfo_GongWuBaoXiao.getProjectName());
        tv_project_depart.setText(reimburseInfo_GongWuBaoXiao.getProjectDepartName());
        tv_project_Code.setText(reimburseInfo_GongWuBaoXiao.getProjectNum());

        // Auditor state "0" reveals the approve/reject buttons; state "1" together with regret "1"
        // reveals the withdraw control instead.
        if(reimburseInfo_GongWuBaoXiao.getAuditorState().equals("0")){
            ll_btn_container.setVisibility(View.VISIBLE);
        }
        else if(reimburseInfo_GongWuBaoXiao.getAuditorState().equals("1")&&reimburseInfo_GongWuBaoXiao.getRegret().equals("1"))
        {
            rl_audit.setVisibility(View.VISIBLE);
        }
        else
        {
            // In every other state only rl_audit is hidden; ll_btn_container keeps whatever
            // visibility the layout gave it.
            rl_audit.setVisibility(View.GONE);
        }
        //附件
        ViewUtils.initAttachList(ReimburseGongWuBaoXiaoActivity.this, reimburseInfo_GongWuBaoXiao.getFileList(), ll_attach_list_container);
    }

    private void getBillInfo() {

        // The dialog is shown before the request, and the callback dismisses it.
        onShowLoadingDialog();
        UxueHttpClient.getInstance().getBillDetailInfo(billId, auditInfo.getBillTypeId(), new UxueCallback<String>(ReimburseGongWuBaoXiaoActivity.this, String.class) {

            @Override
            public void onUxueResponse(String response) {
                super.onUxueResponse(response);
                // Dismissing before the empty check means the dialog also closes on an empty
                // response, which then returns with the model still null and the views unfilled.
                onDismissLoadingDialog();
                if (Utils.isEmptyRespone(response))
                    return ;
                reimburseInfo_GongWuBaoXiao = UxueJson.getObj(response, ReimburseInfo_GongWuBaoXiao.class);
                // Must follow the assignment above, because initView reads the model field.
                initView();
            }
        });

    }
}

/*
 * Shows one abroad reimbursement bill and lets the user approve, reject or withdraw its audit.
 * readIntent takes the AuditInfo passed in, initControls sets the title and calls getBillInfo, and
 * the response callback parses the bill into reimburseInfo_ChuGuo and calls initView. initView
 * fills three lists (expense details, payments, audit progress), the text and money fields and the
 * attachments, then picks which action controls to show from the audit state. onClick reads that
 * parsed bill, so it depends on the request having finished first.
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

public class ReimburseChuGuoActivity extends BaseActivity implements View.OnClickListener, MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Read from the "audit_info" intent extra in readIntent. It supplies billId and the bill type
     * id for the detail request, so the extra must be present before initControls runs.
     */
    private AuditInfo auditInfo;

    @ViewId(R.id.view_title)
    private TitleView titleView;
    @ViewId(R.id.rv_progress_list_container)
    private RecyclerView rvProgressListView;
    @ViewId(R.id.rv_cash_detail_list_container)
    private RecyclerView rvCashDetailListView;
    @ViewId(R.id.rv_pay_detail_list_container)
    private RecyclerView rvPayDetailListView;
    @ViewId(R.id.btn_ok)
    private Button btn_ok;
    @ViewId(R.id.btn_reject)
    private Button btn_reject;
    @ViewId(R.id.ll_attach_list_container)
    private LinearLayout ll_attach_list_container;
    @ViewId(R.id.ll_btn_container)
    private LinearLayout ll_btn_container;
    @ViewId(R.id.rl_audit)
    private LinearLayout rl_audit;
    @ViewId(R.id.tv_date)
    private TextView tv_date;
    @ViewId(R.id.tv_bumen)
    private TextView tv_bumen;
    @ViewId(R.id.tv_shengqing)
    private TextView tv_shengqing;
    @ViewId(R.id.tv_shiyou)
    private TextView tv_shiyou;
    @ViewId(R.id.tv_zhichu_item)
    private TextView tv_zhichu_item;
    @ViewId(R.id.tv_chongxiao)
    private TextView tv_chongxiao;
    @ViewId(R.id.tv_bufa)
    private TextView tv_bufa;
    @ViewId(R.id.tv_heji)
    private TextView tv_heji;
    @ViewId(R.id.tv_sourcefoud)
    private TextView tv_sourcefoud;
    @ViewId(R.id.tv_project_name)
    private TextView tv_project_name;
    @ViewId(R.id.tv_project_depart)
    private TextView tv_project_depart;
    @ViewId(R.id.tv_project_Code)
    private TextView tv_project_Code;
    /**
     * Null until the response in getBillInfo is parsed. initView and every onClick branch read it.
     */
    private ReimburseInfo_ChuGuo reimburseInfo_ChuGuo;
    private UserInfo userInfo = YswbApplication.getInstance().getUserInfo();
    /**
     * Replaced in readIntent. It is the key for the detail request and for each audit action.
     */
    private String billId = "";
    @Override
    protected void readIntent() {
        auditInfo = (AuditInfo) getIntent().getSerializableExtra("audit_info");
        billId = auditInfo.getBillId();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimburse_detail_chuguo;
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        titleView.setBackViewVisibility(View.VISIBLE);
        titleView.setTitle("出国报销单详情");
        // Only starts the request. The views are filled later from the response callback through
        // initView.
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
        // Each branch takes the bill type id from the loaded bill, not from auditInfo, and passes
        // a callback that finishes this activity.
        switch (v.getId()){
            case R.id.rl_audit:
                ViewUtils.cancelAudit(this, billId, reimburseInfo_ChuGuo.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        ReimburseChuGuoActivity.this.finish();
                    }
                });
                break;
            case  R.id.btn_reject:
                ViewUtils.auditReject(this, billId, reimburseInfo_ChuGuo.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        ReimburseChuGuoActivity.this.finish();
                    }
                }, null);
                break;
            case R.id.btn_ok:
                ViewUtils.auditOk(this, billId, reimburseInfo_ChuGuo.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        ReimburseChuGuoActivity.this.finish();
                    }
                }, null);
                break;
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
        return false;
    }


    /**
     * 初始化报销详情列表
     */
    private void initView() {
        rvPayDetailListView.setLayoutManager(new ScrollLinearLayoutManager(ReimburseChuGuoActivity.this));
        ChuGuoAdapter adapter = new ChuGuoAdapter(ReimburseChuGuoActivity.this, reimburseInfo_ChuGuo.getDetailList());
        rvPayDetailListView.setAdapter(adapter);
        // Both list adapters use this activity as item listener, and its item click handlers do
        // nothing.
        adapter.setOnItemClickListener(this);

        rvCashDetailListView.setLayoutManager(new ScrollLinearLayoutManager(ReimburseChuGuoActivity.this));
        // The payment list comes from getPayList and is kept apart from the detail list, which
        // comes from getDetailList.
        ZhiFuAdapter zhiFuAdapter = new ZhiFuAdapter(ReimburseChuGuoActivity.this, reimburseInfo_ChuGuo.getPayList());
        rvCashDetailListView.setAdapter(zhiFuAdapter);
        zhiFuAdapter.setOnItemClickListener(this);

        rvProgressListView.setLayoutManager(new ScrollLinearLayoutManager(ReimburseChuGuoActivity.this));
        AuditProgressAdapter auditProgressAdapter = new AuditProgressAdapter(ReimburseChuGuoActivity.this, reimburseInfo_ChuGuo.getAuditList());
        rvProgressListView.setAdapter(auditProgressAdapter);

        // Shows only the text before the first space, so "A B" displays "A". The length check
        // matters for a value such as " ": split drops trailing empty strings and returns a
        // zero-length array, where index 0 would throw.
        if(reimburseInfo_ChuGuo.getBillDate()!=null && reimburseInfo_ChuGuo.getBillDate().split(" ").length>0){
            tv_date.setText(reimburseInfo_ChuGuo.getBillDate().split(" ")[0]);
        }

        tv_bumen.setText(reimburseInfo_ChuGuo.getDepartName());
        tv_shengqing.setText(reimburseInfo_ChuGuo.getOperatorName());

        tv_shiyou.setText(reimburseInfo_ChuGuo.getReason());
        tv_zhichu_item.setText(reimburseInfo_ChuGuo.getReimName());
        tv_sourcefoud.setText(reimburseInfo_ChuGuo.getSourcefund());

        // The three money fields share one format: a "¥" prefix plus Utils.formatMoneyStr applied
        // to the raw value from the bill.
        tv_chongxiao.setText("¥" + Utils.formatMoneyStr(reimburseInfo_ChuGuo.getLoanMoneySum()));
        tv_bufa.setText("¥" + Utils.formatMoneyStr(reimburseInfo_ChuGuo.getReissueSum()));

        tv_heji.setText("¥" + Utils.formatMoneyStr(reimburseInfo_ChuGuo.getMoneySum()));
        tv_project_name.setText(reimburseInfo_ChuGuo.getProjectName());
        tv_project_depart.setText(reimburseInfo_ChuGuo.getProjectDepartName());
        tv_project_Code.setText(reimburseInfo_ChuGuo.getProjectNum());

        // State "0" reveals the approve/reject container. State "1" with regret "1" reveals the
        // withdraw control, and getRegret is compared only when the state is "1". Any other case
        // hides the withdraw control and leaves the button container as the layout set it.
        if (reimburseInfo_ChuGuo.getAuditorState().equals("0")) {
            ll_btn_container.setVisibility(View.VISIBLE);
        } else if (reimburseInfo_ChuGuo.getAuditorState().equals("1") && reimburseInfo_ChuGuo.getRegret().equals("1")) {
            rl_audit.setVisibility(View.VISIBLE);
        } else {
            rl_audit.setVisibility(View.GONE);
        }


        // ViewUtils builds the attachment entries from the bill's file list inside the given
        // container.
        ViewUtils.initAttachList(ReimburseChuGuoActivity.this,reimburseInfo_ChuGuo.getFileList(),ll_attach_list_container);
    }

    /**
     * 获取报销单详情信息
     */
    private void getBillInfo() {
        // The dialog is dismissed in onUxueResponse before the emptiness check. An empty response
        // therefore clears it without filling any views.
        onShowLoadingDialog();
        UxueHttpClient.getInstance().getBillDetailInfo(billId, auditInfo.getBillTypeId(), new UxueCallback<String>(this, String.class) {
            @Override
            public void onUxueResponse(String response) {
                super.onUxueResponse(response);
                onDismissLoadingDialog();
                // Parsing and initView happen only for a non-empty response, so otherwise
                // reimburseInfo_ChuGuo stays null.
                if (!Utils.isEmptyRespone(response)) {
                    reimburseInfo_ChuGuo = UxueJson.getObj(response, ReimburseInfo_ChuGuo.class);
                    initView();
                }
            }
        });
    }
}

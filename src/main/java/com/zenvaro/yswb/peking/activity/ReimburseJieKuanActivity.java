/*
 * Shows one bill's detail so the current user can audit it. readIntent takes the AuditInfo extra
 * and its bill id, and initControls sets the title and calls getBillInfo. getBillInfo's response
 * is parsed into reimburseInfo_JieKuan and rendered by initView, which fills three lists, the
 * header text fields and the attachment list, and picks which audit controls appear. The click
 * handler passes the bill id and the loaded bill type to ViewUtils to withdraw, reject or approve,
 * and each call finishes the screen through its callback.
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

public class ReimburseJieKuanActivity extends BaseActivity implements View.OnClickListener, MultiItemTypeAdapter.OnItemClickListener {

    @ViewId(R.id.view_title)
    private TitleView titleView;

    @ViewId(R.id.rl_audit)
    private LinearLayout rl_audit;

    @ViewId(R.id.ll_btn_container)
    private LinearLayout ll_btn_container;
    @ViewId(R.id.btn_reject)
    private Button btn_reject;
    @ViewId(R.id.btn_ok)
    private Button btn_ok;

    @ViewId(R.id.tv_date)
    private TextView tv_date;
    @ViewId(R.id.tv_bumen)
    private TextView tv_bumen;
    @ViewId(R.id.tv_shengqing)
    private TextView tv_shengqing;
    @ViewId(R.id.tv_heji)
    private TextView tv_heji;
    @ViewId(R.id.tv_is_need)
    private TextView tv_is_need;
    @ViewId(R.id.tv_jiekuan)
    private TextView tv_jiekuan;

    @ViewId(R.id.rv_pay_detail_list_container)
    private RecyclerView rvPayDetailListView;

    @ViewId(R.id.rv_cash_detail_list_container)
    private RecyclerView rvCashDetailListView;

    @ViewId(R.id.rv_progress_list_container)
    private RecyclerView rvProgressListView;
    @ViewId(R.id.tv_project_name)
    private TextView tv_project_name;
    @ViewId(R.id.tv_project_depart)
    private TextView tv_project_depart;

    @ViewId(R.id.tv_project_Code)
    private TextView tv_project_Code;

    /**
     * Parsed bill detail, shared by initView and every onClick branch; it stays null until
     * getBillInfo's response has been parsed.
     */
    private ReimburseInfo_JieKuan reimburseInfo_JieKuan;

    private UserInfo userInfo = YswbApplication.getInstance().getUserInfo();

    private AuditInfo auditInfo;
    /**
     * Starts empty and is replaced in readIntent; it is sent with the detail request and with
     * every audit action.
     */
    private String billId = "";
    @ViewId(R.id.ll_attach_list_container)
    private LinearLayout ll_attach_list_container;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimburse_detail_jiekuan;
    }

    @Override
    protected void readIntent() {
        // The launching Intent must carry a Serializable AuditInfo under "audit_info", because the
        // next line dereferences it to read the bill id.
        auditInfo = (AuditInfo) getIntent().getSerializableExtra("audit_info");
        billId = auditInfo.getBillId();
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        titleView.setBackViewVisibility(View.VISIBLE);
        titleView.setTitle("请款单详情");

        // Relies on auditInfo and billId, so readIntent must already have run.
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
        // Every branch reads the bill type from reimburseInfo_JieKuan, so these actions need the
        // detail response to have been parsed first; the anonymous callback closes this screen
        // whenever ViewUtils invokes it.
        switch (v.getId()) {
            case R.id.rl_audit:
                ViewUtils.cancelAudit(ReimburseJieKuanActivity.this, billId, reimburseInfo_JieKuan.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        finish();
                    }
                });
                break;
            case R.id.btn_reject:
                ViewUtils.auditReject(ReimburseJieKuanActivity.this, billId, reimburseInfo_JieKuan.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        finish();
                    }
                }, null);
                break;
            case R.id.btn_ok:
                ViewUtils.auditOk(ReimburseJieKuanActivity.this, billId, reimburseInfo_JieKuan.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        finish();
                    }
                }, null);
                break;
        }
    }

    /**
     * Called only from the response handler, after reimburseInfo_JieKuan is set; each RecyclerView
     * gets its ScrollLinearLayoutManager before its adapter.
     */
    private void initView() {
        //设置布局管理器
        rvPayDetailListView.setLayoutManager(new ScrollLinearLayoutManager(ReimburseJieKuanActivity.this));
        //配置adapter
        JieKuanAdapter detailAdapter = new JieKuanAdapter(ReimburseJieKuanActivity.this, reimburseInfo_JieKuan.getDetailList());
        rvPayDetailListView.setAdapter(detailAdapter);
        // This activity handles item clicks for the detail and pay lists, but onItemClick does
        // nothing and onItemLongClick returns false; the progress list gets no listener.
        detailAdapter.setOnItemClickListener(this);

        rvCashDetailListView.setLayoutManager(new ScrollLinearLayoutManager(ReimburseJieKuanActivity.this));
        ZhiFuAdapter zhiFuAdapter = new ZhiFuAdapter(ReimburseJieKuanActivity.this, reimburseInfo_JieKuan.getPayList());
        rvCashDetailListView.setAdapter(zhiFuAdapter);
        zhiFuAdapter.setOnItemClickListener(this);

        rvProgressListView.setLayoutManager(new ScrollLinearLayoutManager(ReimburseJieKuanActivity.this));
        AuditProgressAdapter auditProgressAdapter = new AuditProgressAdapter(ReimburseJieKuanActivity.this, reimburseInfo_JieKuan.getAuditList());
        rvProgressListView.setAdapter(auditProgressAdapter);

        // Only the text before the first space is shown, so "A B" displays "A". split drops
        // trailing empty strings, so a value made only of spaces yields an empty array, and the
        // length check keeps index 0 from throwing.
        if (reimburseInfo_JieKuan.getBillDate()!=null){
            if (reimburseInfo_JieKuan.getBillDate().split(" ").length>0)
                tv_date.setText(reimburseInfo_JieKuan.getBillDate().split(" ")[0]);
        }
        tv_bumen.setText(reimburseInfo_JieKuan.getDepartName());
        tv_shengqing.setText(reimburseInfo_JieKuan.getOperatorName());
        // The currency sign is added here, in front of whatever formatMoneyStr returns.
        tv_heji.setText("¥" + Utils.formatMoneyStr(reimburseInfo_JieKuan.getMoneySum()));
        tv_is_need.setText(reimburseInfo_JieKuan.getIsBudget());
        tv_jiekuan.setText(reimburseInfo_JieKuan.getReason());

        tv_project_name.setText(reimburseInfo_JieKuan.getProjectName());
        tv_project_depart.setText(reimburseInfo_JieKuan.getProjectDepartName());
        tv_project_Code.setText(reimburseInfo_JieKuan.getProjectNum());


        // State "0" shows the reject and approve buttons, and state "1" with regret "1" shows the
        // withdraw row; any other combination hides the withdraw row. The first branch leaves
        // rl_audit as the layout set it. AuditorState must be non-null, and Regret must be
        // non-null when the state is "1".
        if (reimburseInfo_JieKuan.getAuditorState().equals("0")) {
            ll_btn_container.setVisibility(View.VISIBLE);
        } else if (reimburseInfo_JieKuan.getAuditorState().equals("1") && reimburseInfo_JieKuan.getRegret().equals("1")) {
            rl_audit.setVisibility(View.VISIBLE);
        } else {
            rl_audit.setVisibility(View.GONE);
        }

        //展示附件列表
        ViewUtils.initAttachList(ReimburseJieKuanActivity.this, reimburseInfo_JieKuan.getFileList(), ll_attach_list_container);
    }

    private void getBillInfo() {
        onShowLoadingDialog();
        // The request takes the bill type from the intent's AuditInfo; the audit actions later
        // take it from the parsed detail instead.
        UxueHttpClient.getInstance().getBillDetailInfo(billId, auditInfo.getBillTypeId(), new UxueCallback<String>(ReimburseJieKuanActivity.this, String.class) {
            @Override
            public void onUxueResponse(String data) {
                super.onUxueResponse(data);
                onDismissLoadingDialog();
                // The dialog is dismissed before the check, so an empty response clears it but
                // leaves the model null and the views unfilled.
                if (!Utils.isEmptyRespone(data)) {
                    reimburseInfo_JieKuan = UxueJson.getObj(data, ReimburseInfo_JieKuan.class);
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

/*
 * Loads one pre-approval application for a hospitality visit from the server and shows it
 * read-only, with controls for the reviewer to approve, reject or withdraw. The bill id and type
 * come from the AuditInfo in the intent. getBillInfo requests the detail and parses it into
 * reimburseInfo_GongWuShengQing, and initView fills three lists, the text fields and the
 * attachments from that model. Before the activity list is bound, initActivityInfo sets a
 * hide-detail flag on each of its items. onClick takes the bill type from the loaded model, so the
 * audit actions rely on the response having arrived.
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

import java.util.List;

/**
 * Serves as its own click listener and adapter item listener; item clicks do nothing and long
 * clicks return false.
 */
public class ReimburseGongWuShengQingActivity extends BaseActivity implements View.OnClickListener,MultiItemTypeAdapter.OnItemClickListener{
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
    @ViewId(R.id.rv_progress_list_container)
    private RecyclerView rvProgressListView;
    @ViewId(R.id.tv_sum)
    private TextView tv_sum;
    @ViewId(R.id.tv_visit_depart)
    private TextView tv_visit_depart;
    @ViewId(R.id.tv_project_name)
    private TextView tv_project_name;
    @ViewId(R.id.tv_project_depart)
    private TextView tv_project_depart;
    @ViewId(R.id.tv_project_Code)
    private TextView tv_project_Code;
    @ViewId(R.id.rl_audit)
    private LinearLayout rl_audit;
    @ViewId(R.id.btn_reject)
    private Button btn_reject;
    @ViewId(R.id.btn_ok)
    private Button btn_ok;
    @ViewId(R.id.ll_attach_list_container)
    private LinearLayout ll_attach_list_container;
    @ViewId(R.id.ll_btn_container)
    private LinearLayout ll_btn_container;
    @ViewId(R.id.tv_zhichu)
    private TextView tv_zhichu;
    private UserInfo userInfo = YswbApplication.getInstance().getUserInfo();
    /**
     * Empty until readIntent copies the id from the AuditInfo.
     */
    private String billId = "";
    private AuditInfo auditInfo;
    /**
     * Null until a non-empty response has been parsed; initView, initActivityInfo and onClick all
     * read it.
     */
    private ReimburseInfo_GongWuShengQing reimburseInfo_GongWuShengQing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimburse_detail_gongwushenqing;
    }

    @Override
    protected void readIntent() {
        // Requires an AuditInfo extra under "audit_info"; without it the next line throws
        // NullPointerException.
        auditInfo = (AuditInfo) getIntent().getSerializableExtra("audit_info");
        billId = auditInfo.getBillId();
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        titleView.setBackViewVisibility(View.VISIBLE);
        titleView.setTitle("公务接待事前申请详情");
        // Starts the network request; the views are populated only once its callback runs.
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
                // The callback finishes the activity, so the detail screen closes when ViewUtils
                // invokes it after the withdrawal.
                ViewUtils.cancelAudit(ReimburseGongWuShengQingActivity.this, billId,reimburseInfo_GongWuShengQing.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute()
                    {
                        finish();
                    }
                });
                break;
            case R.id.btn_reject:
                // Reject and approve pass the bill id, the bill type from the model, a closing
                // callback and null.
                ViewUtils.auditReject(ReimburseGongWuShengQingActivity.this,billId,reimburseInfo_GongWuShengQing.getBillTypeId(), new OnNoParmCallback() {
                    @Override
                    public void execute() {
                        finish();
                    }
                },null);
                break;
            case R.id.btn_ok:
                ViewUtils.auditOk(ReimburseGongWuShengQingActivity.this,billId,reimburseInfo_GongWuShengQing.getBillTypeId(), new OnNoParmCallback() {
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

    /**
     * Mutates the model's own activity items in place, setting hideDetail to true on each one;
     * what the flag changes in the rows is left to ActivityAdapter.
     */
    private void initActivityInfo(){
        List<ActivityInfo_GongWuShengQing> activityInfoList = reimburseInfo_GongWuShengQing.getActivityList();
        for (ActivityInfo_GongWuShengQing activityInfo:activityInfoList) {
            activityInfo.setHideDetail(true);
        }
    }

    /**
     * The order inside this method matters for the activity section: the flags are set before the
     * adapter is built over the same list.
     */
    private void initView(){
        //支付信息

        rvPayDetailListView.setLayoutManager(new ScrollLinearLayoutManager(ReimburseGongWuShengQingActivity.this));
        // The payment section binds getDetailList through GongWuShengQingAdapter; like the other
        // lists, it uses the model's list directly.
        GongWuShengQingAdapter payDetailListAdapter = new GongWuShengQingAdapter(ReimburseGongWuShengQingActivity.this,reimburseInfo_GongWuShengQing.getDetailList());
        rvPayDetailListView.setAdapter(payDetailListAdapter);
        payDetailListAdapter.setOnItemClickListener(this);

        //活动信息
        initActivityInfo();
        rvActivityDetailListView.setLayoutManager(new ScrollLinearLayoutManager(ReimburseGongWuShengQingActivity.this));
        ActivityAdapter activityAdapter = new ActivityAdapter(ReimburseGongWuShengQingActivity.this,reimburseInfo_GongWuShengQing.getActivityList());
        rvActivityDetailListView.setAdapter(activityAdapter);
        activityAdapter.setOnItemClickListener(this);

        //流程进行情况
        rvProgressListView.setLayoutManager(new ScrollLinearLayoutManager(ReimburseGongWuShengQingActivity.this));
        // The progress list is bound without an item listener.
        AuditProgressAdapter auditProgressAdapter = new AuditProgressAdapter(ReimburseGongWuShengQingActivity.this,reimburseInfo_GongWuShengQing.getAuditList());
        rvProgressListView.setAdapter(auditProgressAdapter);

        // Shows the part of the date before the first space; "A B" becomes "A". A value of only
        // spaces splits to an empty array, which the length check skips.
        if (reimburseInfo_GongWuShengQing.getBillDate()!=null&&reimburseInfo_GongWuShengQing.getBillDate().split(" ").length>0){
            tv_date.setText(reimburseInfo_GongWuShengQing.getBillDate().split(" ")[0]);
        }
        tv_bumen.setText(reimburseInfo_GongWuShengQing.getDepartName());
        tv_shengqing.setText(reimburseInfo_GongWuShengQing.getOperatorName());
        tv_shiyi.setText(reimburseInfo_GongWuShengQing.getReason());
        tv_visit_depart.setText(reimburseInfo_GongWuShengQing.getVisitDepart());
        // The total is shown as "¥" plus Utils.formatMoneyStr of the raw string.
        tv_sum.setText("¥" + Utils.formatMoneyStr(reimburseInfo_GongWuShengQing.getMoneySum()));
        // The visitor count is suffixed with "人", so 5 shows "5人".
        tv_renshu.setText(reimburseInfo_GongWuShengQing.getVisitPnum()+"人");
        tv_project_name.setText(reimburseInfo_GongWuShengQing.getProjectName());
        tv_project_depart.setText(reimburseInfo_GongWuShengQing.getProjectDepartName());
        tv_project_Code.setText(reimburseInfo_GongWuShengQing.getProjectNum());

        // State "0" shows the approve/reject buttons; state "1" with regret "1" shows the withdraw
        // control; any other state hides only the withdraw control.
        if(reimburseInfo_GongWuShengQing.getAuditorState().equals("0")){
            ll_btn_container.setVisibility(View.VISIBLE);
        }
        else if(reimburseInfo_GongWuShengQing.getAuditorState().equals("1")&&reimburseInfo_GongWuShengQing.getRegret().equals("1"))
        {
            rl_audit.setVisibility(View.VISIBLE);
        }
        else
        {
            rl_audit.setVisibility(View.GONE);
        }
        //附件
        ViewUtils.initAttachList(ReimburseGongWuShengQingActivity.this, reimburseInfo_GongWuShengQing.getFileList(), ll_attach_list_container);
    }

    private void getBillInfo() {

        // Shown before the request and dismissed first thing in the response callback.
        onShowLoadingDialog();
        UxueHttpClient.getInstance().getBillDetailInfo(billId, auditInfo.getBillTypeId(), new UxueCallback<String>(ReimburseGongWuShengQingActivity.this, String.class) {

            @Override
            public void onUxueResponse(String response) {
                super.onUxueResponse(response);
                // The dismissal happens before the empty check, so an empty response closes the
                // dialog and returns without filling the screen.
                onDismissLoadingDialog();
                if (Utils.isEmptyRespone(response))
                    return ;
                reimburseInfo_GongWuShengQing = UxueJson.getObj(response, ReimburseInfo_GongWuShengQing.class);
                // Called after the assignment because initView and initActivityInfo read the
                // field.
                initView();
            }
        });

    }
}

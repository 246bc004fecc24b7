/*
 * Screen that shows one travel-expense reimbursement bill for review. readIntent takes the
 * AuditInfo from the "audit_info" extra. initControls sets the title and calls getBillInfo, which
 * fetches the bill detail by id and type under a loading dialog. The response is parsed into
 * reimburseInfo_ChaiLv, and initView then fills three recycler lists, the text fields and the
 * attachments. Cancel-audit, reject and approve clicks pass the bill id and type to ViewUtils and
 * finish the activity in the callback. reimburseInfo_ChaiLv is set only when the detail response
 * arrives, and both initView and the click handlers read it.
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
 * 类功能描述:差旅费报销预览
 */

public class ReimburseChaiLvActivity extends BaseActivity implements View.OnClickListener, MultiItemTypeAdapter.OnItemClickListener {

	@ViewId(R.id.view_title)
	private TitleView titleView;

	@ViewId(R.id.rv_pay_detail_list_container)
	private RecyclerView rvPayDetailListView;

	@ViewId(R.id.rv_cash_detail_list_container)
	private RecyclerView rvCashDetailListView;
	@ViewId(R.id.rv_progress_list_container)
	private RecyclerView rvProgressListView;
	@ViewId(R.id.rl_audit)
	private LinearLayout rl_audit;

	@ViewId(R.id.ll_btn_container)
	private LinearLayout ll_btn_container;

	@ViewId(R.id.btn_reject)
	private Button btn_reject;

	@ViewId(R.id.btn_ok)
	private Button btn_ok;


	private UserInfo userInfo = YswbApplication.getInstance().getUserInfo();

	@ViewId(R.id.tv_date)
	private TextView tv_date;
	@ViewId(R.id.tv_bumen)
	private TextView tv_bumen;
	@ViewId(R.id.tv_shengqing)
	private TextView tv_shengqing;
	@ViewId(R.id.tv_heji)
	private TextView tv_heji;
	@ViewId(R.id.tv_shiyou)
	private TextView tv_shiyou;
	@ViewId(R.id.tv_special)
	private TextView tv_special;
	@ViewId(R.id.tv_zhichu_item)
	private TextView tv_zhichu_item;
	@ViewId(R.id.tv_sourcefoud)
	private TextView tv_sourcefoud;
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
	@ViewId(R.id.ll_attach_list_container)
	private LinearLayout ll_attach_list_container;
	@ViewId(R.id.tv_day)
	private TextView tv_day;

	private AuditInfo auditInfo;
	/**
	 * Empty until readIntent replaces it with the bill id from the AuditInfo.
	 */
	private String billId = "";
	private ReimburseInfo_ChaiLv reimburseInfo_ChaiLv;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_reimburse_detail_chailv;
	}

	@Override
	protected void readIntent() {
		// Only the bill id is copied out. The fetch reads the bill type from auditInfo, while the
		// audit actions take the type from the loaded detail.
		auditInfo = (AuditInfo) getIntent().getSerializableExtra("audit_info");
		billId = auditInfo.getBillId();
	}

	@Override
	protected void initControls(Bundle savedInstanceState) {
		titleView.setBackViewVisibility(View.VISIBLE);
		titleView.setTitle("差旅报销单详情");

		// Starts the request; the fields and lists stay unfilled until the response callback runs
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
		switch (v.getId()) {
			case R.id.rl_audit:
				// Each audit action gets a callback that finishes this activity once ViewUtils
				// runs it.
				ViewUtils.cancelAudit(ReimburseChaiLvActivity.this, billId, reimburseInfo_ChaiLv.getBillTypeId(), new OnNoParmCallback() {
					@Override
					public void execute() {
						finish();
					}
				});
				break;

			case R.id.btn_reject:
				ViewUtils.auditReject(ReimburseChaiLvActivity.this, billId, reimburseInfo_ChaiLv.getBillTypeId(), new OnNoParmCallback() {
					@Override
					public void execute() {
						finish();
					}
				}, null);

				break;
			case R.id.btn_ok:
				ViewUtils.auditOk(ReimburseChaiLvActivity.this, billId, reimburseInfo_ChaiLv.getBillTypeId(), new OnNoParmCallback() {
					@Override
					public void execute() {
						finish();
					}
				}, null);


				break;
		}
	}


	/**
	 * Called only from the detail response callback, after reimburseInfo_ChaiLv has been parsed.
	 */
	private void initView() {
		/*****支付明细清单****/
		rvPayDetailListView
				.setLayoutManager(new ScrollLinearLayoutManager(this));
		// The payment list is backed by getDetailList and the cash list by getPayList. Both
		// adapters send item clicks to this activity, whose handlers do nothing; the progress
		// adapter gets no click listener.
		ChaiLvAdapter adapter = new ChaiLvAdapter(
				this, reimburseInfo_ChaiLv.getDetailList());

		rvPayDetailListView.setAdapter(adapter);
		adapter.setOnItemClickListener(this);
		/*****现金明细清单****/
		rvCashDetailListView
				.setLayoutManager(new ScrollLinearLayoutManager(this));
		ZhiFuAdapter zhifuAdapter = new ZhiFuAdapter(
				this, reimburseInfo_ChaiLv.getPayList());
		rvCashDetailListView.setAdapter(zhifuAdapter);
		zhifuAdapter.setOnItemClickListener(this);
		/*****审批进度****/
		rvProgressListView
				.setLayoutManager(new ScrollLinearLayoutManager(this));
		AuditProgressAdapter auditProgressAdapter = new AuditProgressAdapter(ReimburseChaiLvActivity.this, reimburseInfo_ChaiLv.getAuditList());
		rvProgressListView.setAdapter(auditProgressAdapter);

		// Shows only the text before the first space. A value made only of spaces splits into zero
		// parts, so the length check skips it and the field keeps its layout text.
		if (reimburseInfo_ChaiLv.getBillDate() != null && reimburseInfo_ChaiLv.getBillDate().split(" ").length > 0) {
			tv_date.setText(reimburseInfo_ChaiLv.getBillDate().split(" ")[0]);
		}

		tv_bumen.setText(reimburseInfo_ChaiLv.getDepartName());
		tv_shengqing.setText(reimburseInfo_ChaiLv.getOperatorName());
		// Each money field is formatted by Utils.formatMoneyStr and prefixed with a yen sign.
		tv_heji.setText("¥" + Utils.formatMoneyStr(reimburseInfo_ChaiLv.getMoneySum()));

		tv_shiyou.setText(reimburseInfo_ChaiLv.getReason());
		tv_special.setText(reimburseInfo_ChaiLv.getSpecialConsiderations());
		tv_zhichu_item.setText(reimburseInfo_ChaiLv.getReimName());
		tv_sourcefoud.setText(reimburseInfo_ChaiLv.getSourcefund());
		tv_chongxiao.setText("¥" + Utils.formatMoneyStr(reimburseInfo_ChaiLv.getLoanMoneySum()));
		tv_bufa.setText("¥" + Utils.formatMoneyStr(reimburseInfo_ChaiLv.getReissueSum()));
		tv_project_name.setText(reimburseInfo_ChaiLv.getProjectName());
		tv_project_depart.setText(reimburseInfo_ChaiLv.getProjectDepartName());
		tv_project_Code.setText(reimburseInfo_ChaiLv.getProjectNum());
		// Auditor state "0" shows the approve and reject buttons. State "1" together with regret
		// "1" shows the cancel-audit row, and any other case hides that row. The button container
		// is only ever made visible, never hidden, and both strings are compared with equals, so
		// they must be non-null.
		if (reimburseInfo_ChaiLv.getAuditorState().equals("0")){
			ll_btn_container.setVisibility(View.VISIBLE);
		}else if (reimburseInfo_ChaiLv.getAuditorState().equals("1")
				&&reimburseInfo_ChaiLv.getRegret().equals("1")){
			rl_audit.setVisibility(View.VISIBLE);
		}else {
			rl_audit.setVisibility(View.GONE);
		}
		ViewUtils.initAttachList(this, reimburseInfo_ChaiLv.getFileList(), ll_attach_list_container);


	}


	/**
	 * 获得单据信息
	 */
	private void getBillInfo() {
		// The dialog is shown before the request and dismissed in the callback before the
		// emptiness check, so an empty response also closes it.
		onShowLoadingDialog();
		UxueHttpClient.getInstance().getBillDetailInfo(billId, auditInfo.getBillTypeId(),
				new UxueCallback<String>(ReimburseChaiLvActivity.this, String.class) {
					@Override
					public void onUxueResponse(String response) {
						super.onUxueResponse(response);
						onDismissLoadingDialog();
						// An empty response leaves reimburseInfo_ChaiLv unset and the screen
						// unfilled.
						if (Utils.isEmptyRespone(response))
							return;
						reimburseInfo_ChaiLv = UxueJson.getObj(response, ReimburseInfo_ChaiLv.class);

						initView();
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
}

/*
 * Shows a paged list of pending approval items for one bill type, with a keyword filter, start and
 * end time filters, per-row checkboxes, a select-all box and batch approval. Every load goes
 * through search(), which hides the keyboard and calls fetchDatas(). The response replaces or
 * extends mDatas, the list shared with the adapter, and then updates the pending count title and
 * posts ChangeAuditNumEvent. onRefresh resets paging and the list before fetching. It runs on
 * pull-to-refresh, on the search and audit buttons, on AuditEvent and AuditCancelEvent from the
 * bus, and in the same way after a batch approval. AuditCheckEvent only re-derives the select-all
 * icon, and the bus subscriptions made in initContentView are removed in onDestroy.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.zenvaro.tools.adapter.recyclerview.MultiItemTypeAdapter;
import com.zenvaro.tools.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zenvaro.tools.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.zenvaro.yswb.peking.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AuditingFragment extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener,
        MultiItemTypeAdapter.OnItemClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @ViewId(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @ViewId(R.id.list_content)
    protected RecyclerView contentView;

    /**
     * Bill type read from the fragment arguments; it is passed both to AuditAdapter and to every
     * list request.
     */
    private String billType;
    /**
     * Next page to request; onRefresh and batch approval reset it to 1, and fetchDatas advances it
     * only when a page comes back at or above its row threshold.
     */
    private int page = 1;
    private LoadMoreWrapper mLoadMoreWrapper;
    private EmptyWrapper emptyWrapper;
    private String keyword = "";
    /**
     * Rows shown by the list. AuditAdapter holds this same list, so it is cleared and filled in
     * place and changes are then announced through mLoadMoreWrapper.
     */
    private List<AuditInfo> mDatas = new ArrayList<>();
    // 报销时间筛选条件
    private String startTime = "";
    private String endTime = "";

    @ViewId(R.id.audit_title)
    private TextView audit_title;
    /**
     * Pending count shown in the title. It keeps its previous value when a response has no rows,
     * so a reload sets it back to 0 first.
     */
    private int total = 0;
    @ViewId(R.id.btn_audit)
    protected Button btn_audit;
    @ViewId(R.id.btn_audit_all)
    protected Button btn_audit_all;

    @ViewId(R.id.keyword_view)
    protected EditText keyword_view;
    @ViewId(R.id.btn_search)
    protected Button btn_search;
    @ViewId(R.id.ll_filter_container)
    protected LinearLayout ll_filter_container;
    @ViewId(R.id.tv_wrap)
    protected TextView tv_wrap;
    @ViewId(R.id.tv_wrap_title)
    protected TextView tv_wrap_title;
    @ViewId(R.id.ll_select_start_time)
    private LinearLayout ll_select_start_time;
    @ViewId(R.id.ll_select_end_time)
    private LinearLayout ll_select_end_time;
    @ViewId(R.id.tv_start)
    private TextView tv_start;

    @ViewId(R.id.ll_check_all_container)
    private LinearLayout ll_check_all_container;
    @ViewId(R.id.iv_check_all)
    private ImageView iv_check_all;
    @ViewId(R.id.ll_check_all)
    private LinearLayout ll_check_all;
    /**
     * Select-all state behind iv_check_all; the select-all click flips it, AuditCheckEvent
     * recomputes it and every non-empty fetch response resets it to false.
     */
    private boolean isFullChecked = false;
    @ViewId(R.id.tv_end)
    private TextView tv_end;
    public static final int NOTIFY_ID = 100;
    private Disposable subscriptionAuditEvent;
    private Disposable subscriptionAuditCancelEvent;
    private Disposable subscriptionAuditCheckEvent;
    /**
     * Last picked start and end times, kept as Calendars so the picker reopens on them;
     * initControls sets both to the current time.
     */
    private Calendar startTimeDate;
    private Calendar endTimeDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Removes the three bus subscriptions and nulls the fields, so the null checks in
     * initContentView would subscribe afresh if it ran again.
     */
    public void unSubscribeEvent() {

        RxBus.getDefault().remove(subscriptionAuditEvent);
        RxBus.getDefault().remove(subscriptionAuditCancelEvent);
        RxBus.getDefault().remove(subscriptionAuditCheckEvent);
        subscriptionAuditEvent = null;
        subscriptionAuditCancelEvent = null;
        subscriptionAuditCheckEvent = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribeEvent();
    }

    @Override
    protected void readIntent() {
        // The fragment must be created with arguments, since getArguments() returns null otherwise
        // and this line throws.
        billType = getArguments().getString("bill_type");
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        startTimeDate = Calendar.getInstance();
        endTimeDate = Calendar.getInstance();
        initSwipeRefreshLayout();
        initContentView();
        // Loads the first page right away; fetchDatas reads the keyword box and sends the
        // still-empty start and end times.
        search();
    }

    @Override
    protected void setListeners() {
        tv_wrap.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        btn_audit.setOnClickListener(this);
        ll_select_start_time.setOnClickListener(this);
        ll_select_end_time.setOnClickListener(this);
        ll_check_all.setOnClickListener(this);
        btn_audit_all.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auditing;
    }

    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Stacks AuditAdapter inside EmptyWrapper, which shows default_empty_course when there are no
     * rows, inside LoadMoreWrapper, which adds the default_loading footer. Only the outer wrapper
     * is set on the RecyclerView, so data changes are announced through it.
     */
    private void initContentView() {
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        AuditAdapter mAdapter = new AuditAdapter(getContext(), mDatas, this, billType);
        mAdapter.setOnItemClickListener(this);
        emptyWrapper = new EmptyWrapper<>(mAdapter);
        emptyWrapper.setEmptyView(R.layout.default_empty_course);
        mLoadMoreWrapper = new LoadMoreWrapper<>(emptyWrapper);
        mLoadMoreWrapper.setLoadMoreView(LayoutInflater.from(getContext()).inflate(R.layout.default_loading, contentView, false));
        mLoadMoreWrapper.setOnLoadMoreListener(this);
        // The footer stays hidden until onLoadMoreRequested shows it, and each fetch response
        // hides it again.
        mLoadMoreWrapper.hide();
        contentView.setAdapter(mLoadMoreWrapper);

        // The null checks keep a second run from adding duplicate bus subscriptions; approval and
        // cancel events both lead to a full reload via onRefresh.
        if (subscriptionAuditEvent == null) {
            subscriptionAuditEvent = RxBus.getDefault()
                    .toObservable(AuditEvent.class)
                    .subscribeWith(new RxBusDisposable<AuditEvent>() {
                        @Override
                        protected void onEvent(AuditEvent event) {
                            Logcat.d("收到总线消息[AuditEvent]-AuditingFragment");
                            AuditingFragment.this.onRefresh();
                        }
                    });
            RxBus.getDefault().add(subscriptionAuditEvent);
        }

        if (subscriptionAuditCancelEvent == null) {
            subscriptionAuditCancelEvent = RxBus.getDefault()
                    .toObservable(AuditCancelEvent.class)
                    .subscribeWith(new RxBusDisposable<AuditCancelEvent>() {
                        @Override
                        protected void onEvent(AuditCancelEvent event) {
                            Logcat.d("收到总线消息[AuditCancelEvent]-AuditingFragment");
                            AuditingFragment.this.onRefresh();
                        }
                    });
            RxBus.getDefault().add(subscriptionAuditCancelEvent);
        }
        if (subscriptionAuditCheckEvent == null) {
            subscriptionAuditCheckEvent = RxBus.getDefault()
                    .toObservable(AuditCheckEvent.class)
                    .subscribeWith(new RxBusDisposable<AuditCheckEvent>() {
                        @Override
                        protected void onEvent(AuditCheckEvent event) {
                            Logcat.d("收到总线消息[AuditCheckEvent]-AuditingFragment");
                            // Select-all is true only if no loaded row is unchecked; with an empty
                            // list the loop never runs, it stays true and the checked icon is
                            // shown.
                            boolean allChecked = true;
                            for(AuditInfo info : mDatas){
                                if(!info.isChecked()){
                                    allChecked = false;
                                    break;
                                }
                            }
                            isFullChecked = allChecked;

                            if(isFullChecked){
                                iv_check_all.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.ic_checked));
                            }else{
                                iv_check_all.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.ic_check));
                            }
                        }
                    });
            RxBus.getDefault().add(subscriptionAuditCheckEvent);
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging, the count, the no-more flag and the list before fetching, so the response
        // lands on an empty list with page 1.
        page = 1;
        total = 0;
        mLoadMoreWrapper.setNoMore(false);
        mDatas.clear();
        mLoadMoreWrapper.notifyDataSetChanged();
        audit_title.setText("待审批：0");
        search();
    }

    @Override
    public void onLoadMoreRequested() {
        // Skips the request once the last page has been seen or while the list is empty, so an
        // empty first result does not keep fetching.
        if (!mLoadMoreWrapper.isNoMore() && mDatas.size() != 0) {
            mLoadMoreWrapper.show();
            search();
        }
    }

    /**
     * Opens the detail screen for the row at the tapped position in mDatas.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
        //显示详情
        IntentManager.startReimburseDetailActivity(mActivity, mDatas.get(position), false);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
        return false;
    }

    /**
     * 获取待审批列表
     */
    private void fetchDatas() {
        // The trimmed search text and the picked times go with the list request.
        this.keyword = keyword_view.getText().toString().trim();
        // The spinner shows for every fetch, load-more included, and the response callback turns
        // it off.
        swipeRefreshLayout.setRefreshing(true);
        // The request carries the current page and filters; startTime and endTime stay empty
        // strings until a time is picked.
        UxueHttpClient.getInstance().getApproveList("0", billType, page, keyword, startTime, endTime, new UxueCallback<String>(mActivity, String.class) {
            @Override
            public void onUxueResponse(String response) {
                super.onUxueResponse(response);
                swipeRefreshLayout.setRefreshing(false);
                mLoadMoreWrapper.hide();
                // Only a non-empty response is parsed; otherwise the list is emptied whatever the
                // page.
                if (!Utils.isEmptyRespone(response)) {
                    String rowsStr = Utils.getValueFromResponse(response, "rows");
                    // The "rows" value is taken out of the response and parsed by Gson into
                    // AuditInfo objects.
                    List<AuditInfo> datas = new Gson().fromJson(rowsStr, new TypeToken<List<AuditInfo>>() {
                    }.getType());

                    if(!datas.isEmpty()){
                        total = datas.size();
                    }

                    // The title and the ChangeAuditNumEvent both carry total, the row count of
                    // this response alone, not of the whole accumulated list.
                    audit_title.setText("待审批：" + total);
                    sendChangeAuditNumEvent(total);
                    // Every fetched row starts in audit state "0" and unchecked, and so does check-all.
                    for (AuditInfo info : datas) {
                        info.setAuditState("0");
                        info.setChecked(false);
                    }
                    isFullChecked = false;
                    iv_check_all.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.ic_check));
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        mDatas.clear();
                    }
                    mDatas.addAll(datas);
                    // A page with fewer rows than this threshold marks the end, so load-more
                    // stops; only a page at or above it advances page for the next request.
                    if (datas.size() < 2000000) {
                        mLoadMoreWrapper.setNoMore(true);
                    } else {
                        page++;
                    }
                } else {
                    mDatas.clear();
                }
                // The select-all row is shown only while there are rows to check.
                if(mDatas.size() > 0){
                    ll_check_all_container.setVisibility(View.VISIBLE);
                }else{
                    ll_check_all_container.setVisibility(View.GONE);
                }
                mLoadMoreWrapper.notifyDataSetChanged();
            }
        });
    }
    /**
     * Posts the count on RxBus for any subscriber of ChangeAuditNumEvent.
     */
    private void sendChangeAuditNumEvent(int num) {
        ChangeAuditNumEvent event = new ChangeAuditNumEvent();
        event.setNum(num);
        Logcat.d("发送总线消息[ChangeAuditNumEvent]-AuditingFragment");
        RxBus.getDefault().post(event);
    }

    /**
     * Joins the bill ids and bill type ids of checked rows into two comma-separated lists in the
     * same order, e.g. checked rows with ids 11 and 12 and type ids 3 and 4 give "11,12" and
     * "3,4". With nothing checked it returns without calling ViewUtils.batchAudit.
     */
    private void batchAudit() {
        String billIds = "";
        String billTypeIds = "";
        for (AuditInfo info : mDatas) {
            if(info.isChecked()){
                if(billIds.length() > 0) {
                    billIds = billIds + ",";
                    billTypeIds = billTypeIds + ",";
                }
                billIds = billIds + info.getBillId();
                billTypeIds = billTypeIds +  info.getBillTypeId();
            }
        }
        if(billIds.isEmpty()){
            return;
        }
        // When ViewUtils.batchAudit invokes the callback, the list is reset and reloaded from page
        // 1, like onRefresh but without resetting the no-more flag.
        ViewUtils.batchAudit(mActivity, billIds, billTypeIds, new OnNoParmCallback() {
            @Override
            public void execute() {
                page = 1;
                total = 0;
                mDatas.clear();
                mLoadMoreWrapper.notifyDataSetChanged();
                audit_title.setText("待审批：0");
                search();
            }
        }, null);
    }

    /**
     * Returns the number of loaded rows, not the total field shown in the title.
     */
    public int getTotal() {
        return this.mDatas.size();
    }

    // 筛选
    private void switchFilter(boolean allowExpand) {
        // The container is shown only when it is currently GONE and allowExpand is true. Every
        // other case hides it, so switchFilter(false) always collapses.
        boolean shouldShow = ll_filter_container.getVisibility() == View.GONE && allowExpand;
        if (shouldShow) {
            ll_filter_container.setVisibility(View.VISIBLE);
            tv_wrap.setText("收起");
        } else {
            ll_filter_container.setVisibility(View.GONE);
            tv_wrap.setText("展开");
        }
    }

    /**
     * Toggles the filter panel: a GONE panel opens and a visible one closes.
     */
    private void switchFilter() {
        switchFilter(true);
    }

    // 发送筛选请求
    private void search() {
        // Hides the soft keyboard before each fetch; every list load in this class goes through
        // here.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(keyword_view.getWindowToken(), 0);
        fetchDatas();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wrap:
                switchFilter();
                break;
            // Search and the audit button both do a full reload, which picks up the current
            // keyword and times.
            case R.id.btn_search:
                onRefresh();
                break;
            // Picking a time only stores it; the filter applies on the next reload.
            case R.id.ll_select_start_time:
                onYearMonthDayTimePicker(1);
                break;
            case R.id.ll_select_end_time:
                onYearMonthDayTimePicker(2);
                break;
            // Flips select-all and copies the new state onto every loaded row, then redraws the
            // list.
            case R.id.ll_check_all:
                isFullChecked = !isFullChecked;
                if(isFullChecked){
                    iv_check_all.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.ic_checked));
                    for(AuditInfo info : mDatas){
                        info.setChecked(true);
                    }
                }else{
                    iv_check_all.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.ic_check));
                    for(AuditInfo info : mDatas){
                        info.setChecked(false);
                    }
                }
                mLoadMoreWrapper.notifyDataSetChanged();
                break;
            case R.id.btn_audit_all:
                batchAudit();
                break;
            case R.id.btn_audit:
                onRefresh();
                break;
        }

    }

    /**
     * Opens a date-and-time picker for the start time when type is 1 or the end time when type is
     * 2; any other type neither preselects nor stores a value.
     */
    public void onYearMonthDayTimePicker(final int type) {
        DateTimePicker picker = new DateTimePicker(mActivity, 3);
        //选择范围
        picker.setDateRangeStart(2017, 1, 1);
        picker.setDateRangeEnd(2025, 11, 11);

        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);

        // Calendar months count from 0 while the picker counts from 1, hence the +1 here and the
        // -1 when the picked month is parsed back; a picked month "3" is stored as Calendar month
        // 2.
        if (type == 1) {
            picker.setSelectedItem(startTimeDate.get(Calendar.YEAR),  startTimeDate.get(Calendar.MONTH) + 1, startTimeDate.get(Calendar.DATE),  startTimeDate.get(Calendar
                    .HOUR_OF_DAY), startTimeDate.get(Calendar.MINUTE));
        }else if(type == 2) {
            picker.setSelectedItem(endTimeDate.get(Calendar.YEAR),  endTimeDate.get(Calendar.MONTH) + 1, endTimeDate.get(Calendar.DATE),  endTimeDate.get(Calendar
                    .HOUR_OF_DAY), endTimeDate.get(Calendar.MINUTE));
        }

        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                if (type == 1) {
                    // The filter string joins the picked parts as year-month-day hour:minute with
                    // seconds fixed at 00, and the Calendar is rebuilt from the same parts so the
                    // picker reopens on this value.
                    startTime = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";
                    startTimeDate = Calendar.getInstance();
                    startTimeDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(minute), 0);
                    Logcat.d(startTimeDate.toString());
                    tv_start.setText(startTime);
                }else if(type == 2) {
                    endTime = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";
                    endTimeDate = Calendar.getInstance();
                    endTimeDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(minute), 0);
                    Logcat.d(endTimeDate.toString());
                    tv_end.setText(endTime);
                }
            }
        });
        picker.show();
    }

}

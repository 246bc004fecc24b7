/*
 * Shows a paged, searchable list of audited approvals for the bill type in the fragment arguments.
 * initControls wires pull-to-refresh and a RecyclerView wrapped as adapter, then EmptyWrapper,
 * then LoadMoreWrapper. It also subscribes to AuditEvent and AuditCancelEvent and runs the first
 * search. Refresh, the search button and both bus events reset to page 1 and refetch, and reaching
 * the list end requests the next page. fetchDatas sends the keyword and the start and end times
 * picked in the date picker, and its handler replaces or appends rows in mDatas, which all the
 * wrappers share.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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

public class AuditedFragment extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener, MultiItemTypeAdapter.OnItemClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @ViewId(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @ViewId(R.id.list_content)
    protected RecyclerView contentView;
    private EmptyWrapper emptyWrapper;
    private LoadMoreWrapper mLoadMoreWrapper;

    /**
     * Next page to request. While it is 1, the response replaces mDatas instead of appending to
     * it.
     */
    private int page = 1;

    /**
     * Backing list shared by the adapter and both wrappers. Each change is followed by
     * notifyDataSetChanged on mLoadMoreWrapper.
     */
    private List<AuditInfo> mDatas = new ArrayList<>();

    @ViewId(R.id.tv_wrap_title)
    protected TextView tv_wrap_title;

    @ViewId(R.id.tv_wrap)
    protected TextView tv_wrap;

    @ViewId(R.id.ll_filter_container)
    protected LinearLayout ll_filter_container;

    @ViewId(R.id.keyword_view)
    protected EditText keyword_view;

    @ViewId(R.id.btn_search)
    protected Button btn_search;

    private String keyword = "";
    @ViewId(R.id.tv_start)
    private TextView tv_start;
    @ViewId(R.id.tv_end)
    private TextView tv_end;
    /**
     * An empty value sends no bound. The picker sets these as "year-month-day hour:minute:00", and
     * they are sent as is with every later request.
     */
    private String startTime = "";
    private String endTime = "";
    private String billType;
    /**
     * These seed the picker's initial selection. Both start at the current time and are replaced
     * when a value is picked.
     */
    private Calendar startTimeDate;
    private Calendar endTimeDate;
    @ViewId(R.id.ll_select_start_time)
    private LinearLayout ll_select_start_time;
    @ViewId(R.id.ll_select_end_time)
    private LinearLayout ll_select_end_time;
    /**
     * Set from outside through setDataChanged; refreshData reloads only while it is true and then
     * clears it.
     */
    private boolean dataChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Held so that unSubscribeEvent can remove them from RxBus; null means not subscribed.
     */
    private Disposable subscriptionAuditEvent;
    private Disposable subscriptionAuditCancelEvent;

    public void unSubscribeEvent() {
        RxBus.getDefault().remove(subscriptionAuditEvent);
        RxBus.getDefault().remove(subscriptionAuditCancelEvent);
        subscriptionAuditEvent = null;
        subscriptionAuditCancelEvent = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribeEvent();
    }


    @Override
    protected void readIntent() {
        // Needs arguments carrying "bill_type", as AuditListActivity supplies. The value goes to
        // the adapter and into every request.
        billType = getArguments().getString("bill_type");
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        startTimeDate = Calendar.getInstance();
        endTimeDate = Calendar.getInstance();
        // The list and refresh views are set up before search because fetchDatas uses
        // swipeRefreshLayout and mLoadMoreWrapper.
        initSwipeRefreshLayout();
        initContentView();
        search();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audited;
    }

    @Override
    protected void setListeners() {
        tv_wrap.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        ll_select_start_time.setOnClickListener(this);
        ll_select_end_time.setOnClickListener(this);
    }

    public void setDataChanged(boolean dataChanged) {
        this.dataChanged = dataChanged;
    }


    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initContentView (){
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        final AuditAdapter adapter = new AuditAdapter(getContext(), mDatas, this, billType);
        adapter.setOnItemClickListener(this);
        // In this wrapping order, the empty view appears when the adapter has no rows. The
        // load-more footer sits outside it and stays hidden until a further page is requested.
        emptyWrapper = new EmptyWrapper<>(adapter);
        emptyWrapper.setEmptyView(R.layout.default_empty_course);
        mLoadMoreWrapper = new LoadMoreWrapper<>(emptyWrapper);
        mLoadMoreWrapper
                .setLoadMoreView(LayoutInflater.from(getContext()).inflate(R.layout.default_loading, contentView, false));
        mLoadMoreWrapper.setOnLoadMoreListener(this);
        mLoadMoreWrapper.hide();
        contentView.setAdapter(mLoadMoreWrapper);

        // The null checks stop a double subscription if the list is set up again. Both events
        // trigger a full reload from page 1.
        if (subscriptionAuditEvent == null) {
            subscriptionAuditEvent = RxBus.getDefault()
                    .toObservable(AuditEvent.class)
                    .subscribeWith(new RxBusDisposable<AuditEvent>() {
                        @Override
                        protected void onEvent(AuditEvent e) {
                            Logcat.d("收到总线消息[AuditEvent]-AuditedFragment");
                            onRefresh();
                        }
                    });
            RxBus.getDefault()
                    .add(subscriptionAuditEvent);
        }
        if (subscriptionAuditCancelEvent == null) {
            subscriptionAuditCancelEvent = RxBus.getDefault()
                    .toObservable(AuditCancelEvent.class)
                    .subscribeWith(new RxBusDisposable<AuditCancelEvent>() {
                        @Override
                        protected void onEvent(AuditCancelEvent e) {
                            Logcat.d("收到总线消息[AuditCancelEvent]-AuditedFragment");
                            onRefresh();
                        }
                    });
            RxBus.getDefault()
                    .add(subscriptionAuditCancelEvent);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 before searching makes the response replace the list instead of
        // appending to it; paging may go on again.
        page = 1;
        mLoadMoreWrapper.setNoMore(false);
        mDatas.clear();
        // Notifying here shows the cleared list before the response arrives.
        mLoadMoreWrapper.notifyDataSetChanged();
        search();
    }

    @Override
    public void onLoadMoreRequested() {
        // Skipped once the last page was reached or while the list is empty, so the first page
        // comes only from search or refresh.
        if (mLoadMoreWrapper.isNoMore() || mDatas.size() == 0) {
            return;
        }
        mLoadMoreWrapper.show();
        search();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
        // position is used directly as the index into mDatas.
        IntentManager.startReimburseDetailActivity(mActivity, mDatas.get(position), false);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
        return false;
    }

    /**
     * Collapses the filter and shows the spinner. The request sends "1", billType, the current
     * page, the keyword and the time range. The response handler hides both the spinner and the
     * footer.
     */
    private void fetchDatas() {
        // The keyword is the trimmed text of the box, so an entry of only spaces is sent as empty.
        // The filter panel collapses before each request.
        keyword = keyword_view.getText().toString().trim();
        switchFilter(false);
        swipeRefreshLayout.setRefreshing(true);
        UxueHttpClient.getInstance().getApproveList("1", billType, page, keyword, startTime, endTime, new UxueCallback<String>(mActivity, String.class) {
            @Override
            public void onUxueResponse(String response) {
                super.onUxueResponse(response);
                swipeRefreshLayout.setRefreshing(false);
                mLoadMoreWrapper.hide();
                if (!Utils.isEmptyRespone(response)) {
                    String rows = Utils.getValueFromResponse(response, "rows");
                    List<AuditInfo> datas = new Gson().fromJson(rows, new TypeToken<List<AuditInfo>>() {
                    }.getType());
                    // Every row of this list is marked with audit state "1" before it is stored.
                    for (AuditInfo item : datas) {
                       item.setAuditState("1");
                    }
                    // On page 1, such as after a refresh, the list is replaced; later pages
                    // append.
                    if (page == 1) {
                        mDatas.clear();
                    }
                    mDatas.addAll(datas);
                    // A response shorter than this size ends paging, so later load-more requests
                    // return early. Otherwise page advances for the next request.
                    if (datas.size() < 2000000) {
                        mLoadMoreWrapper.setNoMore(true);
                    } else {
                        page++;
                    }
                } else {
                    // An empty response clears the list, so EmptyWrapper can show its empty view.
                    mDatas.clear();
                }
                mLoadMoreWrapper.notifyDataSetChanged();
            }

        });
    }

    public void refreshData() {
        if (dataChanged) {
            onRefresh();
            dataChanged = false;
        }
    }

    public int getTotal() {
        return mDatas.size();
    }

    private void switchFilter(boolean allowExpand) {
        // Expands only when the panel is hidden and expansion is allowed; every other case
        // collapses it. So switchFilter() toggles, and switchFilter(false) always collapses.
        boolean shouldShow = (ll_filter_container.getVisibility() == View.GONE) && allowExpand;
        if (shouldShow) {
            ll_filter_container.setVisibility(View.VISIBLE);
            tv_wrap.setText("收起");
        } else {
            ll_filter_container.setVisibility(View.GONE);
            tv_wrap.setText("展开");
        }
    }

    private void switchFilter() {
        switchFilter(true);
    }

    private void search() {
        // Hides the keyboard opened for the keyword box before each fetch.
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
            case R.id.btn_search:
                onRefresh();
                break;
            case R.id.ll_select_start_time:
                onYearMonthDayTimePicker(1);
                break;
            case R.id.ll_select_end_time:
                onYearMonthDayTimePicker(2);
                break;
            default:
                break;
        }
    }

    public void onYearMonthDayTimePicker(final int type) {
        // type 1 edits the start time and 2 the end time. Times range from 00:00 to 23:59.
        DateTimePicker picker = new DateTimePicker(mActivity, 3);
        picker.setDateRangeStart(2017, 1, 1);
        picker.setDateRangeEnd(2025, 11, 11);
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);
        if (type == 1) {
            // Calendar.MONTH counts from 0, so 1 is added for the picker: a stored month of 4 is
            // shown as 5.
            picker.setSelectedItem(startTimeDate.get(Calendar.YEAR), startTimeDate.get(Calendar.MONTH) + 1, startTimeDate.get(Calendar.DAY_OF_MONTH), startTimeDate.get(Calendar.HOUR_OF_DAY), startTimeDate.get(Calendar.MINUTE));
        } else if (type == 2) {
            picker.setSelectedItem(endTimeDate.get(Calendar.YEAR), endTimeDate.get(Calendar.MONTH) + 1, endTimeDate.get(Calendar.DAY_OF_MONTH), endTimeDate.get(Calendar.HOUR_OF_DAY), endTimeDate.get(Calendar.MINUTE));
        }
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                if (type == 1) {
                    // The picked text fields form the request string, and the month is reduced by
                    // 1 when stored back in the Calendar (picked 5 becomes 4). Picking alone does
                    // not refetch; the new bound applies at the next search or refresh.
                    startTime = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";
                    startTimeDate = Calendar.getInstance();
                    startTimeDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(minute), 0);
                    Logcat.d(startTimeDate.toString());
                    tv_start.setText(startTime);
                } else if (type == 2) {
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

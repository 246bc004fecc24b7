/*
 * Shows a grid of up to three approval tiles, one per category the logged-in user is flagged for,
 * and keeps each tile's pending count current. initControls builds the tiles and subscribes once
 * to AuditEvent and AuditCancelEvent on RxBus. Those events and every onResume call
 * initDataLoading, which fetches the counts, writes them into matching tiles by index, refreshes
 * the grid and sets the icon badge to their sum. A request error sends a shutdown broadcast, opens
 * login and clears the stored user info. Tapping a tile opens the audit list for that tile's
 * index.
 */
package com.zenvaro.yswb.peking.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zenvaro.yswb.peking.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AuditFragment extends BaseFragment
                                        implements AdapterView.OnItemClickListener {
    private List<GridInfo> gridInfoList = new ArrayList<>();
    @ViewId(R.id.gridView)
    private MyGridView gridView;
    private GridAdapter gridAdapter;
    /**
     * Kept so that initControls subscribes only while these are null, and so that unSubscribeEvent
     * can hand them back to RxBus.
     */
    private Disposable subscriptionAuditEvent;
    private Disposable subscriptionAuditCancelEvent;

    /**
     * Read when the fragment instance is created; the flags in it decide which tiles initControls
     * builds.
     */
    private UserInfo userInfo = YswbApplication.getInstance().getUserInfo();

    /**
     * Nulling after removal lets a later initControls subscribe again rather than skip because a
     * stale reference remains.
     */
    public void unSubscribeEvent(){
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
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audit;
    }

    @Override
    protected void setListeners() {

    }


    @Override
    protected void initControls(Bundle savedInstanceState) {
        // The index strings "1", "2" and "3" must match the keys given to updateCount and the
        // value passed to the list activity. A null flag or any value other than "1" leaves that
        // tile out, so the grid can end up empty. A rebuilt view starts the list again.
        gridInfoList.clear();
        if (userInfo.getIsExpense()!=null&&userInfo.getIsExpense().equals("1"))
        gridInfoList.add(new GridInfo("1", R.drawable.ic_feiyong,0, "费用审批"));
        if (userInfo.getIsBonus()!=null&&userInfo.getIsBonus().equals("1"))
        gridInfoList.add(new GridInfo("2", R.drawable.ic_my_jiangjin,0,  "奖金审批"));
        if (userInfo.getIsLabour()!=null&&userInfo.getIsLabour().equals("1"))
        gridInfoList.add(new GridInfo("3", R.drawable.ic_laowu,0,"劳务审批"));
        gridAdapter = new GridAdapter(getContext(), gridInfoList);
        gridView.setOnItemClickListener(this);
        gridView.setAdapter(gridAdapter);

        // Without this guard, each rebuilt view would add another subscriber, and one AuditEvent
        // would start several reloads.
        if(subscriptionAuditEvent==null){
            subscriptionAuditEvent = RxBus.getDefault().toObservable(AuditEvent.class).subscribeWith(new RxBusDisposable<AuditEvent>() {
                @Override
                protected void onEvent(AuditEvent auditEvent) {
                    Logcat.d("收到总线消息[AuditEvent]-AuditFragment");
                    initDataLoading();
                }
            });
            RxBus.getDefault().add(subscriptionAuditEvent);
        }

        if(subscriptionAuditCancelEvent==null){
            subscriptionAuditCancelEvent = RxBus.getDefault().toObservable(AuditCancelEvent.class).subscribeWith(new RxBusDisposable<AuditCancelEvent>() {
                @Override
                protected void onEvent(AuditCancelEvent auditCancelEvent) {
                    Logcat.d("收到总线消息[AuditCancelEvent]-AuditFragment");
                    initDataLoading();
                }
            });
            RxBus.getDefault().add(subscriptionAuditCancelEvent);
        }
    }

    /**
     * Sets the count on every tile whose index matches. An index with no tile, because the user
     * lacks that flag, is simply ignored.
     */
    private void updateCount(String index, int count){
        for (GridInfo gridInfo : gridInfoList) {
            if (gridInfo.getIndex().equals(index)){
                gridInfo.setCount(count);
            }
        }
    }

    private void initDataLoading(){
        // In test mode no request is made, so tiles keep the zero counts they were built with.
        if (Consts.ON_TEST_MODE) {
            return;
        }
        UxueHttpClient.getInstance().getAuditCount(new UxueCallback<String>(mActivity,String.class) {

            @Override
            public void onUxueResponse(String response) {
                super.onUxueResponse(response);
                // An empty response leaves the tile counts and the badge as they were.
                if(Utils.isEmptyRespone(response))
                    return;

                String expenseCount = Utils.getValueFromResponse(response,"expenseCount");
                String bonusCount = Utils.getValueFromResponse(response,"bonusCount");
                String labourCount = Utils.getValueFromResponse(response,"labourCount");

                // A missing or empty count becomes 0. For example, expense "3", bonus "" and
                // labour "2" give tiles of 3, 0 and 2.
                updateCount("1",TextUtils.isEmpty(expenseCount) ? 0 : Integer.parseInt(expenseCount));
                updateCount("2",TextUtils.isEmpty(bonusCount) ? 0 : Integer.parseInt(bonusCount));
                updateCount("3",TextUtils.isEmpty(labourCount) ? 0 : Integer.parseInt(labourCount));
                gridAdapter.notifyDataSetChanged();
                // The badge sums all three fields, whether or not their tiles exist. With the
                // counts above, the total is 5.
                int total = 0;
                if (expenseCount!=null&&!expenseCount.isEmpty())
                total += Integer.parseInt(expenseCount);
                if (bonusCount!=null&&!bonusCount.isEmpty())
                total += Integer.parseInt(bonusCount);
                if (labourCount!=null&&!labourCount.isEmpty())
                total += Integer.parseInt(labourCount);
                Utils.setIconNum(total);
            }
            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
                // Any request failure ends the session: shut down, go to login, then clear the
                // stored user info.
                mActivity.sendShutDownBroadcast();
                IntentManager.startLoginActivity(mActivity, null, false );
                YswbApplication.getInstance().clearUserInfo();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts reload each time the fragment resumes, as well as on the two bus events.
        initDataLoading();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions index gridInfoList directly, because the adapter was built on this same
        // list.
        GridInfo gridInfo = gridInfoList.get(position);
        IntentManager.startAuditListActivity(mActivity,gridInfo.getIndex());
    }
}

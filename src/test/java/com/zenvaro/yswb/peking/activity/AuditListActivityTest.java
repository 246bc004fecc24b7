/*
 * Exercises AuditListActivity for a bill category against the ApprovalServer on a tall h2000dp
 * screen. It covers the pending title and tab badge counts, opening a bill, quick and batch
 * approve or reject, check-all, pull to refresh, filters and search, withdrawing an approved bill,
 * and the badge's cap. open logs zhangsan in, builds the list with a bill_type extra and waits for
 * AuditingFragment's first load. onServer and approveOnServer call UxueHttpClient directly to read
 * or change server state behind the screen. Results are awaited with waitFor because answers
 * arrive on the main looper.
 */
package com.zenvaro.yswb.peking.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvaro.yswb.peking.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen lets the RecyclerView lay out every pending row, so row can find each one by
 * position.
 */
@Config(qualifiers = "h2000dp")
public class AuditListActivityTest extends AppTestBase {

    private static final String ZHICHU = "402881eb4d7906eb014d794713f90006";

    private final List<ActivityController<?>> started = new ArrayList<>();
    private AuditListActivity list;
    private AuditingFragment pending;

    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    /** Logs zhangsan in, opens the list of that category and waits for its first load. */
    private void open(String billType) throws Exception {
        logIn("zhangsan", "123456");
        ActivityController<AuditListActivity> c = Robolectric.buildActivity(AuditListActivity.class,
                new Intent(app(), AuditListActivity.class).putExtra("bill_type", billType)).setup();
        started.add(c);
        list = c.get();
        pending = page(AuditingFragment.class);
        // The list loads with the refresh spinner on, so waiting until it stops means the first
        // page has been applied.
        waitFor(() -> !pending.swipeRefreshLayout.isRefreshing());
    }

    private <T extends Fragment> T page(Class<T> type) {
        // Returns the first attached fragment of the given class, or null if there is none.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static View row(BaseFragment f, int i) {
        // findViewByPosition only returns laid-out children, so it yields null for a row not yet
        // bound or off screen.
        return ((android.support.v7.widget.RecyclerView) f.getView().findViewById(R.id.list_content))
                .getLayoutManager().findViewByPosition(i);
    }

    private String title() {
        return ((TextView) pending.getView().findViewById(R.id.audit_title)).getText().toString();
    }

    private boolean checkAllShown() {
        // Check-all state is read from the drawable resource the icon's background was created
        // from; ic_checked means checked.
        return shadowOf(pending.getView().findViewById(R.id.iv_check_all).getBackground()).getCreatedFromResId() == R.drawable.ic_checked;
    }

    private Object tabBadge() {
        // Reads the badge view's private badgeText field by reflection; null means no badge text
        // is set.
        return ReflectionHelpers.getField(list.findViewById(R.id.tab_course_all), "badgeText");
    }

    /** Taps a button of the latest dialog, after typing the opinion when one is given. */
    private static void inDialog(int button, String opinion) {
        Dialog d = ShadowDialog.getLatestDialog();
        // A null opinion leaves the field as it is, which lets a test press a button with an empty
        // opinion.
        if (opinion != null) ((EditText) d.findViewById(R.id.et_dialog_content)).setText(opinion);
        d.findViewById(button).performClick();
    }

    /** The server's list (isAudit "0" pending, "1" decided) of category "1", as raw data. */
    private static String onServer(String isAudit) throws Exception {
        // A single-element array lets the anonymous callback hand its result to the polling
        // lambda.
        final String[] data = {null};
        UxueHttpClient.getInstance().getApproveList(isAudit, "1", 1, "", "", "", new UxueCallback<String>((Context) app(), String.class) {
            @Override
            public void onUxueResponse(String response) {
                data[0] = response;
            }
        });
        waitFor(() -> data[0] != null);
        return data[0];
    }

    private static void approveOnServer(String billId) throws Exception {
        final boolean[] done = {false};
        UxueHttpClient.getInstance().doAudit(billId, ZHICHU, "通过", new UxueCallback<String>((Context) app(), String.class) {
            @Override
            public void onUxueResponse(String response) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }

    @Test
    public void pendingExpenseBillsShowWithCountsAndARowOpensItsDetail() throws Exception {
        open("1");
        assertEquals("待审批：8", title());
        assertEquals("8", tabBadge());
        // Counts only children that hold a bill type name view, so children without one are not
        // taken as bill rows.
        int rows = 0;
        for (int i = 0; i < pending.contentView.getChildCount(); i++) {
            if (pending.contentView.getChildAt(i).findViewById(R.id.tv_bill_type_name) != null) rows++;
        }
        assertEquals(8, rows);
        // The third entry in the first row's item container holds the item name being checked.
        assertEquals("学术会议注册费", ((TextView) ((ViewGroup) row(pending, 0).findViewById(R.id.tv_item_container)).getChildAt(2).findViewById(R.id.tv_name)).getText().toString());
        row(pending, 0).performClick();
        Intent detail = nextStarted(list);
        assertEquals(ReimburseZhiChuActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("B1001", ((AuditInfo) detail.getSerializableExtra("audit_info")).getBillId());
    }

    @Test
    public void quickApproveFromARowTakesTheBillOffAndRejectNeedsAnOpinion() throws Exception {
        open("1");
        // Button2 approves without an opinion: the count goes from 8 to 7 and B1001 leaves the
        // server's pending list.
        row(pending, 0).findViewById(R.id.btn_quick_audit).performClick();
        inDialog(R.id.btn_dialog_button2, null);
        waitFor(() -> title().equals("待审批：7"));
        assertEquals("审批通过成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(onServer("0").contains("B1001"));
        row(pending, 0).findViewById(R.id.btn_quick_audit).performClick();
        // Button1 rejects. With no opinion it only toasts and keeps the dialog open; once an
        // opinion is typed, B1002 is rejected and the count falls to 6.
        inDialog(R.id.btn_dialog_button1, null);
        assertEquals("请输入审批意见!", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        inDialog(R.id.btn_dialog_button1, "金额不符");
        waitFor(() -> title().equals("待审批：6"));
        assertFalse(onServer("0").contains("B1002"));
    }

    @Test
    public void pullToRefreshReloadsFromTheServer() throws Exception {
        open("1");
        // B1001 is approved behind the screen, so only a reload can show 7. The refresh listener
        // is taken from SwipeRefreshLayout's private field and called as a swipe would.
        approveOnServer("B1001");
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pending.swipeRefreshLayout, "mListener")).onRefresh();
        waitFor(() -> title().equals("待审批：7"));
        assertEquals("7", tabBadge());
    }

    @Test
    public void checkAllThenBatchApproveEmptiesThePendingList() throws Exception {
        open("1");
        // Check-all then batch approve sends all eight bills; the check-all bar going GONE marks
        // the list as empty.
        pending.getView().findViewById(R.id.ll_check_all).performClick();
        pending.btn_audit_all.performClick();
        inDialog(R.id.btn_dialog_button2, null);
        waitFor(() -> pending.getView().findViewById(R.id.ll_check_all_container).getVisibility() == View.GONE);
        assertEquals("待审批：0", title());
        // Matches any id starting with B100, so none of those may still be pending.
        assertFalse(onServer("0").contains("B100"));
    }

    @Test
    public void checkAllFollowsTheRows() throws Exception {
        open("1");
        pending.getView().findViewById(R.id.ll_check_all).performClick();
        assertTrue(checkAllShown());
        // Unchecking row 3 clears check-all and checking it again restores it, so check-all
        // follows the rows' states.
        row(pending, 3).findViewById(R.id.iv_checkbox).performClick();
        assertFalse(checkAllShown());
        row(pending, 3).findViewById(R.id.iv_checkbox).performClick();
        assertTrue(checkAllShown());
    }

    @Test
    public void batchSendsIndexAlignedIdsAndTypes() throws Exception {
        open("1");
        // Rows 1 and 2 hold B1002 and B1003. After the batch they must move from pending to
        // decided while B1001 stays pending, which fails if ids and types are paired by the wrong
        // index.
        row(pending, 1).findViewById(R.id.iv_checkbox).performClick();
        row(pending, 2).findViewById(R.id.iv_checkbox).performClick();
        pending.btn_audit_all.performClick();
        // Button1 with no opinion is refused first; button2 then approves both checked bills,
        // taking the count from 8 to 6.
        inDialog(R.id.btn_dialog_button1, null);
        assertEquals("请输入审批意见!", ShadowToast.getTextOfLatestToast());
        inDialog(R.id.btn_dialog_button2, null);
        waitFor(() -> title().equals("待审批：6"));
        String pendingNow = onServer("0"), decided = onServer("1");
        assertTrue(pendingNow.contains("B1001") && !pendingNow.contains("B1002") && !pendingNow.contains("B1003"));
        assertTrue(decided.contains("B1002") && decided.contains("B1003"));
    }

    @Test
    public void filterPanelTogglesAndTheStartPickerFillsItsDate() throws Exception {
        open("1");
        pending.tv_wrap.performClick();
        assertEquals(View.VISIBLE, pending.ll_filter_container.getVisibility());
        assertEquals("收起", pending.tv_wrap.getText().toString());
        pending.getView().findViewById(R.id.ll_select_start_time).performClick();
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 2 is March and the field reads 2018-03-05; the
        // hour and minute may vary but seconds are 00.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2018, 2, 5);
        picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        TextView tvStart = pending.getView().findViewById(R.id.tv_start);
        waitFor(() -> tvStart.getText().length() > 0);
        String start = tvStart.getText().toString();
        assertTrue(start, start.matches("2018-03-05 \\d\\d:\\d\\d:00"));
        pending.keyword_view.setText("会议");
        // The keyword narrows the eight pending bills to two.
        pending.btn_search.performClick();
        waitFor(() -> title().equals("待审批：2"));
        pending.tv_wrap.performClick();
        assertEquals(View.GONE, pending.ll_filter_container.getVisibility());
        assertEquals("展开", pending.tv_wrap.getText().toString());
    }

    /**
     * Depth-first search that checks the view itself, then each child in order, returning the
     * first view of the type or null.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void tabBadgeHidesAtZeroAndCapsAbove99() throws Exception {
        open("1");
        // 0 hides the badge (null text), 7 shows as is, and 150 is capped as 99+.
        int[] nums = {0, 7, 150};
        String[] shown = {null, "7", "99+"};
        for (int i = 0; i < nums.length; i++) {
            ChangeAuditNumEvent e = new ChangeAuditNumEvent();
            e.setNum(nums[i]);
            RxBus.getDefault().post(e);
            assertEquals(shown[i], tabBadge());
        }
    }

    @Test
    public void bonusAndLabourListsHaveOnePageAndNoTabs() throws Exception {
        // Categories 2 and 3 must hide the tab bar and have a single page, each with two pending
        // bills; open logs in again on each pass.
        for (String type : new String[]{"2", "3"}) {
            open(type);
            assertEquals(View.GONE, list.findViewById(R.id.tab_container).getVisibility());
            assertEquals(1, ((android.support.v4.view.ViewPager) list.findViewById(R.id.viewPager1)).getAdapter().getCount());
            assertEquals("待审批：2", title());
        }
    }

    @Test
    public void approvedBillCanBeWithdrawnBackToPending() throws Exception {
        open("1");
        approveOnServer("B1001");
        // Posting AuditEvent makes the open lists reload, so the bill approved behind the screen
        // appears under the right-hand tab.
        RxBus.getDefault().post(new AuditEvent());
        list.findViewById(R.id.rl_tab_right).performClick();
        AuditedFragment done = page(AuditedFragment.class);
        waitFor(() -> title().equals("待审批：7") && row(done, 0) != null && !done.swipeRefreshLayout.isRefreshing());
        View withdraw = row(done, 0).findViewById(R.id.btn_quick_audit);
        assertEquals("撤销审批", ((TextView) withdraw).getText().toString());
        withdraw.performClick();
        assertEquals("是否确认撤回该单据?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString());
        inDialog(R.id.btn_dialog_button2, null);
        // Withdrawing puts B1001 back: pending returns to 8 and the approved list's total to 0.
        waitFor(() -> title().equals("待审批：8") && done.getTotal() == 0);
        assertEquals("撤销审批成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(onServer("0").contains("B1001"));
    }

    @Test
    public void approvedListSearchSendsTheKeyword() throws Exception {
        open("1");
        approveOnServer("B1001");
        approveOnServer("B1002");
        RxBus.getDefault().post(new AuditEvent());
        list.findViewById(R.id.rl_tab_right).performClick();
        AuditedFragment done = page(AuditedFragment.class);
        waitFor(() -> done.getTotal() == 2);
        // Of the two approved bills, the keyword matches one, so the total must drop from 2 to 1.
        done.keyword_view.setText("学术");
        done.btn_search.performClick();
        waitFor(() -> done.getTotal() == 1 && !done.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void batchRejectRunsTheRejectCallback() throws Exception {
        open("1");
        final List<String> ran = new ArrayList<>();
        // Calls batchAudit directly with two callbacks; rejecting with an opinion must run the
        // reject callback and not the approve one.
        ViewUtils.batchAudit(list, "B1001", ZHICHU, () -> ran.add("approve"), () -> ran.add("reject"));
        inDialog(R.id.btn_dialog_button1, "金额不符");
        waitFor(() -> !ran.isEmpty());
        assertEquals("[reject]", ran.toString());
    }
}

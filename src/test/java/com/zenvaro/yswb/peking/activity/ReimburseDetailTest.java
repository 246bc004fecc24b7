/*
 * Tests the bill detail screens opened through IntentManager.startReimburseDetailActivity. SCREENS
 * maps each bill type id to the activity that must open. The first test opens every bill in
 * data.json with open and checks the screen class, the shown amount or reason, the approval and
 * attachment lists, any recycler views and tables, and the button bar. The other tests cover row
 * rebinding in two adapters, an unknown type, and approve, withdraw and reject round trips. Each
 * round trip is read back by reopening the same bill and reading the last progress row with
 * lastStep.
 */
package com.zenvaro.yswb.peking.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.google.gson.JsonElement;
import com.zenvaro.tools.adapter.recyclerview.base.ViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvaro.yswb.peking.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReimburseDetailTest extends AppTestBase {

    /**
     * Two type ids map to ReimburseJiangjinKeshiActivity, so the map is not one to one.
     */
    private static final Map<String, Class<?>> SCREENS = new HashMap<>();

    static {
        SCREENS.put("8a0a5fa457d720770157d734a58d003d", ReimburseKejiaoActivity.class);
        SCREENS.put("8a0a5fa457d706380157d718d01f0039", ReimburseJiangjinKeshiActivity.class);
        SCREENS.put("8a0a5fa457d746b50157d74d06290004", ReimburseJiangjinKeshiActivity.class);
        SCREENS.put("402881eb4d7906eb014d794713f90006", ReimburseZhiChuActivity.class);
        SCREENS.put("402881eb4d7906eb014d7947f154000a", ReimburseChaiLvActivity.class);
        SCREENS.put("402881eb4d7906eb014d7949f0ad0012", ReimburseJieKuanActivity.class);
        SCREENS.put("402881fc59025691015902651406000b", ReimburseGongWuShengQingActivity.class);
        SCREENS.put("402881fc590244ab01590252c08c000f", ReimburseChuChaiShenqingActivity.class);
        SCREENS.put("402881fc59025691015902656742000d", ReimburseGongWuBaoXiaoActivity.class);
        SCREENS.put("402881fc59025691015902668107000f", ReimburseChuGuoActivity.class);
        SCREENS.put("4028bcd160d12cd60160d1c44f770021", ReimburseXingzhenActivity.class);
    }

    @Test
    public void everyBillTypeOpensItsScreenWhichShowsTheServersBill() throws Exception {
        logIn("zhangsan", "123456");
        // Each entry of the bills array carries billId, billTypeId and a detail object with
        // moneySum, reason, approvalList and filesList.
        for (JsonElement e : new JsonParser().parse(new FileReader("stubs/server/data.json")).getAsJsonObject().getAsJsonArray("bills")) {
            JsonObject bill = e.getAsJsonObject(), detail = bill.getAsJsonObject("detail");
            String id = bill.get("billId").getAsString();
            Activity screen = open(id, bill.get("billTypeId").getAsString());
            // The bill id is the assertion message, so a failure names the bill that broke.
            assertEquals(id, SCREENS.get(bill.get("billTypeId").getAsString()), screen.getClass());
            // The screen passes if any shown text contains the formatted amount prefixed with "¥"
            // or equals the reason. Either one is enough.
            String money = "¥" + Utils.formatMoneyStr(detail.get("moneySum").getAsString()), reason = detail.get("reason").getAsString();
            assertTrue(id, texts(screen).stream().anyMatch(t -> t.contains(money) || t.equals(reason)));
            RecyclerView progress = screen.findViewById(R.id.rv_progress_list_container);
            // Lists are checked only on screens whose layout has them; a null view skips the
            // check.
            if (progress != null) assertEquals(id, detail.getAsJsonArray("approvalList").size(), progress.getAdapter().getItemCount());
            ViewGroup attach = screen.findViewById(R.id.ll_attach_list_container);
            if (attach != null) assertEquals(id, detail.getAsJsonArray("filesList").size(), attach.getChildCount());
            for (View v : views(screen.getWindow().getDecorView())) {
                // A recycler view is checked if it is on screen or already has an adapter. Such a
                // view must have an adapter with at least one item.
                if (v instanceof RecyclerView && (v.isShown() || ((RecyclerView) v).getAdapter() != null)) {
                    RecyclerView.Adapter<?> a = ((RecyclerView) v).getAdapter();
                    assertTrue(id, a != null && a.getItemCount() > 0);
                }
                if (v instanceof SmartTable && v.getVisibility() == View.VISIBLE) {
                    // measure(0, 0) passes UNSPECIFIED specs, so the table reports its natural
                    // height. A height above one pixel means rows were drawn.
                    v.measure(0, 0);
                    assertTrue(id + " table rows", v.getMeasuredHeight() > 1);
                }
            }
            // The button bar must be visible for every listed bill, meaning the logged-in user can
            // still act on each one.
            assertEquals(id, View.VISIBLE, screen.findViewById(R.id.ll_btn_container).getVisibility());
        }
    }

    @Test
    public void aReboundRowShowsOnlyItsOwnItem() {
        // TestActivity only supplies a context for inflating the adapters' rows.
        Activity screen = start(TestActivity.class, new Intent());
        DetailInfo_JieKuan dated = new DetailInfo_JieKuan();
        dated.setBackDate("2018-04-01 00:00:00");
        JieKuanAdapter loans = new JieKuanAdapter(screen, Arrays.asList(dated, new DetailInfo_JieKuan()));
        // One view holder is bound to a dated item, expanded by a tap on rl_shou, then rebound to
        // an empty item, as a recycled row would be.
        ViewHolder row = loans.createViewHolder(new FrameLayout(screen), loans.getItemViewType(0));
        loans.bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.rl_shou).performClick();
        loans.bindViewHolder(row, 1);
        // Rebinding must clear the repayment text and collapse the part expanded for the first
        // item.
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_huankuan)).getText().toString());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.ll_zhankai).getVisibility());

        ActivityInfo_GongWuShengQing hidden = new ActivityInfo_GongWuShengQing();
        hidden.setHideDetail(true);
        ActivityAdapter activities = new ActivityAdapter(screen, Arrays.asList(hidden, new ActivityInfo_GongWuShengQing()));
        ViewHolder activity = activities.createViewHolder(new FrameLayout(screen), activities.getItemViewType(0));
        activities.bindViewHolder(activity, 0);
        // A row first bound to an item with hideDetail set must show its arrow again for an item
        // without it.
        activities.bindViewHolder(activity, 1);
        assertEquals(View.VISIBLE, activity.itemView.findViewById(R.id.iv_arrow).getVisibility());
    }

    @Test
    public void unknownBillTypeToastsAndStartsNothing() {
        // "nope" is no known type, so the method shows the toast and starts no activity.
        IntentManager.startReimburseDetailActivity(app(), bill("B1001", "nope"), true);
        assertEquals("无效单据类型！！！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void approveWithoutOpinionSendsTongGuoAndWithdrawMakesTheBillPendingAgain() throws Exception {
        logIn("zhangsan", "123456");
        Activity screen = open("B1002", "402881eb4d7906eb014d794713f90006");
        // btn_ok opens a dialog whose second button confirms. The opinion is left empty, which
        // approval accepts.
        screen.findViewById(R.id.btn_ok).performClick();
        dialogButton(R.id.btn_dialog_button2).performClick();
        // The screen finishes once the server has accepted the action, so reopening afterwards
        // sees the new state.
        waitFor(screen::isFinishing);

        screen = open("B1002", "402881eb4d7906eb014d794713f90006");
        // The last progress row shows the approval, and the button bar is hidden because the bill
        // no longer waits on this user.
        assertEquals("财务处：张三 通过", lastStep(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_btn_container).getVisibility());
        // rl_audit starts a withdrawal, which asks for confirmation in a dialog.
        screen.findViewById(R.id.rl_audit).performClick();
        assertEquals("是否确认撤回该单据?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString());
        dialogButton(R.id.btn_dialog_button2).performClick();
        waitFor(screen::isFinishing);

        screen = open("B1002", "402881eb4d7906eb014d794713f90006");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_btn_container).getVisibility());
        // After the withdrawal the bill is pending again, and its last step shows the previous
        // approver's opinion.
        assertEquals("化学系：赵六 同意", lastStep(screen));
    }

    @Test
    public void rejectNeedsAnOpinionAndThenSendsIt() throws Exception {
        logIn("zhangsan", "123456");
        Activity screen = open("B1003", "402881eb4d7906eb014d7947f154000a");
        // A reject with an empty opinion must show a toast, keep the dialog open and leave the
        // screen running.
        screen.findViewById(R.id.btn_reject).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialogButton(R.id.btn_dialog_button2).performClick();
        assertEquals("请输入审批意见!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(screen.isFinishing());

        ((EditText) dialog.findViewById(R.id.et_dialog_content)).setText("票据不全");
        // With an opinion typed, the rejection goes through and the opinion appears in the last
        // progress row.
        dialogButton(R.id.btn_dialog_button2).performClick();
        waitFor(screen::isFinishing);
        screen = open("B1003", "402881eb4d7906eb014d7947f154000a");
        assertEquals("财务处：张三 票据不全", lastStep(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_btn_container).getVisibility());
    }

    static AuditInfo bill(String billId, String billTypeId) {
        AuditInfo info = new AuditInfo();
        info.setBillId(billId);
        info.setBillTypeId(billTypeId);
        return info;
    }

    /** Opens the bill's detail as a row tap does and waits until the server's bill is shown. */
    static Activity open(String billId, String billTypeId) throws Exception {
        // The start lands in the application's queue of started intents. It is taken back and
        // started through the base class so the activity's lifecycle runs.
        IntentManager.startReimburseDetailActivity(app(), bill(billId, billTypeId), true);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity screen = start(type, intent);
        // The latest dialog right after start is taken as the loading dialog. Waiting until it is
        // hidden means the server's bill has been shown.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        // A short idle lets work posted after loading run before the views are inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return screen;
    }

    /** The last row of the approval progress: "department：name opinion". */
    private static String lastStep(Activity screen) {
        RecyclerView progress = screen.findViewById(R.id.rv_progress_list_container);
        // Uses the last attached child, so the final step must be laid out; a row that is not
        // attached would be missed.
        View row = progress.getChildAt(progress.getChildCount() - 1);
        return ((TextView) row.findViewById(R.id.audit_title)).getText() + " " + ((TextView) row.findViewById(R.id.audit_comment)).getText();
    }

    private static View dialogButton(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * Walks the tree depth first, listing each parent before its children and including the root.
     * A view that is not a ViewGroup contributes only itself.
     */
    static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return all;
    }

    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View v : views(activity.getWindow().getDecorView())) {
            // Only shown TextViews count, including buttons and edit fields, so hidden views
            // cannot satisfy the amount or reason check.
            if (v instanceof TextView && v.isShown()) texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }
}

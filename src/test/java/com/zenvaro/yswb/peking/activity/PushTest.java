/*
 * Exercises PushIntentService by calling GTIntentService's protected onHandleIntent through
 * reflection, using intents built by GTIntentService's factory methods. The tests cover a message
 * that arrives on a normal screen, on the splash or login screen, or with no screen running. They
 * also cover a notification that sets the launcher badge and a new client id that is uploaded only
 * while a user is stored. bill reads the AuditInfo out of a started intent, and started skips
 * unrelated starts to reach the one of interest.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.igexin.sdk.GTIntentService;
import com.zenvaro.yswb.peking.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTestBase {

    private static final String ZHICHU = "402881eb4d7906eb014d794713f90006";
    private static final String MESSAGE = "{\"billId\":\"B1001\",\"billTypeId\":\"" + ZHICHU + "\"}";

    /** Plays the push service: hands the stand-in's intent to the app's intent service. */
    private static void push(Intent intent) throws Exception {
        // Robolectric builds the service and runs its onCreate before the intent is handled.
        PushIntentService service = Robolectric.buildService(PushIntentService.class).create().get();
        // onHandleIntent is declared on GTIntentService, so it is looked up there and opened with
        // setAccessible before invoke.
        Method handle = GTIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, intent);
    }

    private static void pushMessage() throws Exception {
        // The payload is the UTF-8 bytes of a JSON object holding billId and billTypeId. ZHICHU is
        // the type id that ReimburseDetailTest maps to ReimburseZhiChuActivity.
        push(GTIntentService.messageIntent(app(), PushIntentService.class, MESSAGE.getBytes("UTF-8")));
    }

    /** The next started activity of the given type (earlier ones are skipped), or null. */
    static Intent started(Class<?> type) {
        // Each getNextStartedActivity call removes one intent from the queue, so skipped intents
        // are consumed. The method returns null once the queue is empty.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }

    static AuditInfo bill(Intent intent) {
        return (AuditInfo) intent.getSerializableExtra(IntentConsts.AUDIT_INFO);
    }

    @Test
    public void messageOnANormalScreenOpensTheBillsDetail() throws Exception {
        start(MainActivity.class, logIn("zhangsan", "123456"));
        pushMessage();
        // With MainActivity showing, the message leads straight to the detail screen for its type.
        Intent detail = started(ReimburseZhiChuActivity.class);
        assertNotNull(detail);
        assertEquals("B1001", bill(detail).getBillId());
    }

    @Test
    public void messageOnSplashOrLoginGoesOverTheBusAndIsPassedOn() throws Exception {
        start(SplashActivity.class, new Intent());
        pushMessage();
        // Idling 2100 ms lets the splash delay elapse, so the splash starts LoginActivity carrying
        // the pushed bill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("B1001", bill(started(LoginActivity.class)).getBillId());

        LoginActivity login = start(LoginActivity.class, new Intent());
        // This message arrives while LoginActivity shows. After a successful login, the bill must
        // be passed on to MainActivity.
        pushMessage();
        ((EditText) login.findViewById(R.id.edit_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.edit_psd)).setText("123456");
        login.onLoginClick(null);
        waitFor(() -> login.isFinishing());
        assertEquals("B1001", bill(started(MainActivity.class)).getBillId());
    }

    @Test
    public void messageWithNoScreenStartsSplashWithTheBillAndThenTheBus() throws Exception {
        // A CopyOnWriteArrayList is used because the event may be added from another thread while
        // waitFor reads the list.
        final List<NoticeAuditInfoEvent> events = new CopyOnWriteArrayList<>();
        RxBusDisposable<NoticeAuditInfoEvent> sub = RxBus.getDefault().toObservable(NoticeAuditInfoEvent.class)
                .subscribeWith(new RxBusDisposable<NoticeAuditInfoEvent>() {
                    @Override
                    protected void onEvent(NoticeAuditInfoEvent e) {
                        events.add(e);
                    }
                });
        pushMessage();
        // With no screen started, the push starts SplashActivity with the bill and also posts a
        // NoticeAuditInfoEvent on the bus.
        assertEquals("B1001", bill(started(SplashActivity.class)).getBillId());
        waitFor(() -> !events.isEmpty());
        // Disposing the subscription stops it from collecting events in later tests.
        sub.dispose();
        assertEquals(ZHICHU, events.get(0).getAuditInfo().getBillTypeId());
    }

    @Test
    public void notificationSetsTheBadgeToTheServersCounts() throws Exception {
        logIn("zhangsan", "123456");
        push(GTIntentService.notificationIntent(app(), PushIntentService.class, false, "审批", "新单据"));
        // zhangsan may approve all three categories: 8 expense, 2 bonus and 2 labour bills are pending.
        waitFor(() -> PreferenceUtils.getInt(PreferenceConsts.KEY_ICON_NUM, -1) == 12);
    }

    @Test
    public void clientIdIsSentOnlyWithAStoredUser() throws Exception {
        logIn("zhangsan", "123456");
        waitFor(() -> clientIdOf("zhangsan") != null);
        push(GTIntentService.clientIdIntent(app(), PushIntentService.class, "cid-new"));
        waitFor(() -> "cid-new".equals(clientIdOf("zhangsan")));

        // Once the stored user is cleared, a new client id must not be sent.
        YswbApplication.getInstance().clearUserInfo();
        push(GTIntentService.clientIdIntent(app(), PushIntentService.class, "cid-other"));
        // There is nothing to poll for a send that must not happen, so a fixed pause gives it time
        // before the old id is checked.
        Thread.sleep(300);
        assertEquals("cid-new", clientIdOf("zhangsan"));
    }
}

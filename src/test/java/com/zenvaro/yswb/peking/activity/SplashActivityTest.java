/*
 * Checks where SplashActivity goes after its delay. It opens LoginActivity when no user is stored
 * or no server url is stored, and MainActivity when both are. A bill received in the intent or
 * posted on RxBus during the delay is passed on. The first test pins the delay between 1500 and
 * 2100 ms, and afterTheDelay idles 2000 ms before reading the next start.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void withoutStoredUserOpensLoginAfterTheDelay() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        // Nothing may start by 1500 ms. After 600 ms more, 2100 ms in total, LoginActivity must
        // have been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(nextStarted(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void storedUserAndServerUrlOpenMainWithThatUrlAndTheBill() throws Exception {
        logIn("zhangsan", "123456");
        // The stored url is kept, then the live url is switched to another address. The splash
        // must restore the stored value.
        String saved = PreferenceUtils.getString("key_url", null);
        HttpConsts.updateServerUrl("http://203.0.113.9/FBS/");
        Intent intent = new Intent().putExtra("audit_info", bill("B1001"));
        Intent next = afterTheDelay(start(SplashActivity.class, intent));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(saved, HttpConsts.SERVER_URL);
        assertEquals("B1001", ((AuditInfo) next.getSerializableExtra("audit_info")).getBillId());
    }

    @Test
    public void storedUserWithoutServerUrlOpensLogin() throws Exception {
        logIn("zhangsan", "123456");
        // Removing key_url alone leaves the user stored, yet the splash must go to login.
        PreferenceUtils.remove("key_url");
        Intent next = afterTheDelay(start(SplashActivity.class, new Intent()));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void billPostedOnTheBusDuringTheDelayIsPassedOn() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        NoticeAuditInfoEvent event = new NoticeAuditInfoEvent();
        event.setAuditInfo(bill("B1002"));
        // The event is posted after start, so the splash's subscription receives it during the
        // delay.
        RxBus.getDefault().post(event);
        AuditInfo passed = (AuditInfo) afterTheDelay(splash).getSerializableExtra("audit_info");
        assertEquals("B1002", passed.getBillId());
        assertEquals("402881eb4d7906eb014d794713f90006", passed.getBillTypeId());
    }

    private static Intent afterTheDelay(SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return nextStarted(splash);
    }

    /**
     * Every bill built here has the type id that ReimburseDetailTest maps to
     * ReimburseZhiChuActivity.
     */
    static AuditInfo bill(String billId) {
        AuditInfo info = new AuditInfo();
        info.setBillId(billId);
        info.setBillTypeId("402881eb4d7906eb014d794713f90006");
        return info;
    }
}

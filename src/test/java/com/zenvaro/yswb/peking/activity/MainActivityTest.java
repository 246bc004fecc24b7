/*
 * Checks MainActivity after a real login. The bottom menu switches the FragmentTabHost between tag
 * "0" (AuditFragment) and tag "1" (SettingFragment) and restyles the menu's icons and label
 * colours. Back must be pressed twice within two seconds to exit. A bill passed in the intent
 * opens its detail screen at once. pressBack sends a full down and up pair through
 * dispatchKeyEvent.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.zenvaro.yswb.peking.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Test
    public void showsTheAuditTabAndTheMenuSwitchesTabIconAndColour() throws Exception {
        MainActivity main = start(MainActivity.class, logIn("zhangsan", "123456"));
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        assertEquals(0, tabs.getCurrentTab());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0") instanceof AuditFragment);
        main.findViewById(R.id.ll_report_menu).performClick();
        // The tab switch commits its fragment through the looper, so the looper is idled before
        // the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs.getCurrentTab());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1") instanceof SettingFragment);
        assertEquals(ContextCompat.getColor(main, R.color.theme_color),
                ((TextView) main.findViewById(R.id.tv_report_menu)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(main, R.color.text_light_gray),
                ((TextView) main.findViewById(R.id.tv_audit_menu)).getCurrentTextColor());
        // getCreatedFromResId tells which drawable the icon background was built from, here the
        // selected report icon.
        assertEquals(R.drawable.ic_report_selected,
                shadowOf(main.findViewById(R.id.iv_report_menu).getBackground()).getCreatedFromResId());
        main.findViewById(R.id.ll_audit_menu).performClick();
        assertEquals(0, tabs.getCurrentTab());
        shadowOf(Looper.getMainLooper()).idle();
        // After returning to the audit tab and idling, the grid lists three entries.
        assertEquals(3, ((GridView) main.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = start(MainActivity.class, logIn("zhangsan", "123456"));
        // The first press only shows the exit tip in a snackbar.
        pressBack(main);
        assertEquals(main.getString(R.string.exit_tip), LoginActivityTest.snackbarText(main));
        Thread.sleep(2100); // the screen reads the wall clock
        // After the two-second window has passed, this press counts as a first press again and
        // must not finish. Only the press right after it does.
        pressBack(main);
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void startedWithABillOpensItsDetail() throws Exception {
        // The intent returned by logIn is reused, so MainActivity starts with the extras it would
        // get after login, plus the bill.
        Intent intent = logIn("zhangsan", "123456").putExtra("audit_info", SplashActivityTest.bill("B1001"));
        MainActivity main = start(MainActivity.class, intent);
        Intent detail = nextStarted(main);
        assertEquals(ReimburseZhiChuActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("B1001", ((AuditInfo) detail.getSerializableExtra("audit_info")).getBillId());
    }

    private static void pressBack(MainActivity main) {
        // Sends both events of a real key press, so the activity sees a complete back press
        // whichever event it reacts to.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}

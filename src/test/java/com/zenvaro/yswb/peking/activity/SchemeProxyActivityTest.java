/*
 * Checks SchemeProxyActivity with VIEW intents. A link in the app's own scheme opens the bill it
 * names: through LoginActivity when no user is stored, and straight to its detail screen when one
 * is. Any other link is passed on as a browser VIEW intent. The app link case needs another
 * package installed and running, which installAndRunTargetApp sets up through Robolectric's
 * package manager and activity manager shadows.
 */
package com.zenvaro.yswb.peking.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SchemeProxyActivityTest extends AppTestBase {

    private static final String LINK = "yswbpeking://www.yswb.peking.com/audit?billType=8a0a5fa457d720770157d734a58d003d&billId=B3001";

    /** The host: the package the link checks for is installed and its process runs beside the app's. */
    private static void installAndRunTargetApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.zenvaro.yswb.zhongchao";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // The process entry below carries the same uid, so the package and its process can be
        // matched.
        info.applicationInfo.uid = 10123;
        shadowOf(app().getPackageManager()).installPackage(info);
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(info.packageName, 1234, null);
        process.uid = 10123;
        // Keeps the first listed process, the app's own, and adds the other package's process
        // beside it.
        shadowOf(am).setProcesses(Arrays.asList(am.getRunningAppProcesses().get(0), process));
    }

    private static Intent open(String link) {
        start(SchemeProxyActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        // Returns the first intent started after the proxy ran, or null if nothing started.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void appLinkOpensTheBillForAUserElseLoginWithTheBill() throws Exception {
        installAndRunTargetApp();
        Intent login = open(LINK);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The link's billId and billType query values become the AuditInfo that is passed on.
        assertEquals("B3001", PushTest.bill(login).getBillId());
        assertEquals("8a0a5fa457d720770157d734a58d003d", PushTest.bill(login).getBillTypeId());

        logIn("zhangsan", "123456");
        Intent detail = open(LINK);
        assertEquals(ReimburseKejiaoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("B3001", PushTest.bill(detail).getBillId());
    }

    @Test
    public void otherLinkOpensTheBrowserWithHttp() {
        // No package setup is needed for this case. The link reaches the browser intent unchanged.
        Intent browser = open("http://www.example.com/a?b=1");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.example.com/a?b=1", browser.getDataString());
    }
}

package com.zenvaro.yswb.peking.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

/**
 * 通过scheme链接启动的代理页面
 */
public class SchemeProxyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String uriStr = getIntent().getDataString();
        if (uriStr.contains("yswbpeking://")) {
            dispatchTranslator(uriStr, getIntent().getData());
        } else {
            PushFilterManager.openSystemBrowser(SchemeProxyActivity.this, uriStr);
        }
        // Finishing right away keeps this proxy out of the back stack whichever branch was taken.
        finish();
    }

    /**
     * 推送启动通道分配器
     *
     * @param uriStr
     * @param uri
     */
    private void dispatchTranslator(String uriStr, Uri uri) {
        // 首先判断是不是本应用的链接
        if (uriStr.contains("www.yswb.peking.com")) {
            // A null user means nobody is logged in, which is checked further down.
            UserInfo userInfo = YswbApplication.getInstance().getUserInfo();
            String billType = uri.getQueryParameter("billType");
            String billId = uri.getQueryParameter("billId");
            String path = uri.getPath();


            // The bill type and bill id from the query string travel in this AuditInfo to the
            // splash or login screen when one of those is started instead of the audit page.
            AuditInfo auditInfo = new AuditInfo();
            auditInfo.setBillTypeId(billType);
            auditInfo.setBillId(billId);

            // 判断是否安装了目标app
            int zhoncaoUid = SystemUtils.getPackageUid(SchemeProxyActivity.this, "com.zenvaro.yswb.zhongchao");
            // A uid above zero counts as installed; for any other result the link is dropped and
            // nothing is opened.
            if (zhoncaoUid > 0) {
                // 判断目标app是否运行
                boolean isRunning = SystemUtils.isAppRunning(SchemeProxyActivity.this, "com.zenvaro.yswb.zhongchao");
                // The splash screen is used only when both checks report the app is not running;
                // if either check finds it running, flow continues to the login check.
                boolean isProcessRunning = SystemUtils.isProcessRunning(SchemeProxyActivity.this, zhoncaoUid);
                if (!isRunning && !isProcessRunning) {
                    // 目标app并没有启动，直接启动主程序并传递参数过去
                    IntentManager.startSplashActivity(SchemeProxyActivity.this, auditInfo);
                    return;
                }
            } else {
                return;
            }

            // 判断用户有没有登录
            if (ActivityTaskManager.getInstance().getCurrentActivity() != null) {
                Logcat.d(ActivityTaskManager.getInstance().getCurrentActivity().getLocalClassName());
            }
            if (userInfo == null) {
                IntentManager.startLoginActivity(SchemeProxyActivity.this, auditInfo, true);
                return;
            }

            // 进行界面跳转
            switch (path) {
                // Only "/audit" leads to a screen; any other path falls through, and the proxy
                // just finishes.
                case "/audit":
                    PushFilterManager.startAuditFilter(SchemeProxyActivity.this, uri);
                    break;
            }
        }
    }
}

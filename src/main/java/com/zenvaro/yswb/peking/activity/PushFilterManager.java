/*
 * Opens content named by push or link Uris. startAuditFilter opens a bill's detail screen from the
 * billType and billId query parameters, but only once a server URL has been saved in preferences.
 * openSystemBrowser rewrites the app's own scheme to http and hands the address to the system
 * browser.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 过滤器处理类
 */

public class PushFilterManager {
    public static void startAuditFilter(Context context, Uri uri) {
        String url = PreferenceUtils.getString(PreferenceConsts.KEY_URL, null);
        if (!TextUtils.isEmpty(url)) {
            // The saved server address is applied before the detail screen starts, so that
            // screen's requests go to that server.
            HttpConsts.updateServerUrl(url);
            AuditInfo auditInfo = new AuditInfo();
            // getQueryParameter returns null for a missing parameter, so the AuditInfo may carry
            // null ids.
            auditInfo.setBillTypeId(uri.getQueryParameter("billType"));
            auditInfo.setBillId(uri.getQueryParameter("billId"));

            IntentManager.startReimburseDetailActivity(context, auditInfo, true);
        }
    }

    public static void openSystemBrowser(Context context, String url) {
        String http_url = url.replace("yswbpeking://","http://");
        Uri uri = Uri.parse(http_url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

}

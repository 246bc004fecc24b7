/*
 * Static helpers that build an Intent for each screen, attach its extras and start it from the
 * given context. Several screens accept an optional AuditInfo. It is placed in a Bundle under
 * IntentConsts.AUDIT_INFO only when non-null, but the Bundle is attached either way. The detail
 * screen is picked by matching the bill type id against fixed values. The newTask arguments let
 * callers start a screen from a context that is not an Activity.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Activity加载处理类
 *
 */
public class IntentManager {

    public static void startLoginActivity(Context context, AuditInfo auditInfo, boolean newTask) {
        Intent intent = new Intent(context, LoginActivity.class);
        Bundle bundle = new Bundle();
        if (auditInfo != null)
            bundle.putSerializable(IntentConsts.AUDIT_INFO, auditInfo);
        intent.putExtras(bundle);
        // Pass true when context is not an Activity, because Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
        if (newTask) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startModifyPasswordActivity(Context context) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        context.startActivity(intent);
    }

    public static void startSplashActivity(Context context, AuditInfo auditInfo) {
        Intent intent = new Intent(context, SplashActivity.class);
        Bundle bundle = new Bundle();
        if (auditInfo != null) bundle.putSerializable(IntentConsts.AUDIT_INFO, auditInfo);
        intent.putExtras(bundle);
        // Always starts in a new task and resets that task if needed, whatever kind of context the
        // caller has.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    public static void startReimburseDetailActivity(Context context, AuditInfo auditInfo, boolean newTask) {
        Intent intent = null;
        // auditInfo and its bill type id must both be non-null, because switching on a null String
        // throws NullPointerException.
        String billTypeId = auditInfo.getBillTypeId();
        // Ids are compared as exact strings. Two different ids open
        // ReimburseJiangjinKeshiActivity.
        switch (billTypeId) {
            case "8a0a5fa457d720770157d734a58d003d":
                intent = new Intent(context, ReimburseKejiaoActivity.class);
                break;
            case "8a0a5fa457d706380157d718d01f0039":
                intent = new Intent(context, ReimburseJiangjinKeshiActivity.class);
                break;
            case "8a0a5fa457d746b50157d74d06290004":
                intent = new Intent(context, ReimburseJiangjinKeshiActivity.class);
                break;
            case "402881eb4d7906eb014d794713f90006":
                intent = new Intent(context, ReimburseZhiChuActivity.class);
                break;
            case "402881eb4d7906eb014d7947f154000a":
                intent = new Intent(context, ReimburseChaiLvActivity.class);
                break;
            case "402881eb4d7906eb014d7949f0ad0012":
                intent = new Intent(context, ReimburseJieKuanActivity.class);
                break;
            case "402881fc59025691015902651406000b":
                intent = new Intent(context, ReimburseGongWuShengQingActivity.class);
                break;
            case "402881fc590244ab01590252c08c000f":
                intent = new Intent(context, ReimburseChuChaiShenqingActivity.class);
                break;
            case "402881fc59025691015902656742000d":
                intent = new Intent(context, ReimburseGongWuBaoXiaoActivity.class);
                break;
            case "402881fc59025691015902668107000f":
                intent = new Intent(context, ReimburseChuGuoActivity.class);
                break;
            case "4028bcd160d12cd60160d1c44f770021":
                intent = new Intent(context, ReimburseXingzhenActivity.class);
                break;
            default:
                // An unknown id shows a toast and leaves intent null, so no screen is started.
                Toaster.showMsg("无效单据类型！！！");
        }
        if (intent != null) {
            Bundle bundle = new Bundle();
            // Always attached here, since auditInfo was already dereferenced above and so is
            // non-null.
            bundle.putSerializable(IntentConsts.AUDIT_INFO, auditInfo);
            intent.putExtras(bundle);
            if (newTask) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void startMainActivity(Context context, AuditInfo auditInfo) {
        // Opens the first tab and the first sub-tab.
        startMainActivity(context, 0, 0, auditInfo);
    }

    public static void startImageDisplayActivity(Context context, ArrayList<String> imageList, int position) {
        Intent intent = new Intent(context, ImageDisplayActivity.class);
        intent.putStringArrayListExtra(IntentConsts.IMAGE_PREVIEW, imageList);
        // position is zero-based and becomes the pager's first page.
        intent.putExtra(IntentConsts.IMAGE_PREVIEW_CURRENT, position);
        context.startActivity(intent);
    }

    public static void startMainActivity(Context context, int tabIndex, int subTabIndex, AuditInfo auditInfo) {
        Intent intent = new Intent(context, MainActivity.class);
        // These are plain string keys, not IntentConsts, so the receiver must read "tabIndex" and
        // "subTabIndex".
        intent.putExtra("tabIndex", tabIndex);
        intent.putExtra("subTabIndex", subTabIndex);
        Bundle bundle = new Bundle();
        if (auditInfo != null) bundle.putSerializable(IntentConsts.AUDIT_INFO, auditInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startAuditListActivity(Context context, String billType) {
        Intent intent = new Intent(context, AuditListActivity.class);
        // The bill type goes under BILL_TYPE for the list screen to read.
        intent.putExtra(IntentConsts.BILL_TYPE, billType);
        context.startActivity(intent);
    }

    public static void startTestActivity(Context context) {
        Intent intent = new Intent(context, TestActivity.class);
        context.startActivity(intent);
    }

    public static void startFileDownloadActivity(Context context, FileInfo fileInfo) {
        Intent intent = new Intent(context, FileDownloadActivity.class);
        // The file description goes under FILE_INFO.
        intent.putExtra(IntentConsts.FILE_INFO, fileInfo);
        context.startActivity(intent);
    }
}

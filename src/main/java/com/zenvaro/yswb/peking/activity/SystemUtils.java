/*
 * Static checks on whether a package is installed or running, built on PackageManager and
 * ActivityManager. The process checks share getProcesses, which turns a null process list into an
 * empty one, and getProcess, which matches a process whose name equals the package name.
 */
package com.zenvaro.yswb.peking.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.List;

/**
 * 应用安装与运行状态查询
 */
public class SystemUtils {

    /**
     * 已安装应用的 uid，未安装返回 -1
     */
    public static int getPackageUid(Context context, String packageName) {
        try {
            // Android app uids are non-negative, so the -1 returned for an unknown package never
            // matches a process in isProcessRunning.
            return context.getPackageManager().getApplicationInfo(packageName, 0).uid;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * 任务栈中是否有该应用的 Activity
     */
    public static boolean isAppRunning(Context context, String packageName) {
        // Looks at up to 100 tasks and counts a match at either the top or the root activity; on
        // newer Android getRunningTasks returns only the caller's own tasks.
        for (ActivityManager.RunningTaskInfo task : getActivityManager(context).getRunningTasks(100)) {
            if ((task.topActivity != null && packageName.equals(task.topActivity.getPackageName()))
                    || (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否有该 uid 的进程在运行
     */
    public static boolean isProcessRunning(Context context, int uid) {
        for (ActivityManager.RunningAppProcessInfo process : getProcesses(context)) {
            if (process.uid == uid) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否有以包名命名的进程在运行
     */
    public static boolean appIsRunning(Context context, String packageName) {
        return getProcess(context, packageName) != null;
    }

    /**
     * 应用进程在运行且不在前台
     */
    public static boolean appIsBackgroundRunning(Context context, String packageName) {
        ActivityManager.RunningAppProcessInfo process = getProcess(context, packageName);
        // Any importance other than foreground counts as background, including the visible and
        // service levels.
        return process != null
                && process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    private static ActivityManager.RunningAppProcessInfo getProcess(Context context, String packageName) {
        for (ActivityManager.RunningAppProcessInfo process : getProcesses(context)) {
            // A process name equals the package name only for an app's main process, so a process
            // declared with a suffix such as pkg:remote is not found.
            if (packageName.equals(process.processName)) {
                return process;
            }
        }
        return null;
    }

    private static List<ActivityManager.RunningAppProcessInfo> getProcesses(Context context) {
        List<ActivityManager.RunningAppProcessInfo> processes = getActivityManager(context).getRunningAppProcesses();
        // getRunningAppProcesses can return null, so callers can loop over the result without a
        // null check.
        return processes == null ? Collections.<ActivityManager.RunningAppProcessInfo>emptyList() : processes;
    }

    private static ActivityManager getActivityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }
}

/*
 * Static helpers: money formatting and empty-response checks for server data, joining and
 * URL-encoding of parameter maps, MD5 hashing, time formatting, dp conversion, keyboard and
 * network checks, and a launcher badge update that also saves the count. Helpers given no Context
 * fall back to the application instance from YswbApplication.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 通用工具方法
 */
public class Utils {

    /**
     * 金额格式化，如 "1234.5" 显示为 "1,234.50"；无法解析时原样返回
     */
    public static String formatMoneyStr(String money) {
        // Null or empty input shows as zero rather than as an empty string.
        if (TextUtils.isEmpty(money)) {
            return "0.00";
        }
        try {
            // BigDecimal keeps the exact decimal digits and DecimalFormat rounds half-even, so
            // "2.345" gives "2.34" and "2.355" gives "2.36".
            return new DecimalFormat("#,##0.00").format(new BigDecimal(money.trim()));
        } catch (NumberFormatException e) {
            // Only a parse failure falls back, e.g. "abc" or "1,234" comes back unchanged.
            return money;
        }
    }

    /**
     * 响应数据为空（null、""、"null"、"{}"、"[]"）
     */
    public static boolean isEmptyRespone(String response) {
        if (response == null) {
            return true;
        }
        // Trimming first makes whitespace-only bodies and padded literals such as " {} " count as
        // empty.
        String s = response.trim();
        return s.isEmpty() || s.equals("null") || s.equals("{}") || s.equals("[]");
    }

    /**
     * 取响应 JSON 对象中某个键的值（文本形式），解析失败返回 null
     */
    public static String getValueFromResponse(String response, String key) {
        try {
            // optString returns "" for an absent key, so null here means the text could not be
            // parsed as a JSON object.
            return new JSONObject(response).optString(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static View getLayoutTemplate(int layoutId, ViewGroup root) {
        // Inflates with the application context, so the view carries no activity theme; a non-null
        // root also gets the view attached, and the root is returned.
        return LayoutInflater.from(YswbApplication.getInstance()).inflate(layoutId, root);
    }

    /**
     * 保存并通知桌面角标数字
     */
    public static void setIconNum(int num) {
        // The count is saved before the broadcast, so it is stored even if no launcher handles the
        // intent.
        PreferenceUtils.putInt(PreferenceConsts.KEY_ICON_NUM, num);
        Context context = YswbApplication.getInstance();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", num);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", SplashActivity.class.getName());
        context.sendBroadcast(intent);
    }

    /**
     * 按顺序拼接为 k=v，以 delimiter 分隔
     */
    public static String joinByDelimiter(List<Map.Entry<String, String>> list, String delimiter) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : list) {
            // A delimiter goes only between entries, so a=1 and b=2 with ";" give "a=1;b=2"; keys
            // and values are not encoded.
            if (sb.length() > 0) {
                sb.append(delimiter);
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString();
    }

    public static String joinByDelimiter(Map<String, String> map, String delimiter) {
        // The order follows the map's iteration, so only an ordered map gives a stable string.
        return joinByDelimiter(new ArrayList<>(map.entrySet()), delimiter);
    }

    /**
     * 拼接为 k=v&k=v，值经 URL 编码
     */
    public static String toUrlString(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            try {
                sb.append(entry.getKey()).append("=")
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (Exception e) {
                // UTF-8 is always supported, so this only turns the checked exception into an
                // unchecked one.
                throw new RuntimeException(e);
            }
        }
        return sb.toString();
    }

    public static Map<String, String> getSystemInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("os", "android");
        info.put("osversion", Build.VERSION.RELEASE);
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        return info;
    }

    /**
     * 当前时间按 pattern 格式化
     */
    public static String getFormatTime(String pattern) {
        // A new formatter per call means no SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * 秒数格式化为 mm:ss
     */
    public static String getFormatTime(int seconds) {
        // Minutes are not capped at 59, so 3725 seconds gives "62:05".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 小写十六进制 MD5
     */
    public static String getMD5Code(String str) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns negative bytes into 0 to 255, so each prints as two hex
                // digits, e.g. -1 becomes "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 3dp at density 1.5 is 4.5
        // + 0.5, giving 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dip2px(YswbApplication.getInstance(), dp);
    }

    /**
     * 显示或隐藏软键盘
     */
    public static void inputMethodToggle(Context context, View view, boolean show) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Hiding uses the view's window token, so the view must be attached to a window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active, which counts as disconnected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 无网络时提示用户
     */
    public static boolean checkNetworkConnected(Context context) {
        boolean connected = isNetworkConnected(context);
        if (!connected) {
            // The toast appears only when offline; callers still get the boolean to decide whether
            // to go on.
            Toaster.showMsg(context, "网络未连接，请检查网络设置");
        }
        return connected;
    }
}

/*
 * Builds query-string URLs and hands out sequence numbers. getUrl appends each map entry as
 * key=value, separated by '?' or '&', URL-encoding only the values as UTF-8 through encode.
 */
package com.zenvaro.yswb.peking.activity;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 类似于Http请求时的URL生成
 */
public class UrlUtils {

    /**
     * A counter shared by the whole process. getAndIncrement is atomic, so concurrent callers get
     * distinct values 0, 1, 2 and so on; after Integer.MAX_VALUE it wraps to a negative number.
     */
    private static AtomicInteger sSequence = new AtomicInteger();

    public static int generateSequence() {
        return sSequence.getAndIncrement();
    }

    /**
     * 生成含有请求参数的url
     *
     * @param url
     * @param params
     * @return
     */
    public static String getUrl(String url, Map<String, String> params) {
        StringBuffer stringBuffer = new StringBuffer(url);
        int i = 0;
        if (params != null) {
            Set<Map.Entry<String, String>> entries = params.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                if (stringBuffer.toString().contains("?")) {
                    stringBuffer.append('&');
                } else {
                    stringBuffer.append(i == 0 ? '?' : '&');
                }
                i++;
                Map.Entry<String, String> entry = iterator.next();
                stringBuffer.append(entry.getKey());
                stringBuffer.append("=");
                // Keys are appended raw; only values are encoded. A null value makes URLEncoder
                // throw, encode returns null, and the text "null" is appended.
                stringBuffer.append(encode(entry.getValue()));
            }
        }
        return stringBuffer.toString();
    }

    /**
     * URL编码，“utf-8”
     *
     * @param url
     * @return
     */
    public static String encode(String url) {
        try {
            return URLEncoder.encode(url, "utf-8");
        } catch (Exception e) {
        }
        return url;
    }

    /**
     * 截取url特定Key对应的值
     *
     * @param url
     * @param paramKey
     * @return
     */
    private static String extractUrlKeyValue(String url, String paramKey) {
        // Returns the raw, undecoded value of the first pair whose key matches, after the first
        // '?'. Pairs without '=' are skipped. The split is at the first '=', so with "a?y=2=3" the
        // key "y" yields "2=3". No query or no match gives null.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String queryString = "";
        if (url.contains("?")) {
            queryString = url.substring(url.indexOf("?") + 1);
        }
        if (TextUtils.isEmpty(queryString)) {
            return null;
        }

        String[] params = queryString.split("&");
        for (String param : params) {
            int index = param.indexOf("=");
            if (index != -1) {
                String key = param.substring(0, index);
                String value = param.substring(index + 1);
                if (key.equals(paramKey)) {
                    return value;
                }
            }
        }
        return null;
    }
}

/*
 * Sends HTTP requests through OkHttpUtils in two modes. Calls to the app's own server expand the
 * path with HttpConsts.formatFullUrl and attach a UA header that packs device info, time and user
 * id; get, post, the params variant of postFile and postFiles also sign their params with
 * addMD5Token. Direct calls go to the URL as given, with a browser-like User-Agent, an optional
 * Referer and Cookie, and unsigned params. Every builder except downloadFile sets 30-second
 * connect, read and write limits through setTimeOut before passing the callback to execute.
 */
package com.zenvaro.yswb.peking.activity;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes", "ResultOfMethodCallIgnored"})
public class UxueHttpManager {

    // 请求签名的秘钥
    private static final String SecretKey = "YOUR_SECRET_KEY";

    // Lazily created single instance; it holds no per-request state.
    private static UxueHttpManager manager;

    private UxueHttpManager() {

    }

    public static UxueHttpManager getInstance() {
        if (manager == null) {
            manager = new UxueHttpManager();
        }
        return manager;
    }

    /**
     * 请求临时头
     *
     * @return
     */
    public static Map getDefaultHeaders() {
        // Milliseconds since the epoch, sent as the time key inside the UA header.
        String time = String.valueOf((new Date()).getTime());
        Map sysInfo = new HashMap<>();
        // Device info is copied first, so time and userid put afterwards replace any keys of the
        // same name.
        sysInfo.putAll(Utils.getSystemInfo());
        sysInfo.put("time", time);
        UserInfo mInfo = YswbApplication.getInstance().getUserInfo();
        // When no UserInfo is stored, the userid key is left out.
        if (mInfo != null) {
            sysInfo.put("userid", mInfo.getUserId());
        }

        Map headers = new HashMap<>();
        // All the values travel in a single header named UA as one URL-style string, not as
        // separate headers.
        headers.put("UA", Utils.toUrlString(sysInfo));
        return headers;
    }

    // 模拟UA
    private static final String VirtualUA = "Mozilla/5.0 (Linux; Android 5.0; SM-G900P Build/LRX21T) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/56.0.2924.87 Mobile Safari/537.36";

    // Referer and Cookie are added only when non-empty, so null or "" leaves each header out.
    public static Map getDirectDefaultHeaders(String Referer, String Cookie) {
        Map headers = new HashMap<>();
        headers.put("User-Agent", VirtualUA);
        if (!TextUtils.isEmpty(Referer))
            headers.put("Referer", Referer);
        if (!TextUtils.isEmpty(Cookie))
            headers.put("Cookie", Cookie);
        return headers;
    }

    /**
     * 加密参数: MD5(API密钥#请求地址-参数~日期)
     *
     * @param url
     * @param params
     * @return
     */
    public static Map addMD5Token(String url, Map<String, String> params) {

        // Sorting by key makes the signed string independent of HashMap iteration order, so the
        // same params always give the same string.
        List<Map.Entry<String, String>> sortedEntries = new ArrayList<>(params.entrySet());
        Collections.sort(sortedEntries, new Comparator<Map.Entry<String, String>>() {
             @Override
             public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        String params_url = Utils.joinByDelimiter(sortedEntries, "&");
        // The hashed text is SecretKey, then "#", the relative url, "-", the key-sorted params
        // joined with "&" (for login, password before userName), "~" and the current date as
        // yyyyMMdd. Because of the date, the same request gets a different reqtoken each day.
        StringBuffer req = new StringBuffer();
        req.append(SecretKey);
        req.append("#");
        req.append(url);
        req.append("-");
        req.append(params_url);
        req.append("~");
        req.append(Utils.getFormatTime("yyyyMMdd"));

        // Mutates and returns the caller's map. reqtoken is added after hashing, so it is not part
        // of its own input. Signing the same map a second time would sort the earlier reqtoken
        // into the new input.
        params.put("reqtoken", Utils.getMD5Code(req.toString()));
        Logcat.d(HttpConsts.formatFullUrl(url));
        Logcat.d(params_url);
        Logcat.d(Utils.joinByDelimiter(params, "&"));
        return params;
    }

    /**
     * 打印完整地址
     */
    private String getParmFullUrl(String url, Map<String, String> params) {
        // Builds the expanded address, then "&" and the joined params, logs it and returns it.
        StringBuffer fullUrl = new StringBuffer();
        fullUrl.append(HttpConsts.formatFullUrl(url));
        fullUrl.append("&");
        fullUrl.append(Utils.joinByDelimiter(params, "&"));
        Logcat.d(fullUrl.toString());
        return fullUrl.toString();
    }

    /**
     * 请求
     *
     * @param url
     * @param callback
     */
    public void get(String url, Map<String, String> params, Callback callback) {
        Logcat.d("GET");
        // The signature is computed over the relative url the caller gave, while the request
        // itself goes to the expanded address.
        RequestCall call = OkHttpUtils.get().url(HttpConsts.formatFullUrl(url))
                .headers(getDefaultHeaders())
                .params(addMD5Token(url, params))
                .build();
        setTimeOut(call);
        call.execute(callback);
    }

    public void post(String url, Map<String, String> params, Callback callback) {
        Logcat.d("POST");
        RequestCall call = OkHttpUtils.post().url(HttpConsts.formatFullUrl(url))
                .headers(getDefaultHeaders())
                .params(addMD5Token(url, params))
                .build();
        setTimeOut(call);
        call.execute(callback);
    }

    // params go to base_url unchanged, with no UA header, no signature and no address expansion.
    public void directGet(String base_url, String Referer, String Cookie, Map<String, String> params, Callback callback) {
        RequestCall call = OkHttpUtils.get()
                .url(base_url).headers(getDirectDefaultHeaders(Referer, Cookie))
                .params(params)
                .build();
        setTimeOut(call);
        call.execute(callback);
    }

    public void directPost(String base_url, String Referer, String Cookie, Map<String, String> params, Callback callback) {
        RequestCall call = OkHttpUtils.post()
                .url(base_url).headers(getDirectDefaultHeaders(Referer, Cookie))
                .params(params)
                .build();
        setTimeOut(call);
        call.execute(callback);
    }

    public void postFile(String url, File file, Callback callback) {

        // Uploads one file under the form field file with the name head.png. No params and no
        // reqtoken are sent.
        RequestCall call = OkHttpUtils.post()
                .addFile("file", "head.png", file)
                .url(HttpConsts.formatFullUrl(url))
                .headers(getDefaultHeaders())
                .build();
        setTimeOut(call);
        call.execute(callback);
    }

    public void postFile(String url, Map<String, String> params, File file, Callback callback) {

        // Unlike the single-file overload, this one uses the field name files and also sends the
        // signed params.
        RequestCall call = OkHttpUtils.post()
                .addFile("files", "head.png", file)
                .url(HttpConsts.formatFullUrl(url))
                .headers(getDefaultHeaders())
                .params(addMD5Token(url, params))
                .build();
        setTimeOut(call);
        call.execute(callback);
    }

    public void postFiles(String url, Map<String, String> params, Map<String, File> files, Callback callback) {
        PostFormBuilder builder = OkHttpUtils.post();
        // Every file in the map goes under the same field name, files.
        builder.addFiles("files", files);
        builder.url(HttpConsts.formatFullUrl(url));
        builder.headers(getDefaultHeaders());
        builder.params(addMD5Token(url, params));
        RequestCall call = builder.build();
        setTimeOut(call);
        call.execute(callback);
    }

    /**
     * 下载文件
     *
     * @param url
     * @param callback
     */
    public void downloadFile(String url, FileCallBack callback) {
        // The url is used as given, and no timeouts are set here.
        OkHttpUtils.get().url(url)   //下载的路径
                .headers(getDefaultHeaders())
                .build()
                .execute(callback);
    }

    /**
     * 设置时限
     *
     * @param call
     */
    private void setTimeOut(RequestCall call) {
        // 30000 ms, that is 30 seconds, for each of the three phases.
        call.connTimeOut(30000);
        call.readTimeOut(30000);
        call.writeTimeOut(30000);
    }
}

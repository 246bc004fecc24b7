/*
 * Checks the app's HTTP layer under Robolectric: request signing, the UA header, how replies are
 * sorted into data or errors, list parsing and loading dialogs. Reply tests hand raw response text
 * straight to a recorder callback's onResponse. The recorder's overrides append whatever reaches
 * them to the shared got list, so the assertions read results in the order the calls were made.
 */
package com.zenvaro.yswb.peking.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenvaro.yswb.peking.R;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UxueHttpTest extends AppTestBase {

    /**
     * Every recorder appends here. JUnit makes a new instance for each test method, so the list
     * starts empty; the refusal test clears it between its cases.
     */
    private final List<Object> got = new ArrayList<>();

    private <T> UxueCallback<T> recorder(BaseActivity activity, Class<T> type) {
        return new UxueCallback<T>(activity, type) {
            @Override
            public void onUxueResponse(T data) {
                got.add(data);
            }

            @Override
            public void onUxueErrorResponse(int code, String msg) {
                // Errors are flattened to "code:msg" so one list can hold both data and errors; a
                // code of 500 with message m is recorded as "500:m".
                got.add(code + ":" + msg);
            }
        };
    }

    private static String shown(BaseActivity activity) {
        // Drains queued main-looper work before reading, so anything the callback posted to the UI
        // thread has already run when the snackbar text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void reqtokenIsTheMd5OfKeyUrlSortedParamsAndDate() throws Exception {
        // The token depends on the current day, so the expected value is built from today's date
        // in yyyyMMdd form.
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The expected input is the key, '#', the URL, '-', the params as name=value joined by '&'
        // in name order (password before userName), '~', then the date.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(
                ("YOUR_SECRET_KEY#api/user.do?doLogin-password=123456&userName=zhangsan~" + day).getBytes("UTF-8"));
        // %032x keeps leading zero digits, giving the 32-character lowercase hex digest.
        String expected = String.format("%032x", new BigInteger(1, md5));
        // The same two pairs are inserted in opposite orders; both maps must yield one token, so
        // the manager has to order the params itself rather than keep insertion order.
        Map<String, String> one = new LinkedHashMap<>();
        one.put("userName", "zhangsan");
        one.put("password", "123456");
        Map<String, String> other = new LinkedHashMap<>();
        other.put("password", "123456");
        other.put("userName", "zhangsan");
        assertEquals(expected, UxueHttpManager.addMD5Token("api/user.do?doLogin", one).get("reqtoken"));
        assertEquals(expected, UxueHttpManager.addMD5Token("api/user.do?doLogin", other).get("reqtoken"));
    }

    @Test
    public void uaHeaderCarriesTheUseridOfAStoredUser() throws Exception {
        // With no user logged in, UA must lack userid=; after logIn it must carry that user's id
        // u001 and a time= field.
        assertFalse(String.valueOf(UxueHttpManager.getDefaultHeaders().get("UA")).contains("userid="));
        logIn("zhangsan", "123456");
        String ua = String.valueOf(UxueHttpManager.getDefaultHeaders().get("UA"));
        assertTrue(ua, ua.contains("userid=u001") && ua.contains("time="));
    }

    @Test
    public void successAndCode400DeliverTheData() {
        TestActivity activity = start(TestActivity.class, new Intent());
        // Covers three success forms: success:true, a bare code 400 without success, and a bean
        // type that must be built from the nested data object.
        recorder(activity, String.class).onResponse("{\"success\":true,\"data\":\"ok\"}");
        recorder(activity, String.class).onResponse("{\"code\":400,\"data\":\"also\"}");
        recorder(activity, UserInfo.class).onResponse("{\"success\":true,\"data\":{\"userId\":\"u9\"}}");
        assertEquals(Arrays.asList("ok", "also"), got.subList(0, 2));
        assertEquals("u9", ((UserInfo) got.get(2)).getUserId());
    }

    @Test
    public void refusalShowsItsMessageAndTextNotJsonDeliversNull() {
        TestActivity activity = start(TestActivity.class, new Intent());
        // A refusal must go to the error callback as "500:msg" and also show that msg in the
        // snackbar.
        recorder(activity, String.class).onResponse("{\"success\":false,\"code\":500,\"msg\":\"单据不存在\"}");
        assertEquals(Arrays.asList("500:单据不存在"), got);
        assertEquals("单据不存在", shown(activity));

        got.clear();
        // Text that is not JSON is expected to reach the data callback as null and to show the
        // generic opera_fail string.
        recorder(activity, String.class).onResponse("<html>502 Bad Gateway</html>");
        assertEquals(Arrays.asList((Object) null), got);
        assertEquals(activity.getString(R.string.opera_fail), shown(activity));

        got.clear();
        // With a null activity a 401 reply still delivers null to the data callback; no snackbar
        // is read, since there is no window.
        recorder(null, String.class).onResponse("{\"code\":401}");
        assertEquals(Arrays.asList((Object) null), got);
    }

    @Test
    public void listParserGivesTheBeanClass() throws Exception {
        // Each JSON object in the array must come back as an instance of the given bean class.
        List<UserInfo> users = UxueJson.getList(new JSONArray("[{\"userId\":\"u9\"}]"), UserInfo.class);
        assertEquals("u9", users.get(0).getUserId());
    }

    @Test
    public void aLoadingDialogWithAHintReplacesTheOneShown() {
        TestActivity activity = start(TestActivity.class, new Intent());
        // Shows the dialog without a hint and keeps a reference to it; asking for one with a hint
        // must dismiss that first dialog.
        activity.onShowLoadingDialog();
        Dialog first = ShadowDialog.getLatestDialog();
        activity.onShowLoadingDialog("上传中");
        assertFalse(first.isShowing());
    }
}

/*
 * Turns the text of an HTTP response into callbacks. The body is parsed as a JSON envelope: code
 * 400 or success true delivers the data as T or as a list, code 401 ends the session, and any
 * other code reports the "msg" text as an error. Transport failures and unparseable JSON also
 * surface as toasts when an activity was given. Subclasses override the empty hooks they need.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;

import com.zenvaro.yswb.peking.R;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 先对所有的请求包装了一层Callback。对一些常见错误，可以在这里进行统一处理，比如网络错误，json解析错误等等
 *
 * @param <T> 意味着可以任意的对 任意的网络数据包 封装为任意的 对象
 */
public abstract class UxueCallback<T> extends StringCallback {

    /**
     * Set only by the activity constructors. With the Context constructor it stays null, so no
     * loading dialog is dismissed and no activity toast is shown.
     */
    private BaseActivity activity = null;
    private Context context = null;
    private Class<T> modelClass = null;
    /**
     * Used for list results only when modelClass is null; the three-argument constructor still
     * sets modelClass, which takes precedence.
     */
    private Class<T[]> modelClazzs = null;

    /**
     * @param context
     * @param modelClass  表示网络数据包转化对象的类型  或 其他用处的类型
     */
    public UxueCallback(Context context, Class<T> modelClass) {
        this.context = context;
        this.modelClass = modelClass;
    }

    /**
     * @param activity
     * @param modelClass  表示网络数据包转化对象的类型  或 其他用处的类型
     */
    public UxueCallback(BaseActivity activity, Class<T> modelClass) {
        this.activity = activity;
        this.modelClass = modelClass;
    }

    /**
     * @param activity
     * @param modelClass  表示网络数据包转化对象的类型  或 其他用处的类型
     * @param modelClazzs  表示网络数据包转化对象的列表类型
     */
    public UxueCallback(BaseActivity activity, Class<T> modelClass, Class<T[]> modelClazzs) {
        this(activity, modelClass);
        this.modelClazzs = modelClazzs;
    }

    /**
     * 在解析之前接收原始数据包，请求出错时为null
     *
     * @param response 网络数据包
     */
    public void onUxueResponseBefore(String response) {

    }

    /**
     * 成功时接收一个对象
     *
     * @param data
     */
    public void onUxueResponse(T data) {

    }

    /**
     * 成功时接收一个列表
     *
     * @param data
     */
    public void onUxueResponses(List data) {

    }

    /**
     * 失败时接收一个错误码和错误信息
     *
     * @param code
     * @param msg
     */
    public void onUxueErrorResponse(int code, String msg) {

    }

    /**
     * @param e 异常情况的回调，比如网络数据包传输线程异常等
     */
    @Override
    public void onError(Call call, Exception e) {
        // On a transport failure, onUxueResponse is not called. Subclasses learn of it only
        // through onUxueResponseBefore(null).
        e.printStackTrace();
        if (activity != null) {
            activity.onDismissLoadingDialog();
            activity.showToast(R.string.data_get_error);
        }
        onUxueResponseBefore(null);
    }

    /**
     * 含有version或courseListSel字段时，返回原始字符串让子类自行处理
     *
     * @param json
     * @return
     */
    private boolean ifReturnOriginalData(JSONObject json) {
        // optString returns "" for a missing key, so only a non-empty value counts. For example,
        // {"version":"2"} returns true and {} returns false.
        String version = json.optString("version");
        String courseListSel = json.optString("courseListSel");
        return !version.isEmpty() || !courseListSel.isEmpty();
    }

    /**
     * @param response 服务器根据特定流程规范返回的  网络数据包
     */
    @Override
    public void onResponse(String response) {
        Logcat.d(Consts.LOG_TAG, response);//可在logcat界面上查看响应数据

        // The before hook gets the raw text even when it is not valid JSON.
        onUxueResponseBefore(response);

        try {
            JSONObject json = new JSONObject(response);
            // A missing code reads as 0 and a missing success as false. An envelope with neither
            // goes to the error branch, with an empty message if "msg" is absent too.
            int code = json.optInt("code");
            boolean success=json.optBoolean("success");
            if (code == 400||success) {
                // If "data" is a nested object or array, optString gives its JSON text; if it is
                // missing, it gives "".
                String data = json.optString("data");
                if (ifReturnOriginalData(json)) {
                    //直接返回原始字符串
                    onUxueResponse((T) response);
                } else if (modelClass != null) {
                    // This is an identity check on the class object. Only callbacks built with
                    // String.class receive the data text unparsed.
                    if (modelClass == String.class) {
                        //当请求参数要求返回一个String字符串时，比如new UXueCallback<String>
                        onUxueResponse((T) data);
                    } else {
                        //obtainObj：可能是其他的类型，将其转为T类型
                        onUxueResponse(UxueJson.getObj(data, modelClass));
                    }
                } else if (modelClazzs != null) {
                    //obtain表列
                    onUxueResponses(UxueJson.getList(data, modelClazzs));
                }
                return;
            } else if (code != 401) {
                if (activity != null) {
                    activity.showToast(json.optString("msg"));
                }
                onUxueErrorResponse(code, json.optString("msg"));
                return;
            } else {
                //用户登录会话超时
                Toaster.show(R.string.login_timeout_alert);
                if (activity!=null){
                    activity.sendShutDownBroadcast();
                    IntentManager.startLoginActivity(activity,null,false);
                }
                YswbApplication.getInstance().clearUserInfo();
                onUxueResponse(null);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (activity != null) {
                // No return here, so control falls through to the null delivery below.
                activity.showToast(R.string.opera_fail);
            }
        }

        // Reached after a JSON parse failure; subclasses get null data, as after a 401.
        onUxueResponse(null);
    }


}

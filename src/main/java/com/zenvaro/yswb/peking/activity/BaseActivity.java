/*
 * Base activity that fixes the startup order for subclasses: window setup, optional
 * setContentView, view injection through Injector, then readIntent, setListeners and initControls.
 * It registers a receiver so that every live instance finishes on the "shut_down_activity"
 * broadcast sent by sendShutDownBroadcast, and unregisters it in onDestroy. It also owns one
 * loading dialog, shows snackbar messages on rootView and opens alert dialogs that share one
 * stored title.
 */
package com.zenvaro.yswb.peking.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.zenvaro.yswb.peking.R;

/**
 * @描述 Activity基类，实现了：
 * 1.布局初始化
 * 2.Loading状态框的统一处理
 * 3.提示信息展示的统一处理
 */
public abstract class BaseActivity extends FragmentActivity implements OnLoadingViewListener,
        OnTitleClickListener {

    @ViewId(R.id.view_root)
    protected View rootView;
    /**
     * 加载对话框
     */
    private Dialog loadingDialog;
    private String onShowAlertDialogTitle;
    /**
     * Set in onDestroy and volatile, so isOnDestroyCalled() sees the latest value from any thread.
     */
    private volatile boolean isOnDestroyCalled = false;
    protected boolean isForceLandscape = false;
    protected boolean isUnderway = false;

    public boolean isOnDestroyCalled() {
        return isOnDestroyCalled;
    }

    // 监听关闭广播，结束所有相关的Activity
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Logs the activity name for any delivered intent, then finishes the activity only for the
        // "shut_down_activity" action.
        @Override
        public void onReceive(Context context, Intent intent) {
            Activity activity = (Activity) context;
            Logcat.d(activity.getLocalClassName() + "关闭");
            if (intent.getAction().equals("shut_down_activity")) {
                activity.finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initWindow runs before setContentView because requestWindowFeature in the full-screen
        // branch must be called before content is added.
        initWindow();

        int layoutId = getLayoutId();
        // A layout id of -1 skips setContentView and leaves the content to the subclass.
        if (layoutId != -1) {
            setContentView(layoutId);
        }

        Injector.inject(this, this);

        // Subclass hooks run in this fixed order after injection, so values read in readIntent are
        // available to setListeners and initControls.
        readIntent();
        setListeners();
        initControls(savedInstanceState);

        IntentFilter intFilter = new IntentFilter();
        intFilter.addAction("shut_down_activity");
        registerReceiver(broadcastReceiver, intFilter);

        // Runs after initControls, so a title set there is replaced by R.string.notice; a custom
        // title has to be set after onCreate.
        setOnShowAlertDialogTitle(R.string.notice);
    }

    @Override
    protected void onResume() {
        // Unless a subclass sets isForceLandscape, the screen is forced to portrait each time the
        // activity resumes.
        if (!isForceLandscape) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void initWindow() {
        //防止锁屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 根据需求判断是否全屏，默认false
        if (isFullScreen()) {
            // 隐藏状态栏
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // From Lollipop on, a non-full-screen window draws its own system bar background and
            // the status bar is tinted with theme_color; older versions get no tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //由窗口绘制系统栏背景
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //使用SystemBarTint库设置状态栏颜色
                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintColor(ContextCompat.getColor(this, R.color.theme_color));
                tintManager.setStatusBarTintEnabled(true);
                Logcat.d("设置状态栏颜色");
            }
        }
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected int getStatusBarColor() {
        return R.color.status_bar_black;
    }

    public void sendShutDownBroadcast() {
        Intent intent = new Intent();
        intent.setAction("shut_down_activity");
        sendBroadcast(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy(), matching the one registration
        // made in onCreate.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();

        isOnDestroyCalled = true;
        onDismissLoadingDialog();
    }

    /**
     * 初始化布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 读取Intent传递参数
     */
    protected abstract void readIntent();

    /**
     * 绑定点击事件监听器
     */
    protected abstract void setListeners();

    /**
     * 初始化控件和数据
     */
    protected abstract void initControls(Bundle savedInstanceState);

    @Override
    public void onShowLoadingDialog() {
        // The no-arg variant builds the dialog once with wating_hint and reuses it until
        // onDismissLoadingDialog clears the reference.
        if (loadingDialog == null) {
            loadingDialog = ViewUtils.createLoadingDialog(this, YswbApplication
                    .getInstance().getString(R.string.wating_hint));
        }
        loadingDialog.show();
    }

    @Override
    public void onShowLoadingDialog(String hint) {
        // Always builds a new dialog for the given hint and replaces the cached reference, after
        // dismissing the one shown before.
        onDismissLoadingDialog();
        loadingDialog = ViewUtils.createLoadingDialog(this, hint);
        loadingDialog.show();
    }

    @Override
    public void onDismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onTitleBackClick() {
        onBackPressed();
    }

    @Override
    public void onTitleOperateClick() {

    }

    public void showToast(int resId) {
        UxueSnackBar.show(rootView, resId);
    }

    public void showToast(String str) {
        UxueSnackBar.show(rootView, str);
    }

    /**
     * 显示可选消息框
     */
    public void onShowAlertDialog(String message, String positiveText, DialogInterface.OnClickListener positiveOnClickListener,
                                  String negativeText, DialogInterface.OnClickListener negativeOnClickListener) {
        // onShowAlertDialog and onShowDialog differ only in which ViewUtils helper they call; both
        // use the stored title.
        ViewUtils.showModalAlertDialog(this, onShowAlertDialogTitle, message,
                positiveText, positiveOnClickListener, negativeText, negativeOnClickListener);
    }

    /**
     * 显示可选消息框
     */
    public void onShowDialog(String message, String positiveText, DialogInterface.OnClickListener positiveOnClickListener,
                             String negativeText, DialogInterface.OnClickListener negativeOnClickListener) {
        ViewUtils.showAlertDialog(this, onShowAlertDialogTitle, message,
                positiveText, positiveOnClickListener, negativeText, negativeOnClickListener);
    }

    protected void setOnShowAlertDialogTitle(String onShowAlertDialogTitle) {
        this.onShowAlertDialogTitle = onShowAlertDialogTitle;
    }

    protected void setOnShowAlertDialogTitle(int titleResId) {
        setOnShowAlertDialogTitle(getString(titleResId));
    }

}

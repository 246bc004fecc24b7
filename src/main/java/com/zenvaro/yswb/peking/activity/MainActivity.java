/*
 * Main screen with two tabs in a FragmentTabHost, the audit list and the settings page, switched
 * by two custom menu items that also swap their icons and text colours. It keeps a static
 * reference to the latest instance for getInstance, and it registers a connectivity receiver in
 * onCreate and unregisters it in onDestroy. An audit item passed in the "audit_info" extra opens
 * its reimburse detail screen straight away. The back key needs two presses within two seconds to
 * close the screen.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.zenvaro.yswb.peking.R;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    @ViewId(R.id.iv_audit_menu)
    private ImageView auditImage;
    @ViewId(R.id.iv_report_menu)
    private ImageView reportImage;
    @ViewId(R.id.tv_audit_menu)
    private TextView auditText;
    @ViewId(R.id.tv_report_menu)
    private TextView reportText;
    @ViewId(R.id.ll_report_menu)
    private LinearLayout reportMenu;
    @ViewId(R.id.ll_audit_menu)
    private LinearLayout auditMenu;

    private FragmentTabHost mTabHost;

    /**
     * Set in onCreate to the newest instance, so getInstance returns the last created
     * MainActivity, or null before any exists.
     */
    private static MainActivity selfActivity;
    private AuditInfo auditInfo = null;

    /**
     * Starts at zero, so the first back press always shows the tip.
     */
    private long mExitTime;// 记录退出时间

    /**
     * Tab order is fixed: index 0 is AuditFragment and index 1 is SettingFragment, matching the
     * setCurrentTab calls in onClick.
     */
    private final Class<?> fragments[] = {AuditFragment.class,
            SettingFragment.class};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void readIntent() {
        auditInfo = (AuditInfo) this.getIntent().getSerializableExtra("audit_info");
    }

    public static MainActivity getInstance() {
        return selfActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selfActivity = this;
        registerNetworkStatusReceiver();
        // auditInfo is filled by readIntent, which must have run during super.onCreate for the
        // detail screen to open here.
        if (auditInfo != null) {
            IntentManager.startReimburseDetailActivity(this, auditInfo, false);
        }
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkStatusReceiver);
    }

    @Override
    protected void setListeners() {
        auditMenu.setOnClickListener(this);
        reportMenu.setOnClickListener(this);
    }

    /**
     * 注册广播监听连接状态
     * */
    void registerNetworkStatusReceiver() {
        IntentFilter filter = new IntentFilter();
        // Listens for the connectivity change action; the same receiver is unregistered in
        // onDestroy.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkStatusReceiver, filter);
    }

    private void initView() {
        mTabHost = findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(),
                R.id.realtabcontent);

        final int size = fragments.length;
        for (int i = 0; i < size; i++) {
            // The tab tags and indicators are the index as text, "0" and "1".
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec("" + i).setIndicator("" + i);
            mTabHost.addTab(tabSpec, fragments[i], null);
        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is handled on key up, and the result of exitApplication is returned as the
            // handled flag.
            return exitApplication();
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    //双击退出应用程序
    private boolean exitApplication() {
        // Example: a press at 10,000 ms after one at 9,000 ms is 1,000 ms apart, so finish runs; a
        // press at 12,500 ms is 3,500 ms apart, so the tip shows and the time is stored.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            showToast(R.string.exit_tip);
            mExitTime = System.currentTimeMillis();
            return true;
        } else {
            finish();
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_audit_menu:
                // Each branch sets all four views, so exactly one menu item shows the selected
                // icon and the theme colour.
                mTabHost.setCurrentTab(0);
                auditImage.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_approve_selected));
                reportImage.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_report_select));
                auditText.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
                reportText.setTextColor(ContextCompat.getColor(this, R.color.text_light_gray));
                break;
            case R.id.ll_report_menu:
                mTabHost.setCurrentTab(1);
                auditImage.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_approve_select));
                reportImage.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_report_selected));
                auditText.setTextColor(ContextCompat.getColor(this, R.color.text_light_gray));
                reportText.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
                break;
        }
    }

    private BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE");
        }
    };
}

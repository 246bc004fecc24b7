package com.zenvaro.yswb.peking.activity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.annotation.BGABadge;

/**
 * @描述 声明需要支持数量角标的控件类型
 */
@BGABadge({View.class, ImageView.class, TextView.class, RadioButton.class, LinearLayout.class, FrameLayout.class, RelativeLayout.class, FloatingActionButton.class})
public class BGABadgeInit {
}

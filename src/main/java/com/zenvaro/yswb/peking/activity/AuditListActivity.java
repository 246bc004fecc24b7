/*
 * Shows the approval list for one bill type, taken from the intent extra "bill_type", in a
 * ViewPager with a two-tab header and a sliding underline. initControls builds the page list from
 * that type: "1" shows both the auditing and the audited page, while "2" and "3" show only the
 * auditing page and hide the tab strip. Tab clicks, the page-change listener and selectedButton
 * share currentIndex and isMoveValid to decide when the underline follows a swipe. A bus
 * subscription sets the badge on the first tab from ChangeAuditNumEvent counts and is removed in
 * onDestroy. A static field holds the most recently created instance.
 */
package com.zenvaro.yswb.peking.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.zenvaro.yswb.peking.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AuditListActivity extends BaseActivity implements View.OnClickListener, OnTitleClickListener {


    @ViewId(R.id.view_title)
    private TitleView titleView;
    @ViewId(R.id.viewPager1)
    private ViewPager mViewPager;
    @ViewId(R.id.tabWidget1)
    private TabWidget mTabWidget;
    @ViewId(R.id.tab_course_all)
    private BGABadgeTextView tabAllCourse;
    @ViewId(R.id.tab_course_mine)
    private BGABadgeTextView tabMineCourse;

    @ViewId(R.id.rl_tab_left)
    private RelativeLayout rl_tab_left;

    @ViewId(R.id.rl_tab_right)
    private RelativeLayout rl_tab_right;

    @ViewId(R.id.tab_underline)
    private TextView tab_underline;

    @ViewId(R.id.tab_container)
    private LinearLayout tab_container;


    /**
     * Indexed like the pager pages: slot 0 is the first tab and slot 1 the second. It is filled in
     * initControls, so resetButtons and selectedButton depend on that having run.
     */
    private BGABadgeTextView[] mBtnTabs = new BGABadgeTextView[2];

    private AuditingFragment auditingFragment;
    private AuditedFragment auditedFragment;
    private BaseFragmentAdapter mPagerAdapter;

    /**
     * Index of the highlighted tab. It starts at 0 and changes only in selectedButton, which
     * onPageSelected calls; onClick compares against it to ignore clicks on the tab already shown.
     */
    private int currentIndex;

    private String billType;

    /**
     * True while the underline should follow page scrolling. A tab click or a drag sets it; an
     * idle scroll state or a page selection clears it.
     */
    private boolean isMoveValid;

    private LinearLayout.LayoutParams layoutParams;

    /**
     * Left margin in pixels that places the underline under the right tab: screen width minus half
     * of it, so a 1080 px screen gives 1080 - 540 = 540.
     */
    private int maxUnderlineOffset;

    private int screenWidth;

    private List<Fragment> fgList = new ArrayList<>();

    private Disposable subscriptionChangeAuditNumEvent;
    @Override
    protected void readIntent() {
        // initControls compares billType with equals, so it relies on this extra being present.
        billType = getIntent().getStringExtra("bill_type");

    }
    private static AuditListActivity self;

    /**
     * Returns the most recently created instance. It is null until the first onCreate runs and
     * after that instance is destroyed.
     */
    public static AuditListActivity getInstance() {
        return self;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        self = this;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing only when the field still points at this instance keeps a newer instance,
        // created before this one is destroyed, reachable through getInstance.
        if (self == this) {
            self = null;
        }
        unSubscribeEvent();
    }

    public void unSubscribeEvent() {
        RxBus.getDefault().remove(subscriptionChangeAuditNumEvent);
        subscriptionChangeAuditNumEvent = null;
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        titleView.setBackViewVisibility(View.VISIBLE);
        mBtnTabs[0] = tabAllCourse;
        mBtnTabs[1] = tabMineCourse;

        // Both fragments get the same bill type in their arguments; AuditedFragment reads it back
        // in its readIntent.
        Bundle data = new Bundle();
        data.putString("bill_type", billType);
        auditingFragment = new AuditingFragment();
        auditedFragment = new AuditedFragment();
        auditingFragment.setArguments(data);
        auditedFragment.setArguments(data);
        // Bill types "2" and "3" add one page and hide the tab strip, so the second tab is never
        // reachable. Any other value adds no page and leaves the title unchanged.
        if (billType.equals("2")) {
            titleView.setTitle("奖金审批");
            tab_container.setVisibility(View.GONE);
            fgList.add(auditingFragment);
        } else if (billType.equals("1")) {
            titleView.setTitle("费用审批");
            fgList.add(auditingFragment);
            fgList.add(auditedFragment);
        } else if (billType.equals("3")) {
            titleView.setTitle("劳务审批");
            fgList.add(auditingFragment);
            tab_container.setVisibility(View.GONE);
        }

        mPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fgList);

        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(mPageChangeListener);

        mTabWidget.setCurrentTab(0);
        mViewPager.setCurrentItem(0);

        // The null check stops a repeated initControls call from subscribing a second time.
        if (subscriptionChangeAuditNumEvent == null) {
            subscriptionChangeAuditNumEvent = RxBus.getDefault()
                    .toObservable(ChangeAuditNumEvent.class)
                    .subscribeWith(new RxBusDisposable<ChangeAuditNumEvent>() {
                        @Override
                        protected void onEvent(ChangeAuditNumEvent e) {
                            Logcat.d("收到总线消息[ChangeAuditNumEvent]-AuditListActivity");
                            String msg = "";
                            // Badge text: counts above 99 show "99+", counts from 1 to 99 show the
                            // number (42 shows "42"), and zero or a negative count hides the
                            // badge.
                            if (e.getNum() > 99) {
                                msg = "99+";
                            } else if (e.getNum() > 0) {
                                msg = "" + e.getNum();
                            }
                            if (!msg.isEmpty()) {
                                tabAllCourse.showTextBadge(msg);
                            } else {
                                tabAllCourse.hiddenBadge();
                            }
                        }
                    });
            // Adding the disposable to RxBus lets unSubscribeEvent remove it by the same
            // reference.
            RxBus.getDefault()
                    .add(subscriptionChangeAuditNumEvent);
        }



        initTabUnderline();
    }

    private void initTabUnderline() {


        screenWidth = Utils.getScreenWidth(this);
        // The underline spans one tab, half the screen. Its left margin slides it between 0 and
        // maxUnderlineOffset.
        int underlineWidth = screenWidth / 2;
        //当underlineWidth偏移量是maxUnderlineOffset时，正好是最右边
        maxUnderlineOffset = screenWidth - underlineWidth;
        Logcat.d("maxUnderlineOffset=" + maxUnderlineOffset);
        // The height is 2 dp converted to pixels. Zero margins put the underline under the first
        // tab at start.
        layoutParams = new LinearLayout.LayoutParams(underlineWidth, Utils.dip2px(2));
        layoutParams.setMargins(0, 0, 0, 0);
        tab_underline.setLayoutParams(layoutParams);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setListeners() {
        rl_tab_left.setOnClickListener(this);
        rl_tab_right.setOnClickListener(this);

        titleView.setListener(this);
    }

    private void resetButtons() {
        for (int i = 0; i < mBtnTabs.length; i++) {
            mBtnTabs[i].setTextColor(getResources()
                    .getColor(R.color.text_light_gray));
            ;
        }
    }

    /**
     * Records the index, greys every tab, then colours the chosen one. It snaps the underline with
     * fraction 0 for the first tab and 1 for the second, and passes that page's row count to
     * updateTitle.
     */
    private void selectedButton(int idx) {
        currentIndex = idx;
        resetButtons();
        mBtnTabs[idx].setTextColor(ContextCompat.getColor(this,R.color.theme_color));
        if (currentIndex == 0) {
            updateTitle(auditingFragment.getTotal());
            updateTabUnderline(0f);
        } else {
            updateTitle(auditedFragment.getTotal());
            updateTabUnderline(1f);
        }

    }

    public void updateTitle(int num) {
    }


    @Override
    public void onTitleOperateClick() {
    }


    @Override
    public void onClick(View v) {

        // Any view other than the right tab maps to index 0.
        int idx = 0;
        switch (v.getId()) {
            case R.id.rl_tab_right:
                idx = 1;
                break;
            default:
                break;
        }
        if (idx == currentIndex) {
            return;
        }
        // Setting the flag before the programmatic page change makes that scroll move the
        // underline too, just as a drag does.
        isMoveValid = true;
        mViewPager.setCurrentItem(idx);
    }

    /**
     * ViewPager事件监听
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            // positionOffset is the fraction of the way from page position toward the next page,
            // so across a two-page swipe it runs from 0 to 1. On a 1080 px screen, 0.5 gives a 270
            // px margin. Callbacks with zero pixel offset are skipped.
            if (isMoveValid && positionOffsetPixels > 0) {
                updateTabUnderline(positionOffset);
            }
        }

        @Override
        public void onPageSelected(int idx) {
            Logcat.d("pageview selected : " + idx);
            // Bring the tab widget, tab colours and underline in line with the new page, then stop
            // following the scroll until the next drag or click.
            mTabWidget.setCurrentTab(idx);
            selectedButton(idx);
            isMoveValid = false;

            // Only the audited page reloads on selection, and only when it was flagged through
            // setDataChanged.
            if (idx == 1) {
                auditedFragment.refreshData();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

            // Settling leaves the flag as it was, so the underline keeps following until the page
            // is selected.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                isMoveValid = false;
            } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                isMoveValid = true;
            }

        }
    };


    private void updateTabUnderline(float positionOffset) {
        // The margin is the fraction times maxUnderlineOffset, truncated to int: 0.25 × 540 gives
        // 135 px. Nothing changes when currentIndex is neither 0 nor 1.
        float offset = maxUnderlineOffset * positionOffset;
        if (currentIndex == 0) {
            layoutParams.setMargins((int)offset, 0, 0, 0);
            tab_underline.setLayoutParams(layoutParams);
        } else if (currentIndex == 1) {
            layoutParams.setMargins((int)offset, 0, 0, 0);
            tab_underline.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audit_list;
    }
}

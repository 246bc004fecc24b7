/*
 * Footer for a pull-to-load list. It inflates a layout holding a progress bar, hint text and an
 * arrow image, and builds two 180 ms rotations that flip the arrow up and back down. setState
 * moves between four states (normal, ready, loading, done). It swaps the arrow and progress bar,
 * sets the hint text and animates the arrow, using mState to judge the transition. The margin,
 * height, normal and loading helpers change the inner layout directly and leave mState as it is.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvaro.yswb.peking.R;

/**
 * 类功能描述:上拉加载底部视图
 */

public class RefreshFooterView extends LinearLayout {
	/**
	 * Length in milliseconds of both arrow rotations.
	 */
	private final int ROTATE_ANIM_DURATION = 180;

	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;
	public final static int STATE_DONE = 3;

	/**
	 * Last state applied. setState compares against it to skip repeats and to choose which arrow
	 * animation to run.
	 */
	private int mState = STATE_NORMAL;
	private Animation mRotateUpAnim;
	private Animation mRotateDownAnim;
	private View mLayout;
	private View mProgressBar;
	private ImageView mHintImage;
	private TextView mHintView;

	public RefreshFooterView(Context context) {
		super(context);
		initView(context);
	}

	public RefreshFooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		// The layout is inflated without a parent and given LinearLayout params before being
		// added. The later casts to LinearLayout.LayoutParams in the margin and height methods
		// rely on this.
		mLayout = LayoutInflater.from(context).inflate(R.layout.view_refresh_footer, null);
		mLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(mLayout);

		mProgressBar = mLayout.findViewById(R.id.footer_progressbar);
		mHintView = mLayout.findViewById(R.id.footer_hint_text);
		mHintImage = mLayout.findViewById(R.id.footer_arrow);

		// The rotation pivots on the image centre (0.5 of its own size on each axis), and
		// fillAfter keeps the arrow in its final angle once the animation ends.
		mRotateUpAnim = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
		mRotateUpAnim.setFillAfter(true);
		mRotateDownAnim = new RotateAnimation(180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
		mRotateDownAnim.setFillAfter(true);
	}

	public void setState(int state) {
		// A repeated state returns early, so hint text and animations are not restarted.
		if (state == mState) {
			return;
		}

		// Loading shows only the progress bar; every other state hides the progress bar and shows
		// the hint text and arrow.
		if (state == STATE_LOADING) {
			mHintImage.clearAnimation();
			mHintImage.setVisibility(View.INVISIBLE);
			mProgressBar.setVisibility(View.VISIBLE);

			mHintView.setVisibility(View.INVISIBLE);
		} else {
			mHintView.setVisibility(View.VISIBLE);
			mHintImage.setVisibility(View.VISIBLE);

			mProgressBar.setVisibility(View.INVISIBLE);
		}

		switch (state) {
			case STATE_NORMAL:
				// The arrow rotates back down only when leaving ready, where it was turned up;
				// leaving loading just clears any animation.
				if (mState == STATE_READY) {
					mHintImage.startAnimation(mRotateDownAnim);
				}
				if (mState == STATE_LOADING) {
					mHintImage.clearAnimation();
				}
				mHintView.setText(R.string.footer_hint_load_normal);
				break;
			case STATE_READY:
				// Always true here, because an equal state already returned above; the arrow turns
				// up and the hint changes.
				if (mState != STATE_READY) {
					mHintImage.clearAnimation();
					mHintImage.startAnimation(mRotateUpAnim);
					mHintView.setText(R.string.footer_hint_load_ready);
				}
				break;
			// Done changes only the hint text and starts no arrow animation.
			case STATE_DONE:
				mHintView.setText(R.string.footer_hint_load_done);
				break;
			default:
		}
		mState = state;
	}

	/**
	 * 调整FooterView的BottomMargin,隐藏或显示FooterView
	 */
	public void setBottomMargin(int height) {
		// Negative heights are ignored and the previous margin kept; zero is accepted.
		if (height < 0) {
			return;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLayout.getLayoutParams();
		lp.bottomMargin = height;
		mLayout.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLayout.getLayoutParams();
		return lp.bottomMargin;
	}

	/**
	 * 正常状态.
	 */
	public void normal() {
		// normal and loading toggle only the hint text and progress bar, using GONE rather than
		// INVISIBLE, and do not change mState.
		mHintView.setVisibility(View.VISIBLE);
		mProgressBar.setVisibility(View.GONE);
	}

	/**
	 * 数据加载中.
	 */
	public void loading() {
		mHintView.setVisibility(View.GONE);
		mProgressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * 底部视图隐藏.
	 */
	public void hide() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLayout.getLayoutParams();
		// A height of zero collapses the inner layout; show restores WRAP_CONTENT.
		lp.height = 0;
		mLayout.setLayoutParams(lp);
	}

	/**
	 * 底部视图显示.
	 */
	public void show() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLayout.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		mLayout.setLayoutParams(lp);
	}
}

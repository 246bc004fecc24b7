/*
 * Full-screen pager over a list of image URLs, opened through
 * IntentManager.startImageDisplayActivity. readIntent takes the URL list and the starting index
 * from the intent extras. initControls then builds one TouchImageView per URL and an adapter that
 * loads each image through GlideClient when its page is created. The title shows the current
 * position as "n/total". initControls uses imageList, so readIntent must have run before it and
 * the list extra must be present.
 */
package com.zenvaro.yswb.peking.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenvaro.yswb.peking.R;

import java.util.ArrayList;

public class ImageDisplayActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @ViewId(R.id.pager_image)
    private ViewPager imagePager;
    @ViewId(R.id.view_title)
    private TitleView titleView;

    /**
     * Null until readIntent fills it.
     */
    private ArrayList<String> imageList = null;
    private int startPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_display;
    }

    @Override
    protected void readIntent() {
        // The image list and the start index arrive under the keys
        // IntentManager.startImageDisplayActivity writes.
        imageList = getIntent().getStringArrayListExtra(IntentConsts.IMAGE_PREVIEW);
        startPosition = getIntent().getIntExtra(IntentConsts.IMAGE_PREVIEW_CURRENT, 0);
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        ArrayList<View> viewLists = new ArrayList<View>();
        // Every page view is created up front, one per URL. The adapter only attaches and detaches
        // them by position.
        for (int i = 0; i < imageList.size(); ++i) {
            viewLists.add(new TouchImageView(this));
        }
        imagePager.setAdapter(new ImageAdapter(viewLists));
        imagePager.setOnPageChangeListener(this);
        imagePager.setCurrentItem(startPosition);
        // The title is one-based: startPosition 2 with five images shows "3/5".
        titleView.setTitle((startPosition + 1) + "/" + imageList.size());
        titleView.setBackViewVisibility(View.VISIBLE);
    }

    @Override
    protected void setListeners() {
        titleView.setListener(this);
    }

    private class ImageAdapter extends PagerAdapter {

        /**
         * Shares its list with initControls; index i always holds the view for image i.
         */
        private ArrayList<View> viewLists = null;

        public ImageAdapter(ArrayList<View> viewLists) {
            this.viewLists = viewLists;
        }

        @Override
        public int getCount() {
            return viewLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Uses identity, because instantiateItem returns the page view itself as the page key.
            return view == object;
        }

        /**
         * The view is detached but stays in viewLists, so the same instance is attached again when
         * the page comes back.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(viewLists.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            TouchImageView imageView = (TouchImageView) viewLists.get(position);
            // Shows the launcher icon until the Glide load replaces it. This also covers an image
            // left from an earlier attach.
            imageView.setImageResource(R.drawable.ic_launcher);
            GlideClient.getInstance().loadImage(ImageDisplayActivity.this, imageList.get(position), imageView);
            ((ViewPager) container).addView(viewLists.get(position));
            return viewLists.get(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Also runs during drags. Position is the page at the left edge, so the title can change
        // before the scroll settles.
        titleView.setTitle((position + 1) + "/" + imageList.size());
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}

/*
 * Loads remote images into ImageViews through one shared instance. The circle, round and plain
 * overloads all lead to the five-argument loadImage, which applies the transformation and
 * placeholder and hands the request to Glide. The shorter overloads use the blank drawable as the
 * placeholder.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.widget.ImageView;

import com.zenvaro.yswb.peking.R;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * <p>Description:glide加载封装类</p>
 */

public class GlideClient {

    private static GlideClient instance;

    private GlideClient(){}

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls return
     * that same instance.
     */
    public static synchronized GlideClient getInstance(){
        if(instance == null)
            instance = new GlideClient();

        return instance;
    }

    /*----------------加载圆形图片-----------------*/
    public void loadCircleImage(Context context, String url, int phResId, ImageView iv){
        loadImage(context, url, new GlideCircleTransform(context), phResId, iv);
    }

    /**
     * 加载圆形图片-使用空白图片为默认图
     */
    public void loadCircleImage(Context context, String url, ImageView iv){
        loadCircleImage(context, url, R.drawable.blank, iv);
    }

    /*----------------加载圆角图片-----------------*/
    public void loadRoundImage(Context context, String url, int phResId, ImageView iv){
        loadImage(context, url, new GlideRoundTransform(context), phResId, iv);
    }

    /**
     * 加载圆角图片-使用空白图片为默认图
     */
    public void loadRoundImage(Context context, String url, ImageView iv){
        loadRoundImage(context, url, R.drawable.blank, iv);
    }

    /*----------------按指定变换加载图片-----------------*/
    public void loadImage(Context context, String url, BitmapTransformation transformation, int phResId, ImageView iv){
        // Any other context, including one that is not a BaseActivity, always goes on to load.
        if(context instanceof BaseActivity && ((BaseActivity)context).isOnDestroyCalled()){
            //Activity已销毁时不再加载图片
            return;
        }
        // fitCenter is applied first, and any transformation is added after it on the same
        // builder.
        DrawableRequestBuilder<String> drb = Glide.with(context).load(url).fitCenter();
        if(transformation != null)
            drb.transform(transformation);

        // Callers that want no placeholder pass -1. Any other value, including the blank drawable
        // from the short overloads, is set as the placeholder.
        if(phResId != -1)
            drb.placeholder(phResId);

        drb.into(iv);
    }

    /**
     * 不做变换加载图片
     * @param phResId 占位图 -1 代表不使用占位图
     */
    public void loadImage(Context context, String url, int phResId, ImageView iv){
        loadImage(context, url, null, phResId, iv);
    }

    /**
     * 使用空白图片为占位图
     */
    public void loadImage(Context context, String url, ImageView iv){
        loadImage(context, url, null, R.drawable.blank, iv);
    }
}

/*
 * Supplies the images for HTML text shown in a TextView by returning a placeholder drawable at
 * once and filling it in later. getDrawable hands each image source to a LoadImage task, which
 * downloads and decodes the bitmap off the UI thread. Back on the UI thread, the task installs the
 * bitmap as level 1 of the placeholder and sizes it to a fixed width, keeping the bitmap's aspect
 * ratio. It then sets the TextView's text again so the spans are laid out with the real height. If
 * the download fails, the placeholder stays empty and has zero height.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class HtmlImageGetter implements Html.ImageGetter {

    /**
     * Target view; its text is set again once an image arrives.
     */
    private TextView mTextView;
    private Context mContext;

    public HtmlImageGetter(Context context, TextView textView) {
        mContext = context;
        mTextView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable levelListDrawable = new LevelListDrawable();
        // Starts at full width but zero height, so nothing is drawn and no vertical space is
        // reserved until the bitmap arrives. The width matches the one getDrawableAdapter
        // computes.
        levelListDrawable.setBounds(0, 0, Utils.getScreenWidth(mContext) - Utils.dip2px(mContext, 30f), 0);
        // The placeholder object is what the text span holds, so the task changes it in place
        // rather than returning a new drawable.
        new LoadImage().execute(source, levelListDrawable);
        return levelListDrawable;
    }

    class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        /**
         * Set in doInBackground and read in onPostExecute, which AsyncTask runs in that order.
         */
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            // A bad URL, a missing resource or an I/O error is logged and gives null. decodeStream
            // can also return null for data it cannot decode.
            try (InputStream is = new URL(source).openStream()) {
                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null bitmap is ignored, leaving the placeholder empty with zero height.
            if (bitmap != null) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, bitmapDrawable);
                mDrawable = getDrawableAdapter(mContext, mDrawable, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);
                mTextView.invalidate();
                // Setting the same text again makes the TextView rebuild its layout with the new
                // drawable bounds. Invalidate alone only redraws at the old size.
                mTextView.setText(mTextView.getText());
            }
        }

        public LevelListDrawable getDrawableAdapter(Context context, LevelListDrawable sourceDrawable, int width, int height) {
            int maxWidth = Utils.getScreenWidth(mContext) - Utils.dip2px(mContext, 30f);
            // Fixes the width and scales the height to match. For maxWidth 1000 and a 500x300
            // bitmap, realHeight = 1000*300/500 = 600.
            long realHeight = maxWidth * height / width;
            sourceDrawable.setBounds(0, 0, maxWidth, (int) realHeight);
            return sourceDrawable;
        }
    }
}

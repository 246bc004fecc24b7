/*
 * Reads a file bundled in the app's assets and returns its whole contents as a string.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;

import java.io.InputStream;

import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.util.LogUtils;

public class AssetsUtils {

    public static String readText(Context context, String assetsFilePath) {
        LogUtils.debug("read assets file as text: " + assetsFilePath);
        try {
            InputStream is = context.getAssets().open(assetsFilePath);
            return ConvertUtils.toString(is);
        } catch (Exception e) {
            LogUtils.error(e);
            return "";
        }
    }


}

/*
 * Holds the app's custom permission name as a string constant.
 */
package com.zenvaro.yswb.peking;

public final class Manifest {
    public static final class permission {
        public static final String peking = "getui.permission.GetuiService.com.buaa.yswb.peking";
    }
}

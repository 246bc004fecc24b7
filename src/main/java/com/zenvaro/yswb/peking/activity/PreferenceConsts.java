/*
 * Preference key names shared by callers of PreferenceUtils; push handling reads KEY_URL before
 * opening a bill.
 */
package com.zenvaro.yswb.peking.activity;

public class PreferenceConsts {
    public static final String KEY_URL = "key_url";
    public static final String KEY_AB_TEST = "key_ab_test";
    public static final String KEY_ICON_NUM = "KEY_ICON_NUM";
    public static final String KEY_USER_INFO = "yswb_liu_yuan_key_user_info";
}

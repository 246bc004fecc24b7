/*
 * Static checks for sign-in form fields; both return false for null or empty input.
 */
package com.zenvaro.yswb.peking.activity;

import android.text.TextUtils;

/**
 * Description:表单验证
 */

public class FormValidator {
    /**
     * Matches the whole string: a 1 followed by ten digits. "12345678901" passes, and a
     * twelve-digit or space-padded string fails.
     */
    public static final String REG_MOBILE = "^1\\d{10}$";

    /**
     * 手机号正则验证
     */
    public static boolean isMobile(String mobile) {
        if (TextUtils.isEmpty(mobile))
            return false;

        return mobile.matches(REG_MOBILE);
    }

    /**
     * 密码长度验证（至少6位）
     */
    public static boolean isPasswd(String passwd) {
        if (TextUtils.isEmpty(passwd))
            return false;

        // Counts chars: "12345" fails and "123456" passes.
        return passwd.length() >= 6;
    }
}

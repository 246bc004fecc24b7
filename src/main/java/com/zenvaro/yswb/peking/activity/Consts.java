/*
 * Compile-time switches and the logging tag shared by the rest of the app.
 */
package com.zenvaro.yswb.peking.activity;

/**
 * 全局开关与日志标签
 */
public class Consts {
    public static final boolean ON_DEBUG = true;
    public static final String LOG_TAG = "yswb";
    /** 测试模式：审批首页不加载待审数量 */
    public static final boolean ON_TEST_MODE = false;
}

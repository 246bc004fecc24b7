/*
 * Request codes 1, 2 and 3, each one more than the last, so they stay distinct.
 */
package com.zenvaro.yswb.peking.activity;

public class ActivityRequestCodeConsts
{
    /**
     * 消费页面跳转 闯关
     */
    public static final int BUYING_COURSE = 1;
    /**
     * 消费页面 进入购买
     */
    public static final int ORDER_PAY = BUYING_COURSE + 1;
    /**
     * 登录，退出
     */
    public static final int LOGIN = ORDER_PAY + 1;
}

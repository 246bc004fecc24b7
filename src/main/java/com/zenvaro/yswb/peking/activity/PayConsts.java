/*
 * Shared payment constants: an app id string, result codes, and flags for the two payment
 * channels.
 */
package com.zenvaro.yswb.peking.activity;

/**
 * 常量
 */
public class PayConsts {
    public static final String APPID = "WECHAT_APP_ID_PLACEHOLDER";

    /**
     * Result codes use zero for no data and negative numbers for failures, while 1 and 2 mark
     * positive outcomes.
     */
    public static final int EMPTY = 0;              //没有返回数据
    public static final int NETWORK_ERR = -1;       //网络错误
    public static final int PHYSICS_RETURN = -2;    //物理返回(微信支付时)
    public static final int UXUE_ERR = -3;       //服务端业务错误

    public static final int ALIPAY_CHECKING = -10;   //支付宝校验中

    public static final int SUCCESS = 1;               //认证成功
    public static final int FREE = 2;               //免费认证

    /**
     * The channel flags 1000 and 2000 lie outside the range of the result codes, so the two sets
     * never overlap.
     */
    public static final int ALI_PAY_FLAG = 1000;       //支付宝支付
    public static final int WX_PAY_FLAG = 2000;       //微信支付

    /**
     * The Alipay outcome codes use -17 to -19, apart from -10, which marks the checking state.
     */
    public static final int ALIPAY_UNKNOWN = -19;       //支付未知错误
    public static final int ALIPAY_USER_CANCEL = -18;   //用户取消支付
    public static final int ALIPAY_USER_AMBIGUOUS = -17;//支付可能产生了二次支付

}

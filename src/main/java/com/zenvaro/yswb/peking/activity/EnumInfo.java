/*
 * Fixed string ids that identify bill types, used in equality checks against ids that come from
 * the server. The values are opaque and must match the server character for character.
 */
package com.zenvaro.yswb.peking.activity;

/**
 *  类描述：单据类型id
 */

public class EnumInfo {

    public static final String BILL_TYPE_zhichu_shenhe = "402881eb4d7906eb014d794713f90006"; //支出申请审核

    /**
     * This constant and the next one carry the same label but hold different values, so a
     * comparison against one does not match the other.
     */
    public static final String BILL_TYPE_jiangjin = "8a0a5fa457d706380157d718d01f0039"; //奖金发放人员信息与审核
    public static final String BILL_TYPE_jiangjin_other = "8a0a5fa457d746b50157d74d06290004"; //奖金发放人员信息与审核
    public static final String BILL_TYPE_kejiao = "8a0a5fa457d720770157d734a58d003d"; //科教费申请
    public static final String BILL_TYPE_jiekuan = "402881eb4d7906eb014d7949f0ad0012"; //借款申请

    public static final String BILL_TYPE_chailv = "402881eb4d7906eb014d7947f154000a"; //差旅费申请
    public static final String BILL_TYPE_xingzhen = "4028bcd160d12cd60160d1c44f770021"; //行政

    public static final String BILL_TYPE_chuchai = "402881fc590244ab01590252c08c000f"; //出差申请
    public static final String BILL_TYPE_chuguo = "402881fc59025691015902668107000f"; //出国申请
    public static final String BILL_TYPE_gongwu_shenqing = "402881fc59025691015902651406000b"; //公务接待申请
    public static final String BILL_TYPE_gongwu_baoxiao = "402881fc59025691015902656742000d"; //公务接待报销
}

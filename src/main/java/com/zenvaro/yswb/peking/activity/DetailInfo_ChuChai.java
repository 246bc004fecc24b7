/*
 * Serializable record for one business-trip detail line: traveller, start and end dates,
 * destination, day count and estimated cost, all as strings. There are no setters, so values come
 * from deserialization. ChuChaiAdapter reads them for display.
 */
package com.zenvaro.yswb.peking.activity;

import java.io.Serializable;

/**
 * 出差申请明细（detailList 中的一条）
 */
public class DetailInfo_ChuChai implements Serializable {
    private String reimName; //出差人
    private String beginDate; //开始日期
    private String endDate; //结束日期
    private String toAddress; //出差地点
    private String day; //天数
    private String amount; //预计费用

    public String getReimName() {
        return reimName;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getDay() {
        return day;
    }

    public String getAmount() {
        return amount;
    }
}

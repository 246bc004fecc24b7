/*
 * Serializable record for one travel-expense detail line: traveller, departure and return dates,
 * origin, destination and amount, all as strings. There are no setters, so values come from
 * deserialization. ChaiLvAdapter reads them for display.
 */
package com.zenvaro.yswb.peking.activity;

import java.io.Serializable;

/**
 * 差旅费报销明细（detailList 中的一条）
 */
public class DetailInfo_ChaiLv implements Serializable {
    private String reimName; //姓名
    private String beginDate; //出发日期
    private String endDate; //返回日期
    private String fromAddress; //出发地点
    private String toAddress; //到达地点
    private String amount; //金额

    public String getReimName() {
        return reimName;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getAmount() {
        return amount;
    }
}

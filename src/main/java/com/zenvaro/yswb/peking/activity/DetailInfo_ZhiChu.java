/*
 * Holds one expenditure-review line, a name and an amount, as strings Gson reads from the
 * "reimName" and "amount" keys; the amount is not parsed or checked here.
 */
package com.zenvaro.yswb.peking.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *  类描述：支出审核
 */

public class DetailInfo_ZhiChu implements Serializable {
    @SerializedName(value = "reimName")
    private String reimName; //姓名
    @SerializedName(value = "amount")
    private String amount; //金额

    public String getReimName() {
        return reimName;
    }

    public void setReimName(String reimName) {
        this.reimName = reimName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}

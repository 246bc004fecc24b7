/*
 * Holds one loan-application record as strings that Gson reads from JSON keys named exactly as the
 * fields. Nothing is parsed, so amount and backDate keep the server's text and formatting, and
 * absent keys leave their fields null.
 */
package com.zenvaro.yswb.peking.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *  类描述：借款申请实体类
 */

public class DetailInfo_JieKuan implements Serializable {
    /**
     * Amount kept as text. Convert it before doing arithmetic; no numeric check is done here.
     */
    @SerializedName(value = "amount")
    private String amount;
    @SerializedName(value = "backDate")
    private String backDate;
    @SerializedName(value = "memo")
    private String memo;
    @SerializedName(value = "projectName")
    private String projectName;
    /**
     * Same JSON key name as reimName in the official-business and expenditure records, but read
     * into this separate class.
     */
    @SerializedName(value = "reimName")
    private String reimName;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBackDate() {
        return backDate;
    }

    public void setBackDate(String backDate) {
        this.backDate = backDate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getReimName() {
        return reimName;
    }

    public void setReimName(String reimName) {
        this.reimName = reimName;
    }
}

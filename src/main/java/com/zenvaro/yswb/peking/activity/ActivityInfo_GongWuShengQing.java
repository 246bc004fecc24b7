/*
 * Holds one expense entry that Gson fills from the JSON keys named in the annotations, with every
 * value kept as a raw string. ActivityAdapter reads the getters to fill a row and reads hideDetail
 * to decide whether that row can expand.
 */
package com.zenvaro.yswb.peking.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActivityInfo_GongWuShengQing implements Serializable {
    @SerializedName("instruction")
    private String instruction;
    @SerializedName("place")
    private String place;
    @SerializedName("date")
    private String date;
    @SerializedName("reimName")
    private String reimName;
    @SerializedName("content")
    private String content;
    /**
     * Stored unformatted; the adapter formats it only when displaying.
     */
    @SerializedName("costMoney")
    private String costMoney;

    /**
     * Not annotated, so Gson falls back to the field name. When that key is missing it stays false
     * and the row is expandable.
     */
    private boolean hideDetail;

    public boolean isHideDetail() {
        return hideDetail;
    }

    public void setHideDetail(boolean hideDetail) {
        this.hideDetail = hideDetail;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(String costMoney) {
        this.costMoney = costMoney;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getReimName() {
        return reimName;
    }

    public void setReimName(String reimName) {
        this.reimName = reimName;
    }
}

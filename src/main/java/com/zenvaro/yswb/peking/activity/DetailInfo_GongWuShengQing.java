/*
 * Holds one official-business line item as strings parsed from JSON by Gson; the same type backs
 * both the application list adapter and the reimbursement list adapter.
 */
package com.zenvaro.yswb.peking.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *  类描述：公务申请单条信息实体类
 */

public class DetailInfo_GongWuShengQing implements Serializable{

    /**
     * GongWuShengQingAdapter shows this value after passing it through Utils.formatMoneyStr with a
     * ¥ prefix; a null here goes straight to that formatter.
     */
    @SerializedName(value = "costMoney")
    private String costMoney;
    @SerializedName(value = "eatPeople")
    private String eatPeople;
    /**
     * mealPnum and receptPnum are counts held as text. The application adapter drops them into
     * "%s" slots, so a missing value prints as "null".
     */
    @SerializedName(value = "mealPnum")
    private String mealPnum;
    @SerializedName(value = "place")
    private String place;
    @SerializedName(value = "receptPnum")
    private String receptPnum;
    @SerializedName(value = "reimName")
    private String reimName;
    /**
     * Per-item standard amount. It is formatted the same way as costMoney and shown after "标准: ¥"
     * in the application row.
     */
    @SerializedName(value = "standardMoney")
    private String standardMoney;

    public String getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(String costMoney) {
        this.costMoney = costMoney;
    }

    public String getEatPeople() {
        return eatPeople;
    }

    public void setEatPeople(String eatPeople) {
        this.eatPeople = eatPeople;
    }

    public String getMealPnum() {
        return mealPnum;
    }

    public void setMealPnum(String mealPnum) {
        this.mealPnum = mealPnum;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getReceptPnum() {
        return receptPnum;
    }

    public void setReceptPnum(String receptPnum) {
        this.receptPnum = receptPnum;
    }

    public String getReimName() {
        return reimName;
    }

    public void setReimName(String reimName) {
        this.reimName = reimName;
    }

    public String getStandardMoney() {
        return standardMoney;
    }

    public void setStandardMoney(String standardMoney) {
        this.standardMoney = standardMoney;
    }
}

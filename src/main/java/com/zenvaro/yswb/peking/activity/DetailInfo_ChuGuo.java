/*
 * Holds one overseas-trip application record as plain strings that Gson fills from JSON and that
 * implements Serializable so it can be written with Java serialization. Each @SerializedName fixes
 * the JSON key, so a Java field can be renamed without breaking parsing, but the key text must
 * match the server exactly, including all-lowercase keys such as "accomcost" and "toaddress".
 * Costs come in pairs of an amount and its currency field. The class does no arithmetic or
 * validation, so totals, dates and day counts are whatever the server sent, and any of them is
 * null when its key is absent.
 */
package com.zenvaro.yswb.peking.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *  类描述：出国申请实体类
 */

public class DetailInfo_ChuGuo implements Serializable{

    /**
     * Currency of the amount in accomCost. Each cost below has a matching currency field, and the
     * class never checks one against the other.
     */
    @SerializedName(value = "accomCurrency")
    private String accomCurrency;
    /**
     * The JSON key is all lowercase while the field is camelCase; Gson reads the key named in the
     * annotation, not the field name.
     */
    @SerializedName(value = "accomcost")
    private String accomCost;
    /**
     * Kept as raw text. No date format is parsed or enforced here, so comparing beginDate with
     * endDate needs parsing elsewhere.
     */
    @SerializedName(value = "beginDate")
    private String beginDate;
    @SerializedName(value = "businessman")
    private String businessman; //申请人
    /**
     * Day count as a string; it is not derived from beginDate and endDate.
     */
    @SerializedName(value = "day")
    private String day;
    @SerializedName(value = "departName")
    private String departName; //出差部门
    @SerializedName(value = "endDate")
    private String endDate;
    @SerializedName(value = "foodCurrency")
    private String foodCurrency;
    @SerializedName(value = "foodcost")
    private String foodCost;
    @SerializedName(value = "fromaddress")
    private String fromAddress; //出发地点

    @SerializedName(value = "otherCurrency")
    private String otherCurrency;
    @SerializedName(value = "othercost")
    private String otherCost;
    @SerializedName(value = "othercostmemo")
    private String otherCostMemo;  //其他费用说明
    /**
     * Mapped from its own key "people", separate from "businessman", so the two fields can hold
     * different values.
     */
    @SerializedName(value = "people")
    private String people;  //申请人
    @SerializedName(value = "toaddress")
    private String toAddress; //出差地点 目的地

    /**
     * Stored as sent. It is not summed from the accommodation, food, other, transport and visa
     * costs, so it can disagree with them.
     */
    @SerializedName(value = "totalcost")
    private String totalCost;

    @SerializedName(value = "transportCurrency")
    private String transportCurrency;  //交通工具费币别
    @SerializedName(value = "transportcost")
    private String transportCost;
    @SerializedName(value = "visaCurrency")
    private String visaCurrency;  //签证费币别
    /**
     * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing
     * or retyping fields breaks loading of instances serialized earlier.
     */
    @SerializedName(value = "visacost")
    private String visaCost;


    public String getAccomCurrency() {
        return accomCurrency;
    }

    public void setAccomCurrency(String accomCurrency) {
        this.accomCurrency = accomCurrency;
    }

    public String getAccomCost() {
        return accomCost;
    }

    public void setAccomCost(String accomCost) {
        this.accomCost = accomCost;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getBusinessman() {
        return businessman;
    }

    public void setBusinessman(String businessman) {
        this.businessman = businessman;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFoodCurrency() {
        return foodCurrency;
    }

    public void setFoodCurrency(String foodCurrency) {
        this.foodCurrency = foodCurrency;
    }

    public String getFoodCost() {
        return foodCost;
    }

    public void setFoodCost(String foodCost) {
        this.foodCost = foodCost;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getOtherCurrency() {
        return otherCurrency;
    }

    public void setOtherCurrency(String otherCurrency) {
        this.otherCurrency = otherCurrency;
    }

    public String getOtherCost() {
        return otherCost;
    }

    public void setOtherCost(String otherCost) {
        this.otherCost = otherCost;
    }

    public String getOtherCostMemo() {
        return otherCostMemo;
    }

    public void setOtherCostMemo(String otherCostMemo) {
        this.otherCostMemo = otherCostMemo;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getTransportCurrency() {
        return transportCurrency;
    }

    public void setTransportCurrency(String transportCurrency) {
        this.transportCurrency = transportCurrency;
    }

    public String getTransportCost() {
        return transportCost;
    }

    public void setTransportCost(String transportCost) {
        this.transportCost = transportCost;
    }

    public String getVisaCurrency() {
        return visaCurrency;
    }

    public void setVisaCurrency(String visaCurrency) {
        this.visaCurrency = visaCurrency;
    }

    public String getVisaCost() {
        return visaCost;
    }

    public void setVisaCost(String visaCost) {
        this.visaCost = visaCost;
    }
}

/*
 * Holds one science-and-education fee application line for a staff member, filled by Gson from
 * JSON and serializable with Java serialization. All eight fields are strings mapped to keys with
 * the same names. Numeric values such as count and the tax amounts therefore arrive unparsed, and
 * any of them is null when its key is absent.
 */
package com.zenvaro.yswb.peking.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *  类描述：科教费申请实体类
 */

public class DetailInfo_Kejiao implements Serializable {
    @SerializedName(value = "count")
    private String count;
    @SerializedName(value = "experimentTax")
    private String experimentTax;
    /**
     * A separate key from experimentTax. The class keeps both as sent and computes neither one
     * from count or from the other.
     */
    @SerializedName(value = "experimentTaxCount")
    private String experimentTaxCount;
    /**
     * Free-text note. The same key name is also used in the loan record.
     */
    @SerializedName(value = "memo")
    private String memo;
    @SerializedName(value = "staffDepartName")
    private String staffDepartName;
    /**
     * The key "staffJobNumer" must keep this exact spelling to match the JSON. Renaming only the
     * Java field is safe as long as the annotation stays.
     */
    @SerializedName(value = "staffJobNumer")
    private String staffJobNumer;
    @SerializedName(value = "staffName")
    private String staffName;
    @SerializedName(value = "staffType")
    private String staffType;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getExperimentTax() {
        return experimentTax;
    }

    public void setExperimentTax(String experimentTax) {
        this.experimentTax = experimentTax;
    }

    public String getExperimentTaxCount() {
        return experimentTaxCount;
    }

    public void setExperimentTaxCount(String experimentTaxCount) {
        this.experimentTaxCount = experimentTaxCount;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getStaffDepartName() {
        return staffDepartName;
    }

    public void setStaffDepartName(String staffDepartName) {
        this.staffDepartName = staffDepartName;
    }

    public String getStaffJobNumer() {
        return staffJobNumer;
    }

    public void setStaffJobNumer(String staffJobNumer) {
        this.staffJobNumer = staffJobNumer;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffType() {
        return staffType;
    }

    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }
}

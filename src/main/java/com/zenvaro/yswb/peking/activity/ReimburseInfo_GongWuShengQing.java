/*
 * Models a bill record that Gson fills from JSON through @SerializedName keys, keeping scalars as
 * strings and nested data as lists. It shares the activity and meal element types with
 * ReimburseInfo_GongWuBaoXiao. Unlike that class, it has no loan sum, reissue sum, visitor list or
 * payment list. A missing key leaves its field null, and the accessors pass stored values and list
 * objects through unchanged.
 */
package com.zenvaro.yswb.peking.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 公务费申请
 */

public class ReimburseInfo_GongWuShengQing implements Serializable {
    /**
     * Like the other scalars, this is a plain string, and Gson turns a JSON number sent here into
     * its text form.
     */
    @SerializedName("regret")
    private String regret;
    @SerializedName("billDate")
    private String billDate;
    @SerializedName("billId")
    private String billId;
    /**
     * billType and billTypeId come from separate keys and nothing here links them, so each holds
     * only what its own key carried.
     */
    @SerializedName("billType")
    private String billType;
    @SerializedName("code")
    private String code;
    @SerializedName("departName")
    private String departName;
    /**
     * This is the only amount field, and it is kept as text, so a value like "88.0" must be parsed
     * before any sum or comparison.
     */
    @SerializedName("moneySum")
    private String moneySum;
    @SerializedName("operatorName")
    private String operatorName;
    @SerializedName("projectDepartName")
    private String projectDepartName;
    @SerializedName("projectName")
    private String projectName;
    @SerializedName("projectNum")
    private String projectNum;
    @SerializedName("reason")
    private String reason;
    @SerializedName("specialConsiderations")
    private String specialConsiderations;
    @SerializedName("year")
    private String year;
    /**
     * The filesList key in the JSON fills fileList, and the annotation value is what must match
     * the server key.
     */
    @SerializedName("filesList")
    private List<FileInfo> fileList;
    /**
     * The approvalList key fills auditList, and each element is built as a ReviewHistory in the
     * server's array order.
     */
    @SerializedName("approvalList")
    private List<ReviewHistory> auditList;
    @SerializedName("auditorState")
    private String auditorState;
    @SerializedName("activityList")
    private List<ActivityInfo_GongWuShengQing> activityList;
    /**
     * The mealList key fills detailList, so getDetailList yields meal entries.
     */
    @SerializedName("mealList")
    private List<DetailInfo_GongWuShengQing> detailList;
    @SerializedName("visitDepart")
    private String visitDepart;
    @SerializedName("billTypeId")
    private String billTypeId;
    /**
     * Text, not a number, so numeric use needs a parse that fails on null or non-digits.
     */
    @SerializedName("visitPnum")
    private String visitPnum;


    /**
     * Getters return fields as stored, with no fallback for a null from a missing key.
     */
    public String getAuditorState() {
        return auditorState;
    }

    public void setAuditorState(String auditorState) {
        this.auditorState = auditorState;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    /**
     * Returns the billType text, independent of getBillTypeId.
     */
    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getMoneySum() {
        return moneySum;
    }

    public void setMoneySum(String moneySum) {
        this.moneySum = moneySum;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getProjectDepartName() {
        return projectDepartName;
    }

    public void setProjectDepartName(String projectDepartName) {
        this.projectDepartName = projectDepartName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSpecialConsiderations() {
        return specialConsiderations;
    }

    public void setSpecialConsiderations(String specialConsiderations) {
        this.specialConsiderations = specialConsiderations;
    }

    public String getVisitDepart() {
        return visitDepart;
    }

    public void setVisitDepart(String visitDepart) {
        this.visitDepart = visitDepart;
    }

    public String getVisitPnum() {
        return visitPnum;
    }

    public void setVisitPnum(String visitPnum) {
        this.visitPnum = visitPnum;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<FileInfo> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileInfo> fileList) {
        this.fileList = fileList;
    }

    public List<ReviewHistory> getAuditList() {
        return auditList;
    }

    public void setAuditList(List<ReviewHistory> auditList) {
        this.auditList = auditList;
    }

    /**
     * Returns the held activity list, not a copy, so edits by the caller alter this record.
     */
    public List<ActivityInfo_GongWuShengQing> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityInfo_GongWuShengQing> activityList) {
        this.activityList = activityList;
    }

    public List<DetailInfo_GongWuShengQing> getDetailList() {
        return detailList;
    }

    /**
     * Stores the caller's list by reference, so later changes on either side are shared.
     */
    public void setDetailList(List<DetailInfo_GongWuShengQing> detailList) {
        this.detailList = detailList;
    }

    public String getRegret() {
        return regret;
    }

    public void setRegret(String regret) {
        this.regret = regret;
    }

    public String getBillTypeId() {
        return billTypeId;
    }

    /**
     * Stores the id unchecked and does not compare it with billType.
     */
    public void setBillTypeId(String billTypeId) {
        this.billTypeId = billTypeId;
    }
}

/*
 * Models a bill record that Gson fills from JSON through the @SerializedName keys, keeping each
 * scalar as raw text and each nested collection as a list of records. Beyond the common bill
 * fields, it carries loan, total and reissue sums, visit details, and lists of activities, meals,
 * visitors and payments. Its activity and meal lists use the same element types as
 * ReimburseInfo_GongWuShengQing, so both classes read those JSON arrays the same way. Missing keys
 * leave fields null, and the accessors neither copy lists nor check values.
 */
package com.zenvaro.yswb.peking.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 公务费报销
 */

public class ReimburseInfo_GongWuBaoXiao implements Serializable {

    @SerializedName("regret")
    private String regret;
    @SerializedName("billDate")
    private String billDate;
    @SerializedName("billId")
    private String billId;
    @SerializedName("code")
    private String code;
    @SerializedName("departName")
    private String departName;
    /**
     * The lowercase m in loanmoneySum is the server's spelling and must stay, since key matching
     * is case-sensitive.
     */
    @SerializedName("loanmoneySum")
    private String loanMoneySum;
    /**
     * Money is text, so joining "300" and "45.6" as strings yields "30045.6" rather than 345.6;
     * parse the values before any arithmetic.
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
    @SerializedName("filesList")
    private List<FileInfo> fileList;
    @SerializedName("approvalList")
    private List<ReviewHistory> auditList;
    @SerializedName("auditorState")
    private String auditorState;
    @SerializedName("billTypeId")
    private String billTypeId;
    /**
     * The cashierList key from the server fills payList, which is why the accessor names differ
     * from the JSON.
     */
    @SerializedName("cashierList")
    private List<PayInfo> payList;
    /**
     * A change to ActivityInfo_GongWuShengQing alters parsing here and in
     * ReimburseInfo_GongWuShengQing at the same time.
     */
    @SerializedName("activityList")
    private List<ActivityInfo_GongWuShengQing> activityList;
    /**
     * The server's mealList key fills detailList, so getDetailList returns meal entries as
     * DetailInfo_GongWuShengQing objects.
     */
    @SerializedName("mealList")
    private List<DetailInfo_GongWuShengQing> detailList;
    @SerializedName("reissueSum")
    private String reissueSum;
    @SerializedName("visitDepart")
    private String visitDepart;
    /**
     * Held as text, so using it as a number needs a parse, which fails on null or on non-digit
     * content.
     */
    @SerializedName("visitPnum")
    private String visitPnum;
    /**
     * Each element is parsed as a VisitorInfo, and with no visitorList key the field stays null.
     */
    @SerializedName("visitorList")
    private List<VisitorInfo> visitorList;

    /**
     * Returns the held list itself, so edits by the caller change this record.
     */
    public List<VisitorInfo> getVisitorList() {
        return visitorList;
    }

    public void setVisitorList(List<VisitorInfo> visitorList) {
        this.visitorList = visitorList;
    }

    /**
     * Getters supply no defaults, so a null here means the key was absent or was sent as JSON
     * null.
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

    public String getLoanMoneySum() {
        return loanMoneySum;
    }

    public void setLoanMoneySum(String loanMoneySum) {
        this.loanMoneySum = loanMoneySum;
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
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

    /**
     * Returns the reissue sum as text, which may be null, blank or any string the server sent.
     */
    public String getReissueSum() {
        return reissueSum;
    }

    public void setReissueSum(String reissueSum) {
        this.reissueSum = reissueSum;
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

    public List<PayInfo> getPayList() {
        return payList;
    }

    public void setPayList(List<PayInfo> payList) {
        this.payList = payList;
    }

    public List<ActivityInfo_GongWuShengQing> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityInfo_GongWuShengQing> activityList) {
        this.activityList = activityList;
    }

    /**
     * Returns the entries that came from the JSON mealList key, despite the detail name.
     */
    public List<DetailInfo_GongWuShengQing> getDetailList() {
        return detailList;
    }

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
     * Like the rest of the setters, this one stores the value unchecked.
     */
    public void setBillTypeId(String billTypeId) {
        this.billTypeId = billTypeId;
    }
}

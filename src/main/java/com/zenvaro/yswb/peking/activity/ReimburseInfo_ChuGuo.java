/*
 * Models another bill record that Gson parses from JSON through the @SerializedName keys, storing
 * dates, money amounts and identifiers as raw strings. It adds loan, reissue and total sums, the
 * operator's id and two further text fields. It also keeps file, approval, payment and detail
 * lists of nested records. A JSON key that is absent leaves its field null. The accessors read and
 * write fields directly and share list objects with callers rather than copying them.
 */
package com.zenvaro.yswb.peking.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 出国费报销
 */

public class ReimburseInfo_ChuGuo implements Serializable {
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
     * The server key is loanmoneySum with a lowercase m while the field is loanMoneySum. Gson
     * compares the annotation value case-sensitively, so the spelling there must stay exactly as
     * the server sends it.
     */
    @SerializedName("loanmoneySum")
    private String loanMoneySum;
    /**
     * Sums are text, so totalling moneySum with reissueSum means parsing both first. Joining
     * "100.5" and "20" as strings gives "100.520" instead of the sum 120.5.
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
    /**
     * The server's cashierList key fills the field named payList, so the JSON says cashier where
     * the accessors say pay.
     */
    @SerializedName("cashierList")
    private List<PayInfo> payList;
    /**
     * Detail elements are DetailInfo_ChuGuo objects, a type the other bill classes here do not
     * use.
     */
    @SerializedName("detailList")
    private List<DetailInfo_ChuGuo> detailList;
    @SerializedName("auditorState")
    private String auditorState;
    @SerializedName("billTypeId")
    private String billTypeId;
    @SerializedName("operatorId")
    private String operatorId;
    @SerializedName("reimName")
    private String reimName;
    @SerializedName("reissueSum")
    private String reissueSum;
    /**
     * The accessors keep the lowercase f, as getSourcefund and setSourcefund, matching the JSON
     * key exactly.
     */
    @SerializedName("sourcefund")
    private String sourcefund;

    /**
     * Getters return fields untouched and fill in no default, so a null from a missing key passes
     * straight to the caller.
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

    /**
     * Returns the loan sum as sent, which may be null or blank, so callers that parse it must
     * handle both.
     */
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

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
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

    public String getReimName() {
        return reimName;
    }

    public void setReimName(String reimName) {
        this.reimName = reimName;
    }

    public String getReissueSum() {
        return reissueSum;
    }

    public void setReissueSum(String reissueSum) {
        this.reissueSum = reissueSum;
    }

    public String getSourcefund() {
        return sourcefund;
    }

    public void setSourcefund(String sourcefund) {
        this.sourcefund = sourcefund;
    }

    public String getSpecialConsiderations() {
        return specialConsiderations;
    }

    public void setSpecialConsiderations(String specialConsiderations) {
        this.specialConsiderations = specialConsiderations;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getRegret() {
        return regret;
    }

    public void setRegret(String regret) {
        this.regret = regret;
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
     * Returns the payment list filled from cashierList, the same list object this instance holds.
     */
    public List<PayInfo> getPayList() {
        return payList;
    }

    public void setPayList(List<PayInfo> payList) {
        this.payList = payList;
    }

    public List<DetailInfo_ChuGuo> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailInfo_ChuGuo> detailList) {
        this.detailList = detailList;
    }

    public String getBillTypeId() {
        return billTypeId;
    }

    /**
     * Stores the value without checking it against any known type id.
     */
    public void setBillTypeId(String billTypeId) {
        this.billTypeId = billTypeId;
    }
}

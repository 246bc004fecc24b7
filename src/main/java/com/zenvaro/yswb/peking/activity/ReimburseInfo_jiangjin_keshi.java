/*
 * Holds the detail of one bill as ReimburseJiangjinKeshiActivity receives it. UxueJson.getObj
 * decodes the response into this class, and initView reads it to build the header rows, the table
 * and the approval controls. Fields are filled by their @SerializedName keys, missing keys leave
 * them null, and values are kept as strings with no checks. The detail rows are
 * DetailInfo_Jiangjin_keshi entries, and the activity turns each one into a table row.
 */
package com.zenvaro.yswb.peking.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes its lists, so FileInfo, ReviewHistory, PayInfo and
 * DetailInfo_Jiangjin_keshi need to be serializable for that to succeed.
 */
public class ReimburseInfo_jiangjin_keshi implements Serializable{

    /**
     * ReimburseJiangjinKeshiActivity compares this with the strings "0" and "1" to decide which
     * approval controls appear.
     */
    @SerializedName("auditorState")
    private String auditorState;
    @SerializedName("billDate")
    private String billDate;
    @SerializedName("billId")
    private String billId;
    @SerializedName("code")
    private String code;
    @SerializedName("departName")
    private String departName;
    /**
     * For either bill type the activity shows this after "¥", passed through Utils.formatMoneyStr.
     */
    @SerializedName("moneySum")
    private String moneySum;
    @SerializedName("operatorName")
    private String operatorName;
    @SerializedName("projectName")
    private String projectName;
    @SerializedName("projectDepartName")
    private String projectDepartName;
    @SerializedName("projectNum")
    private String projectNum;
    @SerializedName("reason")
    private String reason;
    /**
     * Looked at only when auditorState is "1". A value of "1" then makes the activity show
     * rl_audit, whose click calls ViewUtils.cancelAudit.
     */
    @SerializedName("regret")
    private String regret;
    /**
     * Shown as a header row only for the first of the two bill type ids the activity switches on.
     */
    @SerializedName("sbDepartName")
    private String sbDepartName;
    @SerializedName("sourceAmount")
    private String sourceAmount;
    @SerializedName("specialConsiderations")
    private String specialConsiderations;
    @SerializedName("filesList")
    private List<FileInfo> fileList;
    @SerializedName("approvalList")
    private List<ReviewHistory> auditList;
    /**
     * Unlike ReimburseInfo_Kejiao and ReimburseInfo_ZhiChu, this class reads payments from the key
     * "payList" rather than "cashierList".
     */
    @SerializedName("payList")
    private List<PayInfo> payList;
    /**
     * Iterated by initTable1 and initTable2; each entry becomes one row of whichever table is
     * visible.
     */
    @SerializedName("detailList")
    private List<DetailInfo_Jiangjin_keshi> detailList;
    /**
     * The activity's approve, reject and cancel handlers pass this value to ViewUtils, while the
     * detail request itself used the bill type id from AuditInfo.
     */
    @SerializedName("billTypeId")
    private String billTypeId;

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

    public String getSbDepartName() {
        return sbDepartName;
    }

    public void setSbDepartName(String sbDepartName) {
        this.sbDepartName = sbDepartName;
    }

    public String getSourceAmount() {
        return sourceAmount;
    }

    public void setSourceAmount(String sourceAmount) {
        this.sourceAmount = sourceAmount;
    }

    public String getSpecialConsiderations() {
        return specialConsiderations;
    }

    public void setSpecialConsiderations(String specialConsiderations) {
        this.specialConsiderations = specialConsiderations;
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

    /**
     * Returns the decoded list itself, which both table builders iterate directly.
     */
    public List<DetailInfo_Jiangjin_keshi> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailInfo_Jiangjin_keshi> detailList) {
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

    public void setBillTypeId(String billTypeId) {
        this.billTypeId = billTypeId;
    }
}

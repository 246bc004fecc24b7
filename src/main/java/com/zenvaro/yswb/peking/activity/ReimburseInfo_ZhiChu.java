/*
 * Carries one bill's header fields and four nested lists exactly as Gson fills them from the
 * server's JSON, with a getter and setter per field and nothing computed. Decoding is keyed by
 * each @SerializedName, not by the Java names. The two differ for loanAmount, sourceFund,
 * fileList, auditList and payList. Any key absent from the response leaves its field null, and
 * every scalar, money amounts included, stays the string the server sent. The lists reuse
 * FileInfo, ReviewHistory and PayInfo but hold DetailInfo_ZhiChu rows.
 */
package com.zenvaro.yswb.peking.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance writes the nested lists too, so FileInfo, ReviewHistory, PayInfo and
 * DetailInfo_ZhiChu must also be serializable for it to succeed.
 */
public class ReimburseInfo_ZhiChu implements Serializable {

    @SerializedName("auditorState")
    private String auditorState;
    @SerializedName("billDate")
    private String billDate;
    @SerializedName("billId")
    private String billId;
    /**
     * Stored separately from billTypeId under its own key; nothing here checks that the two agree.
     */
    @SerializedName("billType")
    private String billType;
    @SerializedName("billTypeId")
    private String billTypeId;
    @SerializedName("code")
    private String code;
    /**
     * Contract code and name come as two independent keys; either can be null when the response
     * omits it.
     */
    @SerializedName("contractCode")
    private String contractCode;
    @SerializedName("contractName")
    private String contractName;
    @SerializedName("departName")
    private String departName;
    /**
     * Read from the JSON key "loanmoneySum"; code outside uses the Java name through getLoanAmount
     * and setLoanAmount.
     */
    @SerializedName("loanmoneySum")
    private String loanAmount;
    /**
     * A string like the other amounts, so no rounding happens while decoding.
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
    @SerializedName("regret")
    private String regret;
    /**
     * No relation between loanAmount, moneySum and reissueSum is computed or enforced in this
     * class; each is the server's value unchanged.
     */
    @SerializedName("reissueSum")
    private String reissueSum;
    /**
     * The JSON key is all lower case, "sourcefund"; Gson matches keys case-sensitively, so the
     * annotation must keep that spelling.
     */
    @SerializedName("sourcefund")
    private String sourceFund;
    @SerializedName("specialConsiderations")
    private String specialConsiderations;
    /**
     * Kept as a string; it is not parsed or range-checked here.
     */
    @SerializedName("year")
    private String year;
    @SerializedName("filesList")
    private List<FileInfo> fileList;
    @SerializedName("approvalList")
    private List<ReviewHistory> auditList;
    /**
     * Filled from "cashierList", the same key ReimburseInfo_Kejiao uses for its payList.
     */
    @SerializedName("cashierList")
    private List<PayInfo> payList;
    /**
     * The declared element type makes Gson decode each array entry as a DetailInfo_ZhiChu.
     */
    @SerializedName("detailList")
    private List<DetailInfo_ZhiChu> detailList;

    /**
     * Returned as decoded; interpreting the state string is left to callers.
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

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBillTypeId() {
        return billTypeId;
    }

    public void setBillTypeId(String billTypeId) {
        this.billTypeId = billTypeId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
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

    public String getRegret() {
        return regret;
    }

    public void setRegret(String regret) {
        this.regret = regret;
    }

    public String getReissueSum() {
        return reissueSum;
    }

    public void setReissueSum(String reissueSum) {
        this.reissueSum = reissueSum;
    }

    public String getSourceFund() {
        return sourceFund;
    }

    public void setSourceFund(String sourceFund) {
        this.sourceFund = sourceFund;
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

    public List<FileInfo> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileInfo> fileList) {
        this.fileList = fileList;
    }

    /**
     * Returns the list Gson created, not a copy; callers that modify it change this bill's data.
     */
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

    public List<DetailInfo_ZhiChu> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailInfo_ZhiChu> detailList) {
        this.detailList = detailList;
    }

}

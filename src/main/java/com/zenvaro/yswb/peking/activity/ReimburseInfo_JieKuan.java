/*
 * Models a bill record built by Gson from JSON through the @SerializedName keys, with every
 * scalar, including the amount and a budget flag, kept as raw text. Nested file, approval, payment
 * and detail records arrive as lists, and detail elements are DetailInfo_JieKuan objects. Absent
 * keys leave fields null. The accessors read and write fields directly and hand list objects over
 * without copying.
 */
package com.zenvaro.yswb.peking.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 借款申请
 */

public class ReimburseInfo_JieKuan implements Serializable {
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
     * A flag held as a string, so any test on it is a text comparison and must allow for null.
     */
    @SerializedName("isBudget")
    private String isBudget;
    /**
     * The amount stays text, so joining "500" and "20" as strings gives "50020"; parse the values
     * before arithmetic.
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
     * The filesList key in the JSON fills fileList, so keep the annotation value in step with the
     * server key.
     */
    @SerializedName("filesList")
    private List<FileInfo> fileList;
    /**
     * The approvalList key fills auditList, each entry a ReviewHistory in the array's order.
     */
    @SerializedName("approvalList")
    private List<ReviewHistory> auditList;
    /**
     * Payments come from the cashierList key here, as in ReimburseInfo_ChuGuo and
     * ReimburseInfo_GongWuBaoXiao, whereas ReimburseInfo_ChuChai reads a payList key.
     */
    @SerializedName("cashierList")
    private List<PayInfo> payList;
    @SerializedName("detailList")
    private List<DetailInfo_JieKuan> detailList;
    @SerializedName("auditorState")
    private String auditorState;
    @SerializedName("billTypeId")
    private String billTypeId;

    /**
     * Getters give back fields unchanged, so a missing key surfaces as null.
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
     * Returns the flag text exactly as sent, with no conversion to a boolean.
     */
    public String getIsBudget() {
        return isBudget;
    }

    public void setIsBudget(String isBudget) {
        this.isBudget = isBudget;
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
     * Returns the held detail list itself, so a caller's edits change this record.
     */
    public List<DetailInfo_JieKuan> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailInfo_JieKuan> detailList) {
        this.detailList = detailList;
    }

    public List<PayInfo> getPayList() {
        return payList;
    }

    /**
     * Keeps the given list by reference rather than copying it.
     */
    public void setPayList(List<PayInfo> payList) {
        this.payList = payList;
    }

    public String getRegret() {
        return regret;
    }

    /**
     * Writes this value only, and nothing else in the record changes with it.
     */
    public void setRegret(String regret) {
        this.regret = regret;
    }

    public String getBillTypeId() {
        return billTypeId;
    }

    /**
     * Stores the id as given, with no check.
     */
    public void setBillTypeId(String billTypeId) {
        this.billTypeId = billTypeId;
    }
}

/*
 * Holds the detail of one bill as Gson decodes it from the server's JSON. It has plain fields with
 * getters and setters and no logic of its own. Each @SerializedName value is the exact JSON key a
 * field is filled from, so a Java field may be renamed but its annotation must keep matching the
 * server. Gson writes the fields directly by reflection rather than through the setters, and any
 * key missing from the JSON leaves its field null. Amounts and codes arrive as strings, and four
 * lists hold FileInfo, ReviewHistory, PayInfo and DetailInfo_Kejiao entries.
 */
package com.zenvaro.yswb.peking.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the four lists, so FileInfo, ReviewHistory,
 * PayInfo and DetailInfo_Kejiao must be serializable too, or writing an instance fails with
 * NotSerializableException.
 */
public class ReimburseInfo_Kejiao implements Serializable {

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
     * Kept as the server's string, so decoding does no rounding or number parsing; any formatting
     * for display is left to the caller.
     */
    @SerializedName("moneySum")
    private String moneySum;
    @SerializedName("operatorName")
    private String operatorName;
    @SerializedName("projectLeaderDepart")
    private String projectLeaderDepart;
    @SerializedName("projectLeaderName")
    private String projectLeaderName;
    @SerializedName("projectLeaderNum")
    private String projectLeaderNum;
    @SerializedName("projectName")
    private String projectName;
    @SerializedName("projectNum")
    private String projectNum;
    @SerializedName("reason")
    private String reason;
    /**
     * A raw string code like auditorState; this class neither checks nor interprets its value.
     */
    @SerializedName("regret")
    private String regret;
    @SerializedName("ticketType")
    private String ticketType;
    @SerializedName("specialConsiderations")
    private String specialConsiderations;
    @SerializedName("year")
    private String year;
    @SerializedName("projectDepartName")
    private String projectDepartName;
    /**
     * The Java name differs from the JSON key "filesList"; Gson goes by the key, so only the
     * annotation decides what fills this list.
     */
    @SerializedName("filesList")
    private List<FileInfo> fileList;
    @SerializedName("approvalList")
    private List<ReviewHistory> auditList;
    /**
     * Filled from "cashierList", while ReimburseInfo_jiangjin_keshi fills its own payList from
     * "payList", so the same getter name maps to different keys across these classes.
     */
    @SerializedName("cashierList")
    private List<PayInfo> payList;
    /**
     * The generic element type on the field is what tells Gson to build a DetailInfo_Kejiao for
     * each entry of the JSON array.
     */
    @SerializedName("detailList")
    private List<DetailInfo_Kejiao> detailList;
    /**
     * Gson matches by key, not by position, so declaring this field last has no effect on
     * decoding.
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

    public String getProjectLeaderDepart() {
        return projectLeaderDepart;
    }

    public void setProjectLeaderDepart(String projectLeaderDepart) {
        this.projectLeaderDepart = projectLeaderDepart;
    }

    public String getProjectLeaderName() {
        return projectLeaderName;
    }

    public void setProjectLeaderName(String projectLeaderName) {
        this.projectLeaderName = projectLeaderName;
    }

    public String getProjectLeaderNum() {
        return projectLeaderNum;
    }

    public void setProjectLeaderNum(String projectLeaderNum) {
        this.projectLeaderNum = projectLeaderNum;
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

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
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

    /**
     * Returns the same list object Gson built, not a copy, so changes made through it show up in
     * this bill.
     */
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

    public List<DetailInfo_Kejiao> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailInfo_Kejiao> detailList) {
        this.detailList = detailList;
    }


}

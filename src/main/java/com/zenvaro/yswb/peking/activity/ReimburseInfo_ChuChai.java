/*
 * Models one bill record that Gson builds from a JSON object. Gson matches each JSON key to the
 * field whose @SerializedName names it and writes the fields by reflection, so the setters are not
 * called while parsing. Every scalar, dates and flags included, stays the raw string the server
 * sent. A missing key leaves its field null, and for a list that means null rather than empty.
 * Java serialization of an instance also needs every element in a non-null list to be
 * serializable.
 */
package com.zenvaro.yswb.peking.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 差旅费报销
 */

public class ReimburseInfo_ChuChai implements Serializable {

    /**
     * The annotation value, not the field name, is what must match the server key. Most names here
     * coincide; only filesList and approvalList below map to differently named fields.
     */
    @SerializedName("regret")
    private String regret;
    /**
     * Dates arrive and stay as text with no parsing, so sorting or comparing them depends on the
     * string format the server uses.
     */
    @SerializedName("beginDate")
    private String beginDate;
    @SerializedName("billDate")
    private String billDate;
    @SerializedName("billId")
    private String billId;
    @SerializedName("code")
    private String code;
    @SerializedName("departName")
    private String departName;
    /**
     * Kept as a string rather than a boolean, so any test on it compares text and must allow for
     * null.
     */
    @SerializedName("isAbroard")
    private String isAbroard;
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
     * The server sends filesList, with an s, and it lands in fileList. Renaming the field is
     * harmless, but changing the annotation value stops the list from being filled.
     */
    @SerializedName("filesList")
    private List<FileInfo> fileList;
    /**
     * The approvalList key from the server fills auditList, with each array element built as a
     * ReviewHistory in the array's order.
     */
    @SerializedName("approvalList")
    private List<ReviewHistory> auditList;
    @SerializedName("payList")
    private List<PayInfo> payList;
    /**
     * Elements use DetailInfo_ChuChai, unlike the FileInfo, ReviewHistory and PayInfo lists that
     * other bill classes here also use.
     */
    @SerializedName("detailList")
    private List<DetailInfo_ChuChai> detailList;
    @SerializedName("auditorState")
    private String auditorState;
    @SerializedName("billTypeId")
    private String billTypeId;

    /**
     * Getters hand back the stored value as is, with no default, so any field Gson did not fill
     * comes back null.
     */
    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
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

    public String getIsAbroard() {
        return isAbroard;
    }

    public void setIsAbroard(String isAbroard) {
        this.isAbroard = isAbroard;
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

    public String getAuditorState() {
        return auditorState;
    }

    public void setAuditorState(String auditorState) {
        this.auditorState = auditorState;
    }

    public String getRegret() {
        return regret;
    }

    public void setRegret(String regret) {
        this.regret = regret;
    }

    /**
     * Returns the held list itself, not a copy, so a caller that adds or removes items changes
     * this object.
     */
    public List<FileInfo> getFileList() {
        return fileList;
    }

    /**
     * Keeps the reference it is given, so later edits to the caller's list show through
     * getFileList.
     */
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

    public List<DetailInfo_ChuChai> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailInfo_ChuChai> detailList) {
        this.detailList = detailList;
    }

    public String getBillTypeId() {
        return billTypeId;
    }

    /**
     * As with every setter here, the value is stored without any check or conversion.
     */
    public void setBillTypeId(String billTypeId) {
        this.billTypeId = billTypeId;
    }
}

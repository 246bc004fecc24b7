/*
 * Holds the detail of a travel reimbursement bill as a plain data model read from JSON through
 * Gson's SerializedName mapping. Every scalar field, amounts and year included, is kept as a
 * String exactly as received, and four lists carry detail lines, attached files, approval steps
 * and payments. Each field has a plain getter and setter with no checks or conversion, so null
 * stays null and empty lists are passed through unchanged. Being Serializable lets an instance be
 * put into an Intent or Bundle.
 */
package com.zenvaro.yswb.peking.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every non-null list element type is
 * serializable as well.
 */
public class ReimburseInfo_ChaiLv implements Serializable {

    @SerializedName(value = "billDate")//日期
    private String billDate;
    @SerializedName(value = "billId")//billId
    private String billId;
    @SerializedName(value = "code")//单号
    private String code;
    @SerializedName(value = "departName")//部门
    private String departName;
    /**
     * The JSON key is "loanmoneySum" in lower case, while the field and accessors use
     * loanMoneySum; renaming the annotation value would stop the amount from being read.
     */
    @SerializedName(value = "loanmoneySum")//冲销已借款
    private String loanMoneySum;
    /**
     * Amounts stay as strings here; formatting or arithmetic is left to whoever reads them.
     */
    @SerializedName(value = "moneySum")//合计
    private String moneySum;
    @SerializedName(value = "operatorName")//申请人
    private String operatorName;
    @SerializedName(value = "reason")//事由摘要
    private String reason;
    @SerializedName(value = "projectDepartName")
    private String projectDepartName;
    @SerializedName(value = "projectName")//项目名称
    private String projectName;
    @SerializedName(value = "projectNum")//项目编号
    private String projectNum;
    @SerializedName(value = "reimName")//部组室名称
    private String reimName;
    @SerializedName(value = "reissueSum")//补发金额小写
    private String reissueSum;
    @SerializedName(value = "sourcefund")//资金来源
    private String sourcefund;
    @SerializedName(value = "specialConsiderations")//特殊情况说明
    private String specialConsiderations;
    @SerializedName(value = "year")//当前年份
    private String year;
    /**
     * Kept as a string and compared by callers against values such as "0" and "1"; no range is
     * enforced here.
     */
    @SerializedName(value = "auditorState")//审核状态
    private String auditorState;
    /**
     * Also a string flag; whether a decision can be withdrawn is decided by the caller's
     * comparison, not by this class.
     */
    @SerializedName(value = "regret")//能否反悔
    private String regret;
    @SerializedName(value = "billTypeId")//billTypeId
    private String billTypeId;
    /**
     * Element type DetailInfo_ChaiLv holds the lines for this bill type; a missing key leaves the
     * list null rather than empty.
     */
    @SerializedName(value = "detailList")//明细信息
    private List<DetailInfo_ChaiLv> detailList;
    /**
     * Mapped from the JSON key "filesList" while the field is fileList; the annotation is what
     * links them.
     */
    @SerializedName(value = "filesList")//文件列表
    private List<FileInfo> fileList;
    /**
     * The JSON key "approvalList" fills auditList, which is exposed through getAuditList.
     */
    @SerializedName(value = "approvalList")//流程步骤
    private List<ReviewHistory> auditList;
    /**
     * The JSON key "cashierList" fills payList, exposed as getPayList.
     */
    @SerializedName(value = "cashierList")//支付信息
    private List<PayInfo> payList;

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

    public List<FileInfo> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileInfo> fileList) {
        this.fileList = fileList;
    }

    /**
     * Returns the approval steps parsed from "approvalList"; the list is returned as held, not
     * copied.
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

    /**
     * Returns the detail lines as held, so callers that change items change this model too.
     */
    public List<DetailInfo_ChaiLv> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailInfo_ChaiLv> detailList) {
        this.detailList = detailList;
    }

    /**
     * The bill type is returned here so callers can pass it back with the bill id in follow-up
     * requests.
     */
    public String getBillTypeId() {
        return billTypeId;
    }

    public void setBillTypeId(String billTypeId) {
        this.billTypeId = billTypeId;
    }

}

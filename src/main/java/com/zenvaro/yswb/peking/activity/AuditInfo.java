/*
 * Serializable record for one bill in an approval list. It holds ids, type, amounts, project,
 * period, fund source, department, operator, date, reason and audit state as strings, plus a
 * boolean selection flag. Only billId, billTypeId, auditState and checked have setters. The other
 * fields get their values from the deserializer.
 */
package com.zenvaro.yswb.peking.activity;

import java.io.Serializable;

/**
 * 审批列表中的一条单据，Gson 按字段名读取；经 Intent 的 "audit_info" 传给详情页
 */
public class AuditInfo implements Serializable {
    /**
     * The bill's id; together with billTypeId it is one of the two identifiers that can also be
     * set by hand.
     */
    private String billId;
    private String billTypeId;
    private String billType;
    private String billTypeName;
    /**
     * Amounts stay strings exactly as received; this class does no numeric parsing.
     */
    private String moneySum;
    private String amount;
    private String costType; //费用类型
    private String projectName;
    private String checkTime1; //开始时间
    private String checkTime2; //结束时间
    private String sourceFund; //费用来源
    private String departName;
    private String operatorName;
    private String operatorTel;
    private String billDate;
    private String reason;
    private String auditState; //"0" 待审，"1" 已审
    private String regret; //"1" 可撤销
    /**
     * Selection flag for list checkboxes; it is false until setChecked is called and travels with
     * the object when serialized.
     */
    private boolean checked;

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

    public String getBillType() {
        return billType;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public String getMoneySum() {
        return moneySum;
    }

    public String getAmount() {
        return amount;
    }

    public String getCostType() {
        return costType;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getCheckTime1() {
        return checkTime1;
    }

    public String getCheckTime2() {
        return checkTime2;
    }

    public String getSourceFund() {
        return sourceFund;
    }

    public String getDepartName() {
        return departName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorTel() {
        return operatorTel;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getReason() {
        return reason;
    }

    public String getAuditState() {
        return auditState;
    }

    /**
     * Lets the audit state be updated locally without rebuilding the object.
     */
    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getRegret() {
        return regret;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

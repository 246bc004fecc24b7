/*
 * Bus event carrying one AuditInfo; LoginActivity copies its bill id and bill type id when it has
 * no audit item yet.
 */
package com.zenvaro.yswb.peking.activity;

/**
 * 单据信息总线通知
 */
public class NoticeAuditInfoEvent {

    private AuditInfo auditInfo;

    public AuditInfo getAuditInfo() {
        return auditInfo;
    }

    public void setAuditInfo(AuditInfo auditInfo) {
        this.auditInfo = auditInfo;
    }
}

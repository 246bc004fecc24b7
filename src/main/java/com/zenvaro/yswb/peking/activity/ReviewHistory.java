/*
 * Holds one approval step of a bill's review history as mapped from JSON by Gson. It is
 * Serializable, so it can be written with Java serialization, for example into an Intent extra.
 */
package com.zenvaro.yswb.peking.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReviewHistory implements Serializable {

    /**
     * The JSON key approvalUserName is stored as operatorId. Gson matches on the annotation, so
     * renaming the field does not change the mapping, but changing the annotation does.
     */
    @SerializedName("approvalUserName")
    private String operatorId;
    @SerializedName("departName")
    private String departName;
    /**
     * Kept as the raw string from the JSON, not converted to a boolean.
     */
    @SerializedName("isAudit")
    private String isAudit;
    /**
     * The real name from approvalRealName, which is separate from the user name stored in
     * operatorId.
     */
    @SerializedName("approvalRealName")
    private String operatorName;
    /**
     * The approver's comment text from approvalContent.
     */
    @SerializedName("approvalContent")
    private String opinion;
    @SerializedName("roleName")
    private String roleName;
    /**
     * The createTime string is stored unparsed, so any formatting is left to whoever displays it.
     */
    @SerializedName("createTime")
    private String auditDatetime;

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(String isAudit) {
        this.isAudit = isAudit;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getAuditDatetime() {
        return auditDatetime;
    }

    public void setAuditDatetime(String auditDatetime) {
        this.auditDatetime = auditDatetime;
    }
}

/*
 * Holds a department's id and name, both set through setters.
 */
package com.zenvaro.yswb.peking.activity;

/**
 * 部门信息
 */
public class DepartInfo {
    private String departId;
    private String departName;

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }
}

/*
 * Visitor record of name and duty with getters only; Serializable so it can be written out as one
 * object.
 */
package com.zenvaro.yswb.peking.activity;

import java.io.Serializable;

/**
 * 来访人员（visitorList 中的一条）
 */
public class VisitorInfo implements Serializable {
    private String realName; //姓名
    private String duty; //职务

    public String getRealName() {
        return realName;
    }

    public String getDuty() {
        return duty;
    }
}

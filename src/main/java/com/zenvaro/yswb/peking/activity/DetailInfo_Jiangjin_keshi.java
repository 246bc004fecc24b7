/*
 * Serializable record for one bonus detail line. It holds the staff member's name, job number and
 * type, their department and the department bearing the cost, the bonus type, the amount in count,
 * and a usage memo, all as strings. There are no setters, so every value comes from
 * deserialization.
 */
package com.zenvaro.yswb.peking.activity;

import java.io.Serializable;

/**
 * 奖金/科室明细（detailList 中的一条）
 */
public class DetailInfo_Jiangjin_keshi implements Serializable {
    private String staffName; //姓名
    private String staffJobNumber; //工号
    private String staffType; //人员类型
    private String staffDepartName; //所在部门
    private String carryDepartName; //承担部门
    private String bonusType; //奖金类型
    private String count; //金额
    private String memo; //用途

    public String getStaffName() {
        return staffName;
    }

    public String getStaffJobNumber() {
        return staffJobNumber;
    }

    public String getStaffType() {
        return staffType;
    }

    public String getStaffDepartName() {
        return staffDepartName;
    }

    public String getCarryDepartName() {
        return carryDepartName;
    }

    public String getBonusType() {
        return bonusType;
    }

    public String getCount() {
        return count;
    }

    public String getMemo() {
        return memo;
    }
}

/*
 * Row model for a SmartTable of other bonuses, with six string columns. The annotation names are
 * the header text and the ids order the columns: name, job number, amount, department, bonus type,
 * memo.
 */
package com.zenvaro.yswb.peking.activity;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable(name = "其他奖金信息列表")
public class TableInfoJiangjinOther {
    @SmartColumn(id = 1, name = "姓名")
    private String staffName;

    @SmartColumn(id = 2, name = "工号")
    private String staffJobNumber;

    @SmartColumn(id = 3, name = "金额")
    private String count;

    @SmartColumn(id = 4, name = "科室")
    private String staffDepartName;

    @SmartColumn(id = 5, name = "奖金类型")
    private String bonusType;
    @SmartColumn(id = 6, name = "备注")
    private String memo;

    public String getBonusType() {
        return bonusType;
    }

    public void setBonusType(String bonusType) {
        this.bonusType = bonusType;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getStaffDepartName() {
        return staffDepartName;
    }

    public void setStaffDepartName(String staffDepartName) {
        this.staffDepartName = staffDepartName;
    }

    public String getStaffJobNumber() {
        return staffJobNumber;
    }

    /**
     * The parameter name is misspelled, but it sets staffJobNumber.
     */
    public void setStaffJobNumber(String staffJobNumer) {
        this.staffJobNumber = staffJobNumer;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    /**
     * The parameter order is not the column order. The department comes third and the amount
     * fourth, while column 3 is the amount and column 4 the department. Callers must follow this
     * signature.
     */
    public TableInfoJiangjinOther(String staffName, String staffJobNumer, String staffDepartName, String count,String bonusType, String memo) {
        this.staffName = staffName;
        this.staffJobNumber = staffJobNumer;
        this.staffDepartName = staffDepartName;
        this.count = count;
        this.bonusType=bonusType;
        this.memo = memo;
    }
}

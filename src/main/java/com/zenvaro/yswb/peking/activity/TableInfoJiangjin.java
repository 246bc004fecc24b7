/*
 * Row model for a SmartTable titled with the department bonus list. Each annotated field is one
 * column; the annotation name is the header text and the id sets the column order. Every value,
 * including the amount, is held as a String and shown as given.
 */
package com.zenvaro.yswb.peking.activity;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable(name = "科室奖金信息列表")
public class TableInfoJiangjin {
    @SmartColumn(id = 1, name = "姓名")
    private String staffName;

    @SmartColumn(id = 2, name = "资金类型")
    private String bonusType;

    /**
     * The amount is kept as text, so it is shown as given and not formatted or added up.
     */
    @SmartColumn(id = 3, name = "奖金金额")
    private String count;

    @SmartColumn(id = 4, name = "工号")
    private String staffJobNumber;

    @SmartColumn(id = 5, name = "科室")
    private String staffDepartName;


    /**
     * The department that bears the cost, kept apart from the staff member's own department above.
     */
    @SmartColumn(id = 6, name = "成本承担科室")
    private String carryDepartName;

    @SmartColumn(id = 7, name = "备注")
    private String memo;



    public String getCarryDepartName() {
        return carryDepartName;
    }

    public void setCarryDepartName(String carryDepartName) {
        this.carryDepartName = carryDepartName;
    }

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

    public void setStaffJobNumber(String staffJobNumber) {
        this.staffJobNumber = staffJobNumber;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    /**
     * The parameters follow the column ids 1 to 7, so callers pass values in the order the columns
     * are shown.
     */
    public TableInfoJiangjin(String staffName, String bonusType, String count, String staffJobNumber, String staffDepartName, String carryDepartName,String memo) {
        this.staffName = staffName;
        this.staffJobNumber = staffJobNumber;
        this.staffDepartName = staffDepartName;
        this.count = count;
        this.bonusType = bonusType;
        this.memo = memo;
        this.carryDepartName=carryDepartName;
    }
}

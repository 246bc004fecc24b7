/*
 * Row model for a SmartTable of administrative entries. It has five string columns ordered by id:
 * name, amount, department, job number, memo.
 */
package com.zenvaro.yswb.peking.activity;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable(name = "行政信息列表")
public class TableInfoXingzhen {
    @SmartColumn(id = 1, name = "姓名")
    private String staffName;

    /**
     * Id 4 puts the job number after the amount and the department, even though it is declared
     * second.
     */
    @SmartColumn(id = 4, name = "工号")
    private String staffJobNumer;

    @SmartColumn(id = 2, name = "金额")
    private String count;

    @SmartColumn(id = 3, name = "科室")
    private String staffDepartName;

    @SmartColumn(id = 5, name = "备注")
    private String memo;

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

    public String getStaffJobNumer() {
        return staffJobNumer;
    }

    public void setStaffJobNumer(String staffJobNumer) {
        this.staffJobNumer = staffJobNumer;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    /**
     * The parameters follow the declaration order (name, job number, amount, department, memo),
     * not the column order. For example, the second argument appears as the fourth column.
     */
    public TableInfoXingzhen(String staffName, String staffJobNumer, String count, String staffDepartName, String memo) {
        this.staffName = staffName;
        this.staffJobNumer = staffJobNumer;
        this.count = count;
        this.staffDepartName = staffDepartName;
        this.memo = memo;
    }
}

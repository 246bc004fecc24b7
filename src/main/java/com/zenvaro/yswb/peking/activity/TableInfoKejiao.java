/*
 * Row model for a SmartTable of science and education entries. Columns are ordered by id, not by
 * field declaration: name, job number, amount, department, staff type, memo. All values are
 * Strings.
 */
package com.zenvaro.yswb.peking.activity;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable(name = "科教信息列表")
public class TableInfoKejiao {
    @SmartColumn(id = 1, name = "姓名")
    private String staffName;

    /**
     * It is declared second but has id 4, so it is the fourth column.
     */
    @SmartColumn(id = 4, name = "科室")
    private String staffDepartName;

    @SmartColumn(id = 2, name = "工号")
    private String staffJobNumer;

    @SmartColumn(id = 5, name = "人员类型")
    private String staffType;

    @SmartColumn(id = 3, name = "金额")
    private String count;

    @SmartColumn(id = 6, name = "备注")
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

    public String getStaffType() {
        return staffType;
    }

    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }

    /**
     * The parameters follow the column id order (1 to 6), not the order in which the fields are
     * declared.
     */
    public TableInfoKejiao(String staffName, String staffJobNumer, String count, String staffDepartName,String staffType, String memo) {
        this.staffName = staffName;
        this.staffJobNumer = staffJobNumer;
        this.count = count;
        this.staffDepartName = staffDepartName;
        this.staffType=staffType;
        this.memo = memo;
    }
}

/*
 * Holds a single int count, zero until setNum replaces it; getNum reads it back.
 */
package com.zenvaro.yswb.peking.activity;

/**
 * 待审数量变化的总线通知
 */
public class ChangeAuditNumEvent {
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}

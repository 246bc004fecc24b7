/*
 * Payment line holding payee, bank, account, payment type and amount as strings; it has only
 * getters and no setters, and being Serializable lets it be written out as one object.
 */
package com.zenvaro.yswb.peking.activity;

import java.io.Serializable;

/**
 * 支付信息（cashierList / payList 中的一条）
 */
public class PayInfo implements Serializable {
    private String payeeName; //收款人
    private String bankName; //开户行
    private String bankAccount; //账号
    private String payType; //支付方式
    private String amount; //金额

    public String getPayeeName() {
        return payeeName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getPayType() {
        return payType;
    }

    public String getAmount() {
        return amount;
    }
}

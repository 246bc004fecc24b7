/*
 * Holds the signed-in user's identity, department, rank and per-bill approval flags; every field
 * except password has only a getter, so outside code can fill them only reflectively, as Gson
 * does.
 */
package com.zenvaro.yswb.peking.activity;

/**
 * 登录用户信息，Gson 按字段名读写（登录返回及本地缓存）
 */
public class UserInfo {
    private String userId;
    private String userName;
    private transient String password; // transient: Gson leaves it out of the stored user
    private String token;
    private String userKey;
    private String realName;
    private String departId;
    private String departName;
    private String rankName;
    private String isExpense; //"1" 可审报销单
    private String isBonus; //"1" 可审奖金单
    private String isLabour; //"1" 可审劳务单

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Gson skips a transient field when reading too, so a user loaded from JSON has a null
     * password until this is called.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getRealName() {
        return realName;
    }

    public String getDepartId() {
        return departId;
    }

    public String getDepartName() {
        return departName;
    }

    public String getRankName() {
        return rankName;
    }

    public String getIsExpense() {
        return isExpense;
    }

    public String getIsBonus() {
        return isBonus;
    }

    public String getIsLabour() {
        return isLabour;
    }
}

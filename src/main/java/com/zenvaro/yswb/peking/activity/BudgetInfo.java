/*
 * Serializable model of one budget record that Gson fills from JSON through the @SerializedName
 * keys. Every amount, rate and id is held as a String exactly as received, and the getters and
 * setters do no parsing or checks.
 */
package com.zenvaro.yswb.peking.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BudgetInfo implements Serializable{

    /**
     * The JSON keys for the two ids are all lowercase, unlike the field names; renaming a field
     * keeps the mapping, but changing a key breaks it.
     */
    @SerializedName("centrializedid")
    private String centrializedId;

    @SerializedName("budgetSum")
    private String budgetSum;

    @SerializedName("executeAmount")
    private String executeAmount;

    @SerializedName("budgetprojectid")
    private String budgetProjectId;

    @SerializedName("adjustedBudget")
    private String adjustedBudget;

    @SerializedName("surplusBudget")
    private String surplusBudget;

    @SerializedName("rateExecute")
    private String rateExecute;

    public String getSurplusBudget() {
        return surplusBudget;
    }

    public void setSurplusBudget(String surplusBudget) {
        this.surplusBudget = surplusBudget;
    }

    public String getRateExecute() {
        return rateExecute;
    }

    public void setRateExecute(String rateExecute) {
        this.rateExecute = rateExecute;
    }

    public String getCentrializedId() {
        return centrializedId;
    }

    public void setCentrializedId(String centrializedId) {
        this.centrializedId = centrializedId;
    }

    public String getBudgetSum() {
        return budgetSum;
    }

    public void setBudgetSum(String budgetSum) {
        this.budgetSum = budgetSum;
    }

    public String getExecuteAmount() {
        return executeAmount;
    }

    public void setExecuteAmount(String executeAmount) {
        this.executeAmount = executeAmount;
    }

    public String getBudgetProjectId() {
        return budgetProjectId;
    }

    public void setBudgetProjectId(String budgetProjectId) {
        this.budgetProjectId = budgetProjectId;
    }

    public String getAdjustedBudget() {
        return adjustedBudget;
    }

    public void setAdjustedBudget(String adjustedBudget) {
        this.adjustedBudget = adjustedBudget;
    }

}

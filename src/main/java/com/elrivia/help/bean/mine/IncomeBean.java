/*
 * Read-only income summary of account balance, accumulated income and today's income, each a
 * String that must be parsed before doing arithmetic.
 */
package com.elrivia.help.bean.mine;

public class IncomeBean {
    private String accountMoney;
    private String accumulatedIncome;
    private String todayIncome;

    public String getAccountMoney() {
        return accountMoney;
    }

    public String getAccumulatedIncome() {
        return accumulatedIncome;
    }

    public String getTodayIncome() {
        return todayIncome;
    }
}

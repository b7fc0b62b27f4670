/*
 * Read-only bank card record with background, logo, bank name, a card number field named
 * cardNumSub and an int isBind flag.
 */
package com.elrivia.help.bean.mine;

public class BankBean {
    private String background;
    private String bankLogo;
    private String bankName;
    private String cardNumSub;
    private int isBind;

    public String getBackground() {
        return background;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNumSub() {
        return cardNumSub;
    }

    /**
     * isBind is an int, so it reads 0 when never assigned.
     */
    public int getIsBind() {
        return isBind;
    }
}

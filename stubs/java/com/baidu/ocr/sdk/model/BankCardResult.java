// Stand-in for Baidu OCR's bank card result; the stand-in never recognises a card (no token is ever
// granted). Not the vendor's code.
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    private String bankCardNumber;
    private String bankName;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }
}

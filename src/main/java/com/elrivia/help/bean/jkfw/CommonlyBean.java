/*
 * Holds one saved phrase, with its text, id and an order value all as strings with plain getters
 * and setters.
 */
package com.elrivia.help.bean.jkfw;

/**
 * 常用语
 */
public class CommonlyBean {
    private String usefulExpressionsContent;
    private String usefulExpressionsId;
    /**
     * Being a String, the order compares as text, so "10" sorts before "2" unless it is parsed to
     * a number first.
     */
    private String usefulExpressionsOrder;

    public String getUsefulExpressionsContent() {
        return usefulExpressionsContent;
    }

    public void setUsefulExpressionsContent(String usefulExpressionsContent) {
        this.usefulExpressionsContent = usefulExpressionsContent;
    }

    public String getUsefulExpressionsId() {
        return usefulExpressionsId;
    }

    public void setUsefulExpressionsId(String usefulExpressionsId) {
        this.usefulExpressionsId = usefulExpressionsId;
    }

    public String getUsefulExpressionsOrder() {
        return usefulExpressionsOrder;
    }

    public void setUsefulExpressionsOrder(String usefulExpressionsOrder) {
        this.usefulExpressionsOrder = usefulExpressionsOrder;
    }
}

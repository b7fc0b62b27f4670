/*
 * A serializable bean of nine String values used for sharing: shareUrl, carTitle, carContent,
 * imgUrl, custType, carId, isSticky, markprice and price. Each value has a plain getter and setter
 * with no checks, and any value left unset stays null.
 */
package com.elrivia.help.ushare;

import java.io.Serializable;

/**
 * Serializable lets this bean travel in an Intent extra or a Bundle. No serialVersionUID is
 * declared, so Java computes one from the class's shape, and adding or removing fields changes it.
 */
public class DoctorShareBean implements Serializable {
    private String shareUrl;
    private String carContent;
    private String carTitle;
    private String imgUrl;
    private String custType;
    private String carId;
    private String isSticky;
    /**
     * Both prices are text, so any formatting or arithmetic on them falls to the caller.
     */
    private String markprice;
    private String price;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCarContent() {
        return carContent;
    }

    public void setCarContent(String carContent) {
        this.carContent = carContent;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public void setCarTitle(String carTitle) {
        this.carTitle = carTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getIsSticky() {
        return isSticky;
    }

    public void setIsSticky(String isSticky) {
        this.isSticky = isSticky;
    }

    public String getMarkprice() {
        return markprice;
    }

    public void setMarkprice(String markprice) {
        this.markprice = markprice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

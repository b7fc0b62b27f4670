/*
 * Plain data bean with public text fields for an id, a title, dates, content, a picture and a top
 * flag. The constructors fill only the title, or the title and the post date, and leave every
 * other field null.
 */
package com.veltaren.select.data;

import com.gallenix.base.BaseDataBean;

/**
 * 城市
 */
public class CityData extends BaseDataBean {
    public String id;
    public String title;    //标题
    public String postDate;   //日期
    public String content;   //内容
    public String createDate;   //时间戳
    public String updateDate;   //时间戳
    public String titlePic;   //图片
    public String topState;   //是否置顶

    public CityData() {
    }

    public CityData(String title) {
        this.title = title;
    }

    public CityData(String title, String postDate) {
        this.title = title;
        this.postDate = postDate;
    }
}

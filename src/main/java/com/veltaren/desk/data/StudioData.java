/*
 * Plain bean with public id, title, content and int drawable fields; the three-argument
 * constructor leaves id null.
 */
package com.veltaren.desk.data;

import com.gallenix.base.BaseDataBean;

public class StudioData extends BaseDataBean {

    public String id;
    public String title;
    public String content;
    public int drawable;

    public StudioData(String title, String content, int drawable) {
        this.title = title;
        this.content = content;
        this.drawable = drawable;
    }

    public StudioData() {
    }

}

/*
 * Reads a compiled XML resource with Android's pull parser and turns its start tags into lists,
 * logging parse or I/O errors and returning whatever was collected before them. One parser is
 * opened per instance and each getList closes it when done, so the static helpers create a fresh
 * instance for every call. getList() groups item elements under the section element read most
 * recently, filling both beans through reflected String setters named after the attributes;
 * getList(name) collects the attributes of every element with that tag name into maps.
 */
package com.elrivia.help.util;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.blankj.ALog;
import com.elrivia.help.bean.sys.ItemBean;
import com.elrivia.help.bean.sys.SectionBean;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * xml解析工具
 *
 */

public class XmlUtil {

    private Context context;
    private XmlResourceParser xml;

    public XmlUtil(Context context, int res) {
        this.context = context;
        this.xml = context.getResources().getXml(res);
    }

    public static List<HashMap<String, String>> getList(Context context, int res, String nodeName){
        XmlUtil xmlUtil = new XmlUtil(context, res);
        return xmlUtil.getList(nodeName);
    }

    public static List<SectionBean> getList(Context context, int res){
        XmlUtil xmlUtil = new XmlUtil(context, res);
        return xmlUtil.getList();
    }

    /**
     * 获取带几个级别节点的列表数据信息
     */
    public List<SectionBean> getList(){
        List<SectionBean> list = new ArrayList<SectionBean>();
        try {
            int eventType;
            eventType = this.xml.next();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    SectionBean sectionBean;
                    if ("section".equals(this.xml.getName())) {
                        sectionBean = new SectionBean();
                        for (int i = 0; i < this.xml.getAttributeCount(); i++) {
                            String key = this.xml.getAttributeName(i);
                            String value = this.xml.getAttributeValue(i);
                            try {
                                // getMethod throws when the bean has no public setter of this name
                                // taking one String, and invoke can throw too; the catch logs it
                                // and moves on to the next attribute, so unknown attributes are
                                // skipped.
                                Method met = sectionBean.getClass().getMethod("set" + Util.toUpperCaseFirstOne(key), String.class);
                                if (met != null) {
                                    met.invoke(sectionBean, value);
                                }
                            } catch (Exception e) {
                                ALog.e(e.getMessage());
                            }
                        }
                        // The section is kept even when none of its attributes matched a setter.
                        list.add(sectionBean);
                    } else if ("item".equals(this.xml.getName())) {
                        ItemBean itemBean = new ItemBean();
                        for (int i = 0; i < this.xml.getAttributeCount(); i++) {
                            String key = this.xml.getAttributeName(i);
                            String value = this.xml.getAttributeValue(i);
                            try {
                                Method met = itemBean.getClass().getMethod("set" + Util.toUpperCaseFirstOne(key), String.class);
                                if (met != null) {
                                    met.invoke(itemBean, value);
                                }
                            } catch (Exception e) {
                                ALog.e(e.getMessage());
                            }
                        }
                        // An item that comes before any section goes into a placeholder section,
                        // e.g. item A, section S, item B yields two sections: an empty one holding
                        // A, then S holding B.
                        if (list.size() == 0) {
                            list.add(new SectionBean());
                        }
                        // Items always join the last section added; nesting is not checked, so an
                        // item written after a section's end tag still lands in that section.
                        list.get(list.size() - 1).addList(itemBean);
                    }
                }
                eventType = this.xml.next();
            }
        } catch (XmlPullParserException e) {
            ALog.e("getList[XmlPullParserException]:" + e.getMessage());
        } catch (IOException e) {
            ALog.e("getList[IOException]:" + e.getMessage());
        } finally {
            // Runs on success and after an error, so the parser is released either way.
            this.xml.close();
        }
        return list;

    }

    // 根据节点名，查找所有节点，并以数组形式返回
    public List<HashMap<String, String>> getList(String name) {
        List<HashMap<String,String>> list = new ArrayList<HashMap<String, String>>();
        try {
            int eventType;
            eventType = this.xml.next();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    // The match is exact and case-sensitive, covers elements at any depth, and
                    // needs a non-null name; an element with no attributes still adds an empty
                    // map.
                    if (name.equals(this.xml.getName())) {
                        HashMap<String, String> m = new HashMap<String, String>();
                        for (int i = 0; i < this.xml.getAttributeCount(); i++) {
                            m.put(this.xml.getAttributeName(i), this.xml.getAttributeValue(i));
                        }
                        list.add(m);
                    }
                }
                eventType = this.xml.next();
            }
        } catch (XmlPullParserException e) {
            ALog.e("getList[XmlPullParserException]:" + e.getMessage());
        } catch (IOException e) {
            ALog.e("getList[IOException]:" + e.getMessage());
        } finally {
            this.xml.close();
        }
        return list;
    }
}

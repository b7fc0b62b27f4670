/*
 * Empty type used as the element type of SectionBean's list; it holds no state.
 */
package com.elrivia.help.bean.sys;

public class ItemBean {
}

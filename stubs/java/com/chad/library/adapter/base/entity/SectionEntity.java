/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library) SectionEntity, written for this project:
 * that library is not served here. Only the members the project calls.
 */
package com.chad.library.adapter.base.entity;

/** A row of BaseSectionQuickAdapter: a section header (header text) or a content row (t). */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}

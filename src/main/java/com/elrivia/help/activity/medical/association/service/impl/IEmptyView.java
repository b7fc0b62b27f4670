/*
 * Single-method contract for types that set up an empty-state view.
 */
package com.elrivia.help.activity.medical.association.service.impl;

public interface IEmptyView {
    void setupEmptyView();
}

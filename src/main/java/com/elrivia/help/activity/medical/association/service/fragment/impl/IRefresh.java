/*
 * Declares a single callback, refreshList, for objects that can reload a list.
 */
package com.elrivia.help.activity.medical.association.service.fragment.impl;

public interface IRefresh {
    void refreshList();
}

/*
 * Single-method contract for types that supply a navigator title string.
 */
package com.elrivia.help.activity.medical.association.service.impl;

public interface INavigatorTitle {
    String getNavigatorTitle();
}

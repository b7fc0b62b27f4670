/*
 * Declares a type with no fields or methods, so its instances carry no state.
 */
package com.elrivia.help.bean.patient;

public class AddGroupBean {
}

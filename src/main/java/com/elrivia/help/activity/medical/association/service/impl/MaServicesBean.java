/*
 * Empty class with no fields or methods.
 */
package com.elrivia.help.activity.medical.association.service.impl;

public class MaServicesBean {

}

/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.elrivia.help.activity.patient.mall.main.impl;

public class CommodityResponse {
}

/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.elrivia.help.activity.external.hospital.impl;

public class OutsetNowDateRequest {
}

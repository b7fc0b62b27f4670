/*
 * An empty serializable class with no fields, so its instances carry no data.
 */
package com.elrivia.help.activity.external.hospital.function.food.analyze.impl;

import java.io.Serializable;

public class NAContent implements Serializable {
}

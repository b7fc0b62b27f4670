/*
 * Empty serializable base type; ServiceBean extends it and so becomes Serializable without
 * declaring it.
 */
package com.elrivia.help.bean.patient.community;

import java.io.Serializable;

public class BaseService implements Serializable {
}

/*
 * Empty Serializable type with no fields or methods.
 */
package com.veltaren.message.data;

import java.io.Serializable;

public class MsgData implements Serializable {
}

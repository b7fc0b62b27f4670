package com.gallenix.base;

import java.io.Serializable;

/**
 * Base of the plain data objects exchanged with the server.
 */
public class BaseServerData implements Serializable {
}

// Stand-in for the Easemob IM SDK's EMError codes used by the in-memory IM; the values are the
// stand-in's own. Not the vendor's code.
package com.hyphenate;

public class EMError {
    public static final int EM_NO_ERROR = 0;
    public static final int GENERAL_ERROR = 1;
    public static final int INVALID_USER_NAME = 2;
    public static final int INVALID_PASSWORD = 3;
    public static final int USER_ALREADY_LOGIN = 4;
    public static final int USER_NOT_LOGIN = 5;
    public static final int USER_AUTHENTICATION_FAILED = 6;
    public static final int USER_ALREADY_EXIST = 7;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 9;
    public static final int USER_REMOVED = 10;
    public static final int USER_KICKED_BY_CHANGE_PASSWORD = 11;
    public static final int USER_KICKED_BY_OTHER_DEVICE = 12;
    public static final int SERVER_NOT_REACHABLE = 13;
    public static final int SERVER_SERVICE_RESTRICTED = 14;
    public static final int MESSAGE_INVALID = 15;
    public static final int ATTRIBUTE_NOT_FOUND = 16;
}

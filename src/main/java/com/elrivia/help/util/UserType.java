package com.elrivia.help.util;

/**
 * Community member types, as the server's memberType values.
 */
public enum UserType {
    Patient("1"), HealthManager("2"), Doctor("3");

    private final String index;

    UserType(String index) {
        this.index = index;
    }

    public String getIndex() {
        return index;
    }
}

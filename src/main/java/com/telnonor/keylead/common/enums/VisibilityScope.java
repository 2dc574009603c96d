package com.telnonor.keylead.common.enums;

/**
 * Specifies the visibility of attributes of a user.
 */
public enum VisibilityScope {
    PUBLIC, PRIVATE, GLOBAL;


    /**
     * The default visibility scope value
     */
    public static VisibilityScope getDefault() {
        // Renaming or reordering PUBLIC changes the scope every caller of getDefault receives.
        return PUBLIC;
    }
}

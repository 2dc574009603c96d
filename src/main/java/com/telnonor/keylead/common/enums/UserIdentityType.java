package com.telnonor.keylead.common.enums;

/**
 * Constants are lower-case, so valueOf needs the exact lower-case name, e.g. phone_number.
 */
public enum UserIdentityType {
    id,
    username,
    phone_number,
    email;

    /**
     * The default identity type to identify a user (id as opposed to other identity types such as username, phone, email)
     */
    public static UserIdentityType getDefault() {
        return id;
    }
}

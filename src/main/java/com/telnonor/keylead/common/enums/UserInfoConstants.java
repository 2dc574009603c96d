/*
 * Holds the string keys for a keylead user's properties; the name, username, phone, email and
 * picture keys use the standard OpenID Connect claim names, with the same values as in JWTClaims.
 */
package com.telnonor.keylead.common.enums;

/**
 * Some constants which represent properties of a keylead user.
 */
public class UserInfoConstants {

    public static final String USERNAME = "preferred_username";
    public static final String PASSWORD = "password";
    public static final String VISIBILITY_SCOPE = "scope";
    public static final String CLIENT_METADATA = "client_metadata";
    public static final String USER_METADATA = "user_metadata";

    public static final String FIRST_NAME = "given_name";
    public static final String LAST_NAME = "family_name";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String EMAIL = "email";


    public static final String PICTURE = "picture";
    public static final String VERIFY = "verify";

    /**
     * Unlike the snake_case claim keys above, this key is camelCase.
     */
    public static final String IDENTITY_TYPE = "identityType";
}

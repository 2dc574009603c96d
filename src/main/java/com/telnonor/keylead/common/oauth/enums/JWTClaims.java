package com.telnonor.keylead.common.oauth.enums;

/**
 * Some constants which represent properties of the user that can be inferred from the JWT tokens
 * issued by keylead.
 */
public class JWTClaims {

    /**
     * Keep these strings equal to the matching keys in UserInfoConstants, which use the same
     * OpenID Connect claim names.
     */
    public static final String FIRST_NAME = "given_name";
    public static final String LAST_NAME = "family_name";

    public static final String USERNAME = "preferred_username";
    public static final String PROFILE = "profile";
    public static final String PICTURE = "picture";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String EMAIL = "email";
}

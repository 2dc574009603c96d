package com.telnonor.keylead.common.oauth.enums;

/**
 * An enum that contains the possible types of tokens issued from keylead
 */
public enum TokenType {

    /**
     * Lower-case names match the OAuth 2 token type strings such as access_token and
     * refresh_token, so valueOf parses them directly.
     */
    refresh_token, // Allows a client to issue a new access token
    access_token, // The default token type provides access to a resource
    id_token; // User identity token including the user information

    /**
     * The default token type
     * @return The default type of token issued by keylead
     */
    public static TokenType getDefault(){
        return access_token;
    }
}

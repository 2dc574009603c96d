/*
 * Pairs each OAuth error code with a short readable description and the HTTP status to answer
 * with; the constant names match the OAuth 2 error codes, so name() yields the error string.
 */
package com.telnonor.keylead.common.oauth.enums;

/**
 * A list of errors and their short descriptions that can be returned by the OAuth API.
 */
public enum OAuthErrorCode {
    /**
     * Only server_error maps to 500 and only invalid_client to 401; every other code answers 400.
     */
    invalid_request("invalid request", 400),
    unauthorized_client("unauthorized client", 400),
    invalid_scope("invalid scope", 400),
    access_denied("access denied", 400),
    unsupported_response_type("unsupported response type", 400),
    server_error("server error", 500),
    temporarily_unavailable("temporarily unavailable", 400),
    invalid_client("invalid client", 401),
    invalid_grant("invalid grant", 400),
    unsupported_grant_type("unsupported grant type", 400),
    unsupported_token_type("unsupported token type", 400);

    public String description;
    public int http_status_code;

    private OAuthErrorCode(String description, int http_status_code){
        this.description = description;
        this.http_status_code = http_status_code;
    }
}

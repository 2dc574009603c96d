package com.telnonor.keylead.common.oauth.exception;

import com.telnonor.keylead.common.oauth.enums.OAuthErrorCode;

/**
 * Thrown when an OAuth request cannot be served. It keeps the {@link OAuthErrorCode}, so a caller can
 * tell which error occurred and which http status code goes with it.
 */
public class OAuthException extends Exception {

    private final OAuthErrorCode errorCode;

    public OAuthException(OAuthErrorCode errorCode) {
        this(errorCode, errorCode.description);
    }

    public OAuthException(OAuthErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public OAuthErrorCode getErrorCode() {
        return errorCode;
    }
}

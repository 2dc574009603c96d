/*
 * Declares the three keylead roles: user, client and observer.
 */
package com.telnonor.keylead.common.enums;

public enum KeyleadRole {
    user, client, observer;
}

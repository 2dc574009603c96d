package com.telnonor.keylead.common.oauth.enums;

import com.telnonor.keylead.common.oauth.exception.OAuthException;
import org.junit.Test;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;

import static com.telnonor.keylead.common.oauth.enums.Scope.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class ScopeTest {

    @Test
    public void parseDelimitedValues() throws OAuthException {
        assertEquals(EnumSet.of(profile, profile_write, email, phone, legal, legal_write),
                new HashSet<>(Scope.parseDelimitedValues("profile:write email:read phone_read legal_write read write")));
        assertEquals(EnumSet.complementOf(EnumSet.of(none, read, write)), new HashSet<>(Scope.parseDelimitedValues(null)));
        assertEquals(OAuthErrorCode.invalid_scope, assertThrows(OAuthException.class, () -> Scope.parseDelimitedValues("profile games")).getErrorCode());
    }

    @Test
    public void getStringValue() {
        assertEquals("email:write profile", Scope.getStringValue(Arrays.asList(email_write, read, profile, write)));
        assertEquals("profile", Scope.getDefaults());
    }
}

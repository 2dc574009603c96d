package com.telnonor.keylead.common.oauth.enums;

import com.telnonor.keylead.common.oauth.exception.OAuthException;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static com.telnonor.keylead.common.oauth.enums.GrantType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class GrantTypeTest {

    @Test
    public void parseDelimitedValues() throws OAuthException {
        assertEquals(Arrays.asList(refresh_token, authorization_code), GrantType.parseDelimitedValues("refresh_token \t authorization_code"));
        assertEquals(Arrays.asList(GrantType.values()), GrantType.parseDelimitedValues(null));
        for (String bad : new String[]{"password", ""})
            assertEquals(OAuthErrorCode.invalid_grant, assertThrows(OAuthException.class, () -> GrantType.parseDelimitedValues(bad)).getErrorCode());
    }

    @Test
    public void getDefaults() {
        List<GrantType> defaults = GrantType.getDefaults();
        assertEquals(Arrays.asList(authorization_code, refresh_token), defaults);
        assertThrows(UnsupportedOperationException.class, () -> defaults.add(implicit));
    }
}

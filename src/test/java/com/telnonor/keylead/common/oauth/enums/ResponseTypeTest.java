package com.telnonor.keylead.common.oauth.enums;

import com.telnonor.keylead.common.oauth.exception.OAuthException;
import org.junit.Test;

import java.util.List;

import static com.telnonor.keylead.common.oauth.enums.OAuthErrorCode.invalid_request;
import static com.telnonor.keylead.common.oauth.enums.OAuthErrorCode.unsupported_response_type;
import static com.telnonor.keylead.common.oauth.enums.ResponseType.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class ResponseTypeTest {

    @Test
    public void parseDelimitedValues() throws OAuthException {
        assertEquals(asList(code, id_token), ResponseType.parseDelimitedValues("code \n id_token"));
        assertEquals(asList(token, id_token), ResponseType.parseDelimitedValues("token,id_token", ","));
        assertEquals(invalid_request, assertThrows(OAuthException.class, () -> ResponseType.parseDelimitedValues(null)).getErrorCode());
        assertEquals(invalid_request, assertThrows(OAuthException.class, () -> ResponseType.parseDelimitedValues("")).getErrorCode());
        assertEquals(unsupported_response_type, assertThrows(OAuthException.class, () -> ResponseType.parseDelimitedValues("code none")).getErrorCode());
    }

    @Test
    public void validateCombination() throws OAuthException {
        for (List<ResponseType> valid : asList(asList(code), asList(token), asList(token, id_token), asList(id_token, token)))
            ResponseType.validateCombination(valid);
        for (List<ResponseType> invalid : asList(asList(code, token), asList(id_token), null))
            assertEquals(unsupported_response_type, assertThrows(OAuthException.class, () -> ResponseType.validateCombination(invalid)).getErrorCode());
    }
}

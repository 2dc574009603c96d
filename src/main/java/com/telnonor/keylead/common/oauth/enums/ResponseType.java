package com.telnonor.keylead.common.oauth.enums;

import com.telnonor.keylead.common.oauth.exception.OAuthException;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the set of OAuth response types.
 * The values here can be parsed using {@link #parseDelimitedValues(String)}
 */
public enum ResponseType {

    code,
    token, id_token;

    private static final String default_delimiter = "\\s+";

    public static List<ResponseType> parseDelimitedValues(String values) throws OAuthException {
        return parseDelimitedValues(values, default_delimiter);
    }

    /**
     * regex goes to String.split, so it is a pattern, not a literal. A leading delimiter yields an
     * empty first value, which fails as unsupported_response_type.
     */
    public static List<ResponseType> parseDelimitedValues(String values, String regex) throws OAuthException {
        if (values == null || values.isEmpty())
            throw new OAuthException(OAuthErrorCode.invalid_request);

        List<ResponseType> types = new ArrayList<ResponseType>();
        for(String value : values.split(regex)){
            try {
                types.add(ResponseType.valueOf(value));
            }catch(IllegalArgumentException ex){
                throw new OAuthException(OAuthErrorCode.unsupported_response_type, "Unsupported response type: " + value);
            }
        }
        return types;
    }

    /**
     * Ensures that the provided list of response types forms one of the allowed combinations:
     * a single {@link #code}, or {@link #id_token} only together with {@link #token}.
     * Throws an OAuth exception if there's a problem
     * @param responseTypes The response types to be validated
     * @throws OAuthException
     */
    public static void validateCombination(List<ResponseType> responseTypes) throws OAuthException{
        // Worked cases: [code] and [token] pass, and [token, id_token] passes in either order.
        // [code, token] fails, and so does [id_token] on its own. A list holding neither code nor
        // id_token passes at any length.
        boolean isValid = true;
        if (responseTypes == null || responseTypes.size() < 1){
            isValid = false;
        }else if(responseTypes.contains(code) && responseTypes.size() != 1) {
            isValid = false;
        }else if (responseTypes.contains(id_token) &&
                (responseTypes.size() != 2 || !responseTypes.contains(token))){
            isValid = false;
        }

        if (!isValid)
            throw new OAuthException(OAuthErrorCode.unsupported_response_type,
                    "Invalid response type combination: " + responseTypes);
    }

}

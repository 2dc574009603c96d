package com.telnonor.keylead.common.oauth.enums;

import com.telnonor.keylead.common.oauth.exception.OAuthException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Represents the set of possible grant types according to which one might request access to a protected resource.
 * The values can be parsed using {@link #parseDelimitedValues(String)}
 */
public enum GrantType {

    authorization_code, // As specified in oauth 2 specification 4.1
    implicit, // As specified in oauth 2 specification 4.2
    refresh_token;  // Used to obtain refreshed access tokens

    private static final String default_delimiter = "\\s+";

    /**
     * Splits on runs of whitespace. Null yields every grant. An empty string splits to one empty
     * value and fails as invalid_grant. Duplicates are kept as given.
     */
    public static List<GrantType> parseDelimitedValues(String values) throws OAuthException {
        // Parse grant values, all grants if none are given
        if (values == null)
            return parseDelimitedValues(getAll());

        List<GrantType> types = new ArrayList<GrantType>();
        for(String value : values.split(default_delimiter)){
            try {
                types.add(GrantType.valueOf(value));
            }catch(IllegalArgumentException ex){
                throw new OAuthException(OAuthErrorCode.invalid_grant, "Invalid grant: " + value);
            }
        }
        return types;
    }

    /**
     * Gives "authorization_code implicit refresh_token", in declaration order.
     */
    public static String getAll() {
        StringBuilder all = new StringBuilder();
        for(GrantType grantType : GrantType.values()){
            all.append(grantType).append(" ");
        }
        return all.toString().trim();
    }

    /**
     * Excludes implicit, and the returned list cannot be modified.
     */
    public static List<GrantType> getDefaults(){
        return Collections.unmodifiableList(Arrays.asList(authorization_code, refresh_token));
    }
}

package com.telnonor.keylead.common.oauth.enums;

import com.telnonor.keylead.common.oauth.exception.OAuthException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Represents the scope under which protected resources can be accessed via OAuth2.
 * <p/>
 *     When provided as unparsed strings, scope values must be separated by whitespace. Write scopes may be
 *     given either as scope:write or scope_write, and read scopes may carry a :read or _read suffix.
 * </p>
 * The values here can be parsed using {@link #parseDelimitedValues(String)}
 */
public enum Scope {

    none, // Specifies that no special scope is required
    profile(true), profile_write, // Access to a user's main profile information
    email, email_write, // Access to the user's email
    phone, phone_write, // Access to the user's phone numbers
    address, address_write, // Access to the user's address information
    legal, legal_write, // Access to the user's legal information
    activity, // Read only access to the user's activity information
    admin, // Administrative resource access
    @Deprecated read, // Ignored when parsing or serializing scopes
    @Deprecated write; // Ignored when parsing or serializing scopes

    /**
     * Only profile is built with true, so getDefaults returns "profile".
     */
    private boolean isDefault = false;
    private static final String scope_delimiter = "\\s+";
    /** delimiter between scope and mode */
    private static final String mode_delimiter = ":";
    private static final String write_suffix = "write";
    private static final String read_suffix = "read";

    Scope(){

    }

    Scope(boolean isDefault){
        this.isDefault = isDefault;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * True for every *_write constant and also for the deprecated write itself, which is why read
     * and write are filtered out before getPrimaryScope is used.
     */
    public boolean isWritable(){
        return this.name().endsWith(write_suffix);
    }

    /**
     * Returns a scope values primary form. For write scopes, an actual write scope will return a read (or primary)
     * form of it. Read scopes will return themselves
     * @return The primary form of the provided scope.
     */
    public Scope getPrimaryScope(){
        // Strips "_write" from the name, so phone_write gives phone; constants without it return
        // themselves.
        return Scope.valueOf(this.name().replace("_" + write_suffix, ""));
    }

    /**
     * Parses a set of scopes that are passed in as delimited values
     * Note that the parsed scope list will contain a unique set of scopes. Write scopes also imply read scopes.
     * So {@link #profile_write} will force {@link #profile} to be included.
     * @param values The scope values to be parsed, or null, in which case, ALL scopes will be included.
     * @return A list of parsed scopes
     * @throws OAuthException If one of the requested scopes doesn't actually exist.
     */
    public static List<Scope> parseDelimitedValues(String values) throws OAuthException {
        // Parse scope values
        if (values == null)
            return parseDelimitedValues(getAll());

        // Example: "profile:write email:read" gives profile_write, profile and email. Result order
        // follows the HashSet, not the input. An empty string or leading whitespace gives an empty
        // value, which fails as invalid_scope.
        Set<Scope> types = new HashSet<>();
        for(String value : values.split(scope_delimiter)){
            try {
                // Replace the mode delimiter with underscores and drop the read suffix
                value = value.replaceAll(mode_delimiter, "_").replaceAll("_" + read_suffix, "");
                Scope scope = Scope.valueOf(value);
                if (Objects.equals(scope, Scope.read) || Objects.equals(scope, Scope.write)) {
                    // encountered deprecated scope value, ignore
                } else {
                    types.add(scope);
                    // Ensure that even if we encounter a write scope, it's read equivalent is included too
                    types.add(scope.getPrimaryScope());
                }
            }catch(IllegalArgumentException ex){
                throw new OAuthException(OAuthErrorCode.invalid_scope);
            }
        }
        return new ArrayList<>(types);
    }

    /**
     * Returns the scopes which are granted by default
     * @return The default scopes value string
     */
    public static String getDefaults() {
        List<Scope> scopes = new ArrayList<>();
        for (Scope scope : values()){
            if (scope.isDefault())
                scopes.add(scope);
        }
        return getStringValue(scopes);
    }

    /**
     * Generates a space delimited string representation of all the scopes
     * @return A string representation of all possible scopes
     */
    public static String getAll() {
        // Copied into an ArrayList because Arrays.asList does not support remove. read and write
        // stay in the list, but getStringValue drops them.
        List<Scope> scopes = new ArrayList<>(Arrays.asList(values()));
        scopes.remove(none);
        return getStringValue(scopes);
    }

    /**
     * Creates a space delimited string representation of the provided list of scopes
     * @param scopes The scopes to be serialized to string
     * @return The space delimited string representation of the provided scopes
     */
    public static String getStringValue(Collection<Scope> scopes){
        StringBuilder all = new StringBuilder();
        for(Scope scope : scopes){
            if (Objects.equals(scope, Scope.read) || Objects.equals(scope, Scope.write)) {
                // skip deprecated scope values
            }else{
                // Write scopes serialize as primary:write, e.g. email_write becomes "email:write",
                // which parseDelimitedValues maps back to email_write.
                all.append(scope.isWritable() ? scope.getPrimaryScope() + mode_delimiter + write_suffix : scope).append(" ");
            }
        }
        return all.toString().trim();
    }
}

import com.telnonor.keylead.common.oauth.enums.Scope;
import com.telnonor.keylead.common.oauth.exception.OAuthException;

import java.util.List;

/**
 * Parses the scopes given on the command line and prints them and their string form.
 */
public class Example {

    public static void main(String[] args) {
        try {
            List<Scope> scopes = Scope.parseDelimitedValues(args.length > 0 ? args[0] : null);
            System.out.println("Parsed scopes: " + scopes);
            System.out.println("String value: " + Scope.getStringValue(scopes));
        } catch (OAuthException e) {
            System.out.println("OAuth error: " + e.getErrorCode() + " (" + e.getErrorCode().http_status_code + ")");
        }
    }
}

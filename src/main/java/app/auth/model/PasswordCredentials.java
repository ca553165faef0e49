/*
 * Carries a username, a password held as a char array rather than a String, and an r_2 options
 * object, each read by its getter.
 */
package app.auth.model;

import com.microsoft.identity.nativeauth.r_2;

import kotlin.Metadata;

@Metadata
public final class PasswordCredentials 
{

    private String username;
    private char[] password;
    private r_2 options;

    public final String getUsername() {
        return username;
    }

    public final char[] getPassword() {
        return password;
    }

    public final r_2 getOptions() {
        return options;
    }
}

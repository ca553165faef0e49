/*
 * Gathers sign-in input: a username, a password as a char array, a raw claims list and a
 * ClaimsRequest. Every field is private with a getter and no setter in this class.
 */
package app.auth.model;

import com.microsoft.identity.client.claims.ClaimsRequest;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class SignInRequest 
{
    private String username;
    private char[] password;
    private List claims;
    private ClaimsRequest claimsRequest;

    public final String getUsername() {
        return username;
    }

    public final char[] getPassword() {
        return password;
    }

    public final List getClaims() {
        return claims;
    }

    public final ClaimsRequest getClaimsRequest() {
        return claimsRequest;
    }
}

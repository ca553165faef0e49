/*
 * Pairs an enabled flag, false by default, with a raw claims list and a ClaimsRequest, each read
 * through its own getter.
 */
package app.auth.model;

import com.microsoft.identity.client.claims.ClaimsRequest;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ClaimsOptions 
{
    private boolean enabled;
    private List claims;
    private ClaimsRequest claimsRequest;

    public final boolean isEnabled() {
        return enabled;
    }

    public final List getClaims() {
        return claims;
    }

    public final ClaimsRequest getClaimsRequest() {
        return claimsRequest;
    }
}

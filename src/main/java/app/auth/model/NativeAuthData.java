/*
 * Pairs an a_2 account object with a token string, both private and read only through getters.
 */
package app.auth.model;

import com.microsoft.identity.nativeauth.a_2;

import kotlin.Metadata;

@Metadata
public final class NativeAuthData 
{
    private a_2 nativeAccount;
    private String token;

    public final a_2 getNativeAccount() {
        return nativeAccount;
    }

    public final String getToken() {
        return token;
    }
}

/*
 * Classifies a token-fetch failure: a MsalUiRequiredException whose error code
 * JisCodeUtils.isSameCode does not match to no_account_found is wrapped in
 * WrappedUiRequiredException; any other throwable, including the no-account case, is returned
 * unchanged.
 */
package jwa.or.jp.valnoria.data.infra.authenticator;

import com.microsoft.identity.client.exception.MsalUiRequiredException;

import unnamed.JisCodeUtils;
import unnamed.WrappedUiRequiredException;

public final class MsalAuthenticationProviderKt {
    public static final Throwable classifyGetAccessTokenFailure(Throwable t) {
        if (t instanceof MsalUiRequiredException &&
                !JisCodeUtils.isSameCode(((MsalUiRequiredException) t).getErrorCode(), "no_account_found")) {
            return new WrappedUiRequiredException(t);
        }
        return t;
    }
}

/*
 * Implements MemberAuthenticator over a stored Sugotoku ID and two APIs. startAuthentication posts
 * a status request and expects a 302 redirect URL. The caller later brings back a URI, and
 * continueAuthentication trades its onetimetoken for user data. When the user is contracted, it
 * stores the ID and the current time. checkAuthenticationStatus reads only that stored state, so
 * an ID is treated as valid just for the calendar day of its last check. Thrown exceptions become
 * Error results, or a failed Result.
 */
package jwa.or.jp.valnoria.others.data.authenticator

import android.content.Context
import android.net.Uri
import auth.AuthenticationResult
import auth.ContinuationResult
import auth.MemberAuthenticator
import authmodel.AuthStatus
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.api.each.SugotokuUserDataApi
import jwa.or.jp.valnoria.others.model.api.each.post.SugotokuUserStatusPostingApi
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuContractStatus
import jwa.or.jp.valnoria.others.model.data.apidata.SugotokuUserDataResult
import app.prefs.SugotokuIdManager
import java.net.HttpURLConnection
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class SugotokuMemberAuthenticatorImpl(
    private val context: Context,
    private val sugotokuUserStatusPostingApi: SugotokuUserStatusPostingApi,
    private val sugotokuUserDataApi: SugotokuUserDataApi,
) : MemberAuthenticator {
    /**
     * Turns the stored epoch-millisecond check time into a Tokyo date. For example, a check at
     * 23:30 UTC on the 4th falls on the 5th in Tokyo, which is UTC+9.
     */
    private fun getAuthDateJst(): LocalDate =
        Instant.ofEpochMilli(SugotokuIdManager.getLastIdCheckTime(context)).atZone(ZoneId.of("Asia/Tokyo")).toLocalDate()

    override suspend fun clearAuthentication(): Result<Unit> = runCatching {
        SugotokuIdManager.resetId(context)
    }

    override suspend fun startAuthentication(): AuthenticationResult = runCatching {
        val requestResult = sugotokuUserStatusPostingApi.request(
            context.getString(R.string.sugotoku_status_request_key) to context.getString(R.string.sugotoku_status_request_value)
        )
        // Any status other than 302, or a 302 with a null or empty URL, gives a Failure carrying
        // the detail code, which may be null.
        if (requestResult.statusCode != HttpURLConnection.HTTP_MOVED_TEMP || requestResult.url.isNullOrEmpty()) {
            AuthenticationResult.Failure(requestResult.exceptionData?.detailCode)
        } else {
            AuthenticationResult.Redirect(requestResult.url)
        }
    }.getOrElse {
        AuthenticationResult.Error(it)
    }

    override suspend fun checkAuthenticationStatus(): Result<AuthStatus> = runCatching {
        val id = SugotokuIdManager.getId(context)
        if (id.isNullOrEmpty()) {
            AuthStatus.UNAUTHORIZED
        } else if (getAuthDateJst().isBefore(LocalDate.now())) {
            AuthStatus.REQUIRE_REAUTHENTICATION
        } else {
            AuthStatus.AUTHENTICATED
        }
    }

    override suspend fun continueAuthentication(uri: Uri): ContinuationResult = runCatching {
        // A missing or empty token throws here, and the getOrElse below turns that into
        // ContinuationResult.Error.
        val onetimetoken = uri.getQueryParameter("onetimetoken")?.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException("One-time token is missing in the redirect URI.")
        val data = sugotokuUserDataApi.request(onetimetoken)
        if (data.result != SugotokuUserDataResult.OK) {
            ContinuationResult.Failure(errorCode = data.detailCode)
        } else {
            // A null userInfo also counts as not contracted, because the safe call yields null,
            // which never equals CONTRACTED.
            if (data.userInfo?.status != SugotokuContractStatus.CONTRACTED || data.userInfo.contentselectionId.isEmpty()) {
                ContinuationResult.NotContracted
            } else {
                // Both the ID and the check time are read back by checkAuthenticationStatus, which
                // resets the one-day validity window.
                SugotokuIdManager.saveId(context, data.userInfo.contentselectionId)
                SugotokuIdManager.saveCurrentTime(context)
                ContinuationResult.Success
            }
        }
    }.getOrElse {
        ContinuationResult.Error(it)
    }
}

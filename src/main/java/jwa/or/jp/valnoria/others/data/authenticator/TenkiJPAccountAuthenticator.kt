package jwa.or.jp.valnoria.others.data.authenticator

import android.app.Activity

/**
 * Sign-in, sign-up, sign-out and withdrawal of the membership account.
 */
interface TenkiJPAccountAuthenticator {
    suspend fun getAccessToken(): Result<String>

    suspend fun login(activity: Activity): Result<AccessToken>

    suspend fun register(activity: Activity): Result<AccessToken>

    suspend fun logout(): Result<Unit>

    suspend fun cancelAccount(activity: Activity): Result<String>
}

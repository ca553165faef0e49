/*
 * Identity-provider calls are suspend functions that return plain values with no Result wrapper.
 * login also yields the account identifier.
 */
package jwa.or.jp.valnoria.others.infra.datasource

import android.app.Activity

/**
 * Sign-in through the identity provider.
 */
interface AuthenticationProvider {
    suspend fun register(activity: Activity): String

    suspend fun unsubscribe(activity: Activity): String

    suspend fun getAccessToken(): String

    suspend fun login(activity: Activity): AuthLoginResult

    suspend fun logout()
}

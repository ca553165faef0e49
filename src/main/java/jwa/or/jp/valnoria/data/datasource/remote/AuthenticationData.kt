/*
 * Pairs an access token with an account identifier that may be absent.
 */
package jwa.or.jp.valnoria.data.datasource.remote

data class AuthenticationData(
    val accessToken: String,
    val accountIdentifier: String?
)

package jwa.or.jp.valnoria.others.infra.datasource

/**
 * The access token of a completed sign-in and the identifier of the account that signed in.
 */
data class AuthLoginResult(val accessToken: String, val identifier: String)

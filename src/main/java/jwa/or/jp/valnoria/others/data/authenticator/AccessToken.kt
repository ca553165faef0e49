/*
 * Wraps the raw access token text in a distinct type.
 */
package jwa.or.jp.valnoria.others.data.authenticator

data class AccessToken(val value: String)

/*
 * Serializable ApiData payload that carries one AppVersion for iOS and one for Android.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationVersionResult(
    val ios: AppVersion,
    val android: AppVersion,
) : ApiData

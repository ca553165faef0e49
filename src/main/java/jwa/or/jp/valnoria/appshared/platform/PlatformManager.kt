/*
 * Holds the running platform in a lateinit field that is set by one of two initialize overloads;
 * the no-argument one picks GOOGLE.
 */
package jwa.or.jp.valnoria.appshared.platform

/**
 * Google Play/Amazon Appstore/すこ得 のいずれのプラットフォームで動作しているかを保持します
 */
object PlatformManager {
    private lateinit var platform: Platform

    /**
     * Throws UninitializedPropertyAccessException if read before either initialize call.
     */
    val isSugotoku: Boolean
        get() = platform == Platform.SUGOTOKU

    fun initialize() {
        platform = Platform.GOOGLE
    }

    fun initialize(platform: Platform) {
        this.platform = platform
    }
}

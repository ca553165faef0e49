package jwa.or.jp.valnoria.appshared.platform

/**
 * プラットフォームを定義します
 */
enum class Platform {
    /**
     * Android Google Play ストア版
     */
    GOOGLE,

    /**
     * Android Amazon Appstore Amazo Fire tablet 版
     */
    AMAZON,

    /**
     * Android Google Play すこ得ストア版
     */
    SUGOTOKU,
}

package jp.tjkapp.adfurikunsdk.moviereward

/**
 * The ad networks that the SDK's adapters serve; JS_TAG is an ad delivered as an HTML tag.
 */
enum class AdNetworkType {
    ADMOB,
    AMOAD,
    APPLOVIN,
    FAN,
    FIVE,
    FIVE_CUSTOM,
    FYBER,
    GAM,
    IRONSOURCE,
    JS_TAG,
    MAIO,
    MINTEGRAL,
    PANGLE,
    UNITY_ADS,
    VUNGLE
}

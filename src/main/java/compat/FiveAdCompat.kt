package compat

/**
 * Access to the FiveAd SDK that does not fail when the SDK is not in the app: whether it is
 * there, and its version as its jar's manifest gives it.
 */
object FiveAdCompat {
    private const val FIVE_AD_CLASS = "com.five_corp.ad.FiveAd"

    @JvmStatic
    fun isAvailable(): Boolean = try {
        Class.forName(FIVE_AD_CLASS)
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    @JvmStatic
    fun getSdkVersion(): String = try {
        Class.forName(FIVE_AD_CLASS).`package`?.implementationVersion ?: ""
    } catch (e: ClassNotFoundException) {
        ""
    }
}

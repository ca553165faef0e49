/*
 * Holds the display data for one native ad: the owning adapter, network code, slot id and an
 * optional extra object, plus a title, description and media type. The `network` property derives
 * the ad network from the code string on every read. Title and description can only be set through
 * the secondary constructors, while mediaType stays writable so an adapter can fill it in after
 * construction.
 */
package jp.tjkapp.adfurikunsdk.moviereward

open class NativeAdData(
    val owner: AdNetworkAdapter?,
    networkCode: String?,
    val slotId: String?,
    val extra: Any? = null) {

    /**
     * A null code is stored as an empty string, so `network` can run string checks without null
     * handling; an empty code matches no branch, contains neither digit and yields null.
     */
    val networkCode: String = networkCode ?: ""

    /**
     * Stays empty when only the primary constructor is used, since only the secondary constructors
     * assign it.
     */
    var title: String = ""
        private set

    var description: String = ""
        private set

    /**
     * Left null here and set by an adapter after construction, for example PangleAdapter writes an
     * AdMediaType name.
     */
    var mediaType: String? = null

    constructor(owner: AdNetworkAdapter?, networkCode: String?, slotId: String?, title: String, description: String) : this(owner, networkCode, slotId) {
        this.title = title
        this.description = description
    }

    /**
     * Takes description before title, the reverse of the five-argument constructor, so positional
     * callers must follow this order.
     */
    constructor(owner: AdNetworkAdapter?, networkCode: String?, slotId: String?, description: String, title: String, extra: Any?) : this(owner, networkCode, slotId, extra) {
        this.description = description
        this.title = title
    }

    // Maps the network code to its ad network; other codes containing "8" or "1" are JS tags.
    val network: AdNetworkType?
        get() = when (networkCode) {
            "6000" -> AdNetworkType.APPLOVIN
            "6001",
            "6030",
            "6031",
            "6032",
            "6033",
            "6034" -> AdNetworkType.UNITY_ADS
            "6006" -> AdNetworkType.VUNGLE
            "6010",
            "6180",
            "6181",
            "6182",
            "6183",
            "6184" -> AdNetworkType.AMOAD
            "6011",
            "6012",
            "6013",
            "6014",
            "6015" -> AdNetworkType.APPLOVIN
            "6016",
            "6040",
            "6041" -> AdNetworkType.FAN
            "6017",
            "6090",
            "6091",
            "6092",
            "6093",
            "6094" -> AdNetworkType.PANGLE
            "6018" -> AdNetworkType.FIVE_CUSTOM
            "6019",
            "6160",
            "6161",
            "6162",
            "6163",
            "6164" -> AdNetworkType.ADMOB
            "6060" -> AdNetworkType.GAM
            "6110",
            "6111",
            "6112",
            "6113",
            "6114",
            "6115" -> AdNetworkType.IRONSOURCE
            "6120",
            "6121",
            "6122",
            "6123",
            "6124",
            "6125" -> AdNetworkType.MINTEGRAL
            "6140",
            "6141",
            "6142",
            "6143",
            "6144",
            "6145" -> AdNetworkType.FYBER
            else -> if (networkCode.contains("8") || networkCode.contains("1")) {
                // For example "6100" contains "1" and becomes JS_TAG, while "6050" contains
                // neither digit and falls to null.
                AdNetworkType.JS_TAG
            } else null
        }
}

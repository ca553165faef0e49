/*
 * Maps a numeric network key string to a display name for an ad network. The lookup is a single
 * exact string match in the companion object, so it needs no instance and keeps no state. Several
 * keys, often runs of consecutive numbers, give the same name, and any key not listed, including
 * null, falls through to "unknown".
 */
package jp.tjkapp.adfurikunsdk.moviereward

/**
 * Shared ad network name lookup table.
 */
class AdNetworkNames {

    /**
     * The lookup sits in the companion object, so callers use AdNetworkNames.getNetworkName(key)
     * directly. The class has no other members, so an instance adds nothing.
     */
    companion object {
        /**
         * Returns the human-readable name for a network_key code.
         * @param networkKey e.g. "6015"
         * @return Network name e.g. "AppLovin", or "unknown"
         */
        fun getNetworkName(networkKey: String?): String {
            // Matching compares whole strings, so any formatting difference gives "unknown":
            // "6015" matches but " 6015" does not. A null key equals no branch and also lands in
            // else. Names are not unique to one key. "1005", "1054" and "1087" return the same
            // name, and 6011 to 6015 return the same as 6000, so a name cannot be turned back into
            // a key. When a key is added, the first matching branch wins, so a key already listed
            // above keeps its earlier name.
            return when (networkKey) {
                "1003" -> {
                    "InMobi"
                }
                "1005" -> {
                    "nend"
                }
                "1006" -> {
                    "AMoAd"
                }
                "1008" -> {
                    "i-mobile"
                }
                "1009" -> {
                    "appbank"
                }
                "1013" -> {
                    "AdStir"
                }
                "1016" -> {
                    "fluct"
                }
                "1025" -> {
                    "Leadbolt"
                }
                "1029" -> {
                    "fluct"
                }
                "1035", "1036" -> {
                    "Zucks"
                }
                "1054" -> {
                    "nend"
                }
                "1060" -> {
                    "ONE by AOL"
                }
                "1070" -> {
                    "AppVador"
                }
                "1076" -> {
                    "i-mobile"
                }
                "1078" -> {
                    "Zucks"
                }
                "1080" -> {
                    "GunosyAds"
                }
                "1087" -> {
                    "nend"
                }
                "6000" -> {
                    "AppLovin"
                }
                "6001" -> {
                    "Unity Ads"
                }
                "6004" -> {
                    "maio"
                }
                "6006" -> {
                    "Vungle"
                }
                "6008" -> {
                    "LINE Ads Platform"
                }
                "6010" -> {
                    "Afio"
                }
                "6011", "6012", "6013", "6014", "6015" -> {
                    "AppLovin"
                }
                "6016" -> {
                    "Facebook Audience Network"
                }
                "6017" -> {
                    "Pangle"
                }
                "6018" -> {
                    "LINE Ads Platform"
                }
                "6019" -> {
                    "AdMob"
                }
                "6030", "6031", "6032", "6033", "6034" -> {
                    "Unity Ads"
                }
                "6040", "6041" -> {
                    "Facebook Audience Network"
                }
                "6060" -> {
                    "Google Ad Manager"
                }
                "6070", "6071", "6072", "6073", "6074", "6075", "6076", "6077", "6078", "6079" -> {
                    "LINE Ads Platform"
                }
                "6090", "6091", "6092", "6093", "6094" -> {
                    "Pangle"
                }
                "6100", "6101", "6102", "6103", "6104" -> {
                    "maio"
                }
                "6110", "6111", "6112", "6113", "6114", "6115" -> {
                    "ironSource"
                }
                "6120", "6121", "6122", "6123", "6124", "6125" -> {
                    "Mintegral"
                }
                "6140", "6141", "6142", "6143", "6144", "6145" -> {
                    "Fyber"
                }
                "6160", "6161", "6162", "6163", "6164" -> {
                    "AdMob"
                }
                "6180", "6181", "6182", "6183", "6184" -> {
                    "Afio"
                }
                "6997" -> {
                    "LINE Ads Platform"
                }
                "7777" -> {
                    "RTB"
                }
                "8000" -> {
                    "i-mobile"
                }
                "8001" -> {
                    "Zucks"
                }
                "8002" -> {
                    "GunosyAds"
                }
                "8003" -> {
                    "fluct"
                }
                "8004" -> {
                    "AdCorsa Native Ads"
                }
                "8005" -> {
                    "GMO SSP"
                }
                "8006" -> {
                    "Cirqua"
                }
                "8888" -> {
                    "TJK"
                }
                "9998" -> {
                    "House Ad"
                }
                
                else -> {
                    "unknown"
                }
            }
        }
    }
}

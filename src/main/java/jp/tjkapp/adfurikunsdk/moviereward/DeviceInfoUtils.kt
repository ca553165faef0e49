package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.AsyncTask
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Base64
import android.webkit.WebSettings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.Date

/**
 * Reads device, app and network details as plain values, using "" or 0 when something cannot be
 * read. The advertising ID is cached in the "GlossomAdsLibrary" preferences.
 */
object DeviceInfoUtils {
    private var countryCodes: HashMap<String, String>? = null
    private var idfaCacheMillis: Int = 60 * 1000

    @JvmStatic
    fun getAppName(context: Context?): String {
        if (context == null) return ""
        // getIdentifier returns 0 when there is no string resource named app_name, and that case
        // returns "" without calling getString.
        val id = context.resources?.getIdentifier("app_name", "string", context.packageName ?: "") ?: 0
        if (id == 0) return ""
        return try {
            context.resources?.getString(id) ?: ""
        } catch (e: Resources.NotFoundException) {
            ""
        }
    }

    @JvmStatic
    fun getAppVersionName(context: Context?): String {
        // Any failure, including a null context or a package not found, gives "".
        return try {
            val pm = context?.packageManager
            val packageName = context?.packageName ?: ""
            val pi = pm?.getPackageInfo(packageName, 0)
            pi?.versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getCountryCode(context: Context?): String {
        return getCountryCodeIso3(context)
    }

    @JvmStatic
    fun getLanguage(context: Context?): String {
        // Gives "" when the context, configuration or locale is missing.
        return context?.resources?.configuration?.locale?.language ?: ""
    }

    @JvmStatic
    fun getManufacturer(): String {
        return Build.MANUFACTURER
    }

    @JvmStatic
    fun getModel(): String {
        return Build.MODEL
    }

    @JvmStatic
    fun getOsName(): String {
        return "Android"
    }

    @JvmStatic
    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    fun getPackageName(context: Context?): String {
        return context?.packageName ?: ""
    }

    @JvmStatic
    fun getCountryCodeIso3(context: Context?): String {
        if (context == null) return ""
        // The locale holds a two-letter region code, which is mapped to three letters: "JP" gives
        // "JPN". A code missing from the map, or an empty one, is returned as it is.
        val countryCode = context.resources.configuration.locale?.country ?: ""
        val countryCode3 = getCountryCodeMap()?.get(countryCode)
        if (!countryCode3.isNullOrBlank()) return countryCode3
        return countryCode
    }

    // The operator is read, but an empty string is always returned.
    @JvmStatic
    fun getSimOperator2(context: Context?): String {
        if (context != null) {
            try {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                tm.simOperator
            } catch (e: Exception) {
            }
        }
        return ""
    }

    // 2: Wi-Fi, 3: cellular, 0: unknown
    @JvmStatic
    fun getNetworkType(context: Context?): Int {
        // A null context or a missing connectivity service gives 0 before any lookup.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return 0
        return try {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            when {
                // Wi-Fi is checked first, so a network that reports both Wi-Fi and cellular gives
                // 2.
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> 2
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> 3
                else -> 0
            }
        } catch (e: Exception) {
            // When the capabilities lookup throws, the older activeNetworkInfo is tried, mapping
            // to the same codes.
            try {
                val ni = cm.activeNetworkInfo
                when (ni?.type) {
                    ConnectivityManager.TYPE_MOBILE -> 3
                    ConnectivityManager.TYPE_WIFI -> 2
                    else -> 0
                }
            } catch (e: Exception) {
                0
            }
        }
    }

    @JvmStatic
    fun getStoredIdfa(context: Context?): String {
        // Gives "" when the preferences are unavailable or no ID was stored.
        val prefs = SharedPrefsUtil.getPrefs(context, "GlossomAdsLibrary") ?: return ""
        return AdUtils2.base64Decode(prefs.getString("idfa", "") ?: "")
    }

    @JvmStatic
    fun getUserAgent(context: Context?, forceRefresh: Boolean = false, forceFallback: Boolean = false): String {
        if (context == null) return ""
        var value = SharedPrefsUtil.getStringByName(context, "GlossomAdsLibrary", "userAgent", "")
        // The stored value is used unless a refresh is requested or nothing is stored yet
        if (forceFallback || (!forceRefresh && value.isNotBlank())) return value
        try {
            // If this throws, value keeps the previously stored string, which is written back
            // unchanged.
            value = WebSettings.getDefaultUserAgent(context) ?: ""
        } catch (e: Exception) {
        }
        // A blank result is stored too; since a blank value counts as missing, the next plain call
        // asks WebView again.
        SharedPrefsUtil.putStringByName(context, "GlossomAdsLibrary", "userAgent", value)
        return value
    }

    // 5: large screen or bigger, 4: smaller screens, 0: unknown
    @JvmStatic
    fun getScreenSizeType(context: Context?): Int {
        val configuration = context?.resources?.configuration ?: return 0
        // LARGE and XLARGE give 5; SMALL, NORMAL and UNDEFINED give 4. 0 comes only from a null
        // context or configuration.
        return if ((configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) 5 else 4
    }

    fun fetchIdfa(
        cacheMillis: Int,
        callback: IdfaCallback?
    ) {
        // The given cacheMillis replaces the shared field, so it also applies to later calls;
        // until the first call it is 60 * 1000, one minute.
        idfaCacheMillis = cacheMillis
        val sp = SharedPrefsUtil.getPrefs(
            MovieRewardManager.appContext,
            "GlossomAdsLibrary"
        )
        // This same timestamp is handed to the task and stored as idfa_time, so the cache age
        // counts from when the fetch started, not from when it finished.
        val timeNow = Date().time
        val idfaTime = sp?.getLong("idfa_time", -1) ?: -1
        // A cached result is used only when a fetch time was stored (-1 means none) and less than
        // idfaCacheMillis has passed since it. With 60000 ms, a time stored at 1,000,000 and now
        // at 1,030,000 leaves 30,000 elapsed, so no fetch runs; at 1,070,000 a new fetch starts.
        if (idfaTime != (-1).toLong() && idfaCacheMillis > timeNow - idfaTime) {
            val optOut = sp?.getBoolean("idfa_limit", false) ?: false
            var idfa = ""
            if (optOut) {
                callback?.onResult("", optOut)
                return
            } else {
                idfa = sp?.getString("idfa", "") ?: ""
                if (idfa.isNotBlank()) {
                    idfa = AdUtils2.base64Decode(idfa)
                }
            }
            callback?.onResult(idfa, optOut)
            return
        }
        IdfaFetchTask(timeNow, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Looks up the advertising ID once in the background, stores it with its limit flag and start
     * time, then reports to the callback.
     */
    private class IdfaFetchTask internal constructor(
        private val fetchTime: Long,
        private val callback: IdfaCallback?
    ) : AsyncTask<Void?, Void?, Void?>() {
        private var optOut = false
        private var idfa: String? = null
        /**
         * getAdvertisingIdInfo blocks on a service call and may not run on the main thread, so it
         * runs here on the thread pool.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            val context = MovieRewardManager.appContext
            if (context != null) {
                try {
                    val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                    if (adInfo != null) {
                        idfa = adInfo.id
                        optOut = adInfo.isLimitAdTrackingEnabled
                    }
                } catch (e: NoClassDefFoundError) {
                    AdLog.logger.verboseError(
                        "adfurikun",
                        "Google Play Services SDK not installed!"
                    )
                } catch (e: Exception) {
                    AdLog.logger.verboseError(
                        "adfurikun",
                        "Advertising Id not available!"
                    )
                }
            }
            return null
        }

        /**
         * This runs on the main thread, so the preference writes and the callback both happen
         * there.
         */
        override fun onPostExecute(v: Void?) {
            // Nothing is stored when the ID is null or blank, so a failed lookup keeps the earlier
            // ID, flag and time. The callback still runs; optOut keeps whatever was read, false if
            // the lookup threw.
            if (!idfa.isNullOrBlank()) {
                // NO_WRAP keeps the encoded ID on one line; readers pass it back through
                // AdUtils2.base64Decode.
                SharedPrefsUtil.putStringByName(
                    MovieRewardManager.appContext,
                    "GlossomAdsLibrary",
                    "idfa",
                    String(Base64.encode((idfa ?: "").toByteArray(), Base64.NO_WRAP), Charsets.UTF_8)
                )
                SharedPrefsUtil.putBooleanByName(
                    MovieRewardManager.appContext,
                    "GlossomAdsLibrary",
                    "idfa_limit",
                    optOut
                )
                // The time is written last and only with a non-blank ID, so a stored time always
                // comes with a stored ID.
                SharedPrefsUtil.putLongByName(
                    MovieRewardManager.appContext,
                    "GlossomAdsLibrary",
                    "idfa_time",
                    fetchTime
                )
            }
            callback?.onResult(idfa, optOut)
        }
    }

    /**
     * value may be null or blank when no ID could be read.
     */
    interface IdfaCallback {
        fun onResult(value: String?, optOut: Boolean)
    }

    /**
     * The map is built on first use and kept in countryCodes, so later lookups reuse it.
     */
    private fun getCountryCodeMap() =
        countryCodes ?: hashMapOf<String, String>().apply {
            this["AF"] = "AFG"//    Afghanistan Afghan
            this["AL"] = "ALB"//    Albania Albanian
            this["DZ"] = "DZA"//    Algeria Algerian
            this["AS"] = "ASM"//    American Samoa (US) American Samoan
            this["AD"] = "AND"//    Andorra  Andorran
            this["AO"] = "AGO"//    Angola  Angolan
            this["AI"] = "AIA"//    Anguilla (UK)  Anguillan
            this["AQ"] = "ATA"//    Antarctica
            this["AG"] = "ATG"//    Antigua and Barbuda  Antiguan, Barbudan
            this["AR"] = "ARG"//    Argentina Argentinian
            this["AM"] = "ARM"//    Armenia Armenian
            this["AW"] = "ABW"//    Aruba (Netherlands) Aruban
            this["AU"] = "AUS"//    Australia Australian
            this["AT"] = "AUT"//    Austria Austrian
            this["AZ"] = "AZE"//    Azerbaijan Azerbaijani, Azeri
            this["BS"] = "BHS"//    Bahamas
            this["BH"] = "BHR"//    Bahrain Bahrainian
            this["BD"] = "BGD"//    Bangladesh Bangladeshi
            this["BB"] = "BRB"//    Barbados Barbadian
            this["BY"] = "BLR"//    Belarus Belarusian
            this["BE"] = "BEL"//    Belgium Belgian
            this["BZ"] = "BLZ"//    Belize Belizean, Belizian
            this["BJ"] = "BEN"//    Benin Beninese, Beninois
            this["BM"] = "BMU"//    Bermuda (UK) Bermudan, Bermudian, Bermudese
            this["BT"] = "BTN"//    Bhutan Bhutanese
            this["BO"] = "BOL"//    Bolivia Bolivian
            this["BA"] = "BIH"//    Bosnia and Herzegovina  Bosnian or Herzegovinian
            this["BW"] = "BWA"//    Botswana Botswanan
            this["BV"] = "BVT"//    Bouvet Island (Norway)
            this["BR"] = "BRA"//    Brazil Brazilian
            this["IO"] = "IOT"//    British Indian Ocean Territory (UK)
            this["VG"] = "VGB"//    British Virgin Islands (UK)
            this["BN"] = "BRN"//    Brunei Bruneian
            this["BG"] = "BGR"//    Bulgaria Bulgarian
            this["BF"] = "BFA"//    Burkina Faso Burkinabe
            this["BI"] = "BDI"//    Burundi Burundian
            this["KH"] = "KHM"//    Cambodia Cambodian
            this["CM"] = "CMR"//    Cameroon Cameroonian
            this["CA"] = "CAN"//    Canada Canadian
            this["CV"] = "CPV"//    Cape Verde Cape Verdian
            this["KY"] = "CYM"//    Cayman Islands (UK) Caymanian
            this["CF"] = "CAF"//    Central African Republic Central African
            this["TD"] = "TCD"//    Chad Chadian
            this["CL"] = "CHL"//    Chile Chilean
            this["CN"] = "CHN"//    China Chinese
            this["CX"] = "CXR"//    Christmas Island (Australia) Christmas Islander
            this["CC"] = "CCK"//    Cocos (Keeling) Islands (Australia) Cocos Islander
            this["CO"] = "COL"//    Colombia Colombian
            this["KM"] = "COM"//    Comoros Comoran, Comorian
            this["CD"] = "COD"//    Congo (Dem. Rep.) Congolese
            this["CG"] = "COG"//    Congo (Rep.) Congolese
            this["CK"] = "COK"//    Cook Islands (NZ) Cook Island
            this["CR"] = "CRI"//    Costa Rica Costa Rican
            this["CI"] = "CIV"//    Cote d Ivoire (Ivory Coast) Ivorian
            this["CU"] = "CUB"//    Cuba Cuban
            this["CY"] = "CYP"//    Cyprus Cypriot
            this["CZ"] = "CZE"//    Czech Republic Czech
            this["DK"] = "DNK"//    Denmark Danish
            this["DJ"] = "DJI"//    Djibouti Djiboutian
            this["DM"] = "DMA"//    Dominica Dominican, Dominican
            this["DO"] = "DOM"//    Dominican Republic Dominican
            this["EC"] = "ECU"//    Ecuador Ecuadorean, Ecuadorian
            this["EG"] = "EGY"//    Egypt Egyptian
            this["SV"] = "SLV"//    El Salvador Salvadorean, Salvadoran
            this["GQ"] = "GNQ"//    Equatorial Guinea Equatorial Guinean, Equatoguinean
            this["ER"] = "ERI"//    Eritrea Eritrean
            this["EE"] = "EST"//    Estonia Estonian
            this["ET"] = "ETH"//    Ethiopia Ethiopian
            this["FO"] = "FRO"//    Faeroe Islands (Denmark) Faeroese, Faroese
            this["FK"] = "FLK"//    Falkland Islands (UK) Falkland Islander
            this["FJ"] = "FJI"//    Fiji Fijian
            this["FI"] = "FIN"//    Finland Finnish
            this["FR"] = "FRA"//    France French
            this["GF"] = "GUF"//    French Guiana (France) French Guianese
            this["PF"] = "PYF"//    French Polynesia (France) French Polynesian
            this["TF"] = "ATF"//    French Southern and Antarctic Lands (France) French
            this["GA"] = "GAB"//    Gabon Gabonese
            this["GM"] = "GMB"//    Gambia Gambian
            this["GE"] = "GEO"//    Georgia Georgian
            this["DE"] = "DEU"//    Germany German
            this["GH"] = "GHA"//    Ghana Ghanaian
            this["GI"] = "GIB"//    Gibraltar (UK) Gibraltarian
            this["GR"] = "GRC"//    Greece Greek
            this["GL"] = "GRL"//    Greenland (Denmark) Greenlandic
            this["GD"] = "GRD"//    Grenada Grenadian
            this["GP"] = "GLP"//    Guadeloupe (France) Guadeloupean
            this["GU"] = "GUM"//    Guam (US) Guamanian
            this["GT"] = "GTM"//    Guatemala Guatemalan
            this["GN"] = "GIN"//    Guinea Guinean
            this["GW"] = "GNB"//    Guinea-Bissau Guinea-Bissau
            this["GY"] = "GUY"//    Guyana Guyanese
            this["HT"] = "HTI"//    Haiti Haitian
            this["HM"] = "HMD"//    Heard Island & McDonald Islands (Australia) Heard Island or McDonald Islander
            this["VA"] = "VAT"//    Holy See (Vatican City)
            this["HN"] = "HND"//    Honduras Honduran
            this["HK"] = "HKG"//    Hong Kong (China)
            this["HR"] = "HRV"//    Hrvatska (Croatia) Croatian
            this["HU"] = "HUN"//    Hungary Hungarian, Magyar
            this["IS"] = "ISL"//    Iceland Icelandic
            this["IN"] = "IND"//    India Indian
            this["ID"] = "IDN"//    Indonesia Indonesian
            this["IR"] = "IRN"//    Iran Iranian, Persian
            this["IQ"] = "IRQ"//    Iraq Iraqi
            this["IE"] = "IRL"//    Ireland (Eire) Irish
            this["IL"] = "ISR"//    Israel Israeli
            this["IT"] = "ITA"//    Italy Italian
            this["JM"] = "JAM"//    Jamaica Jamaican
            this["JP"] = "JPN"//    Japan Japanese
            this["JO"] = "JOR"//    Jordan Jordanian
            this["KZ"] = "KAZ"//    Kazakhstan Kazakhstani, Kazakh
            this["KE"] = "KEN"//    Kenya Kenyan
            this["KI"] = "KIR"//    Kiribati Kiribatian
            this["KP"] = "PRK"//    Korea (North)  North Korean
            this["KR"] = "KOR"//    Korea (South) South Korean
            this["KW"] = "KWT"//    Kuwait Kuwaiti
            this["KG"] = "KGZ"//    Kyrgyzstan Kyrgyzstani, Kirgiz, Kyrgyz
            this["LA"] = "LAO"//    Laos Laotian
            this["LV"] = "LVA"//    Latvia Latvian
            this["LB"] = "LBN"//    Lebanon Lebanese
            this["LS"] = "LSO"//    Lesotho Basotho or Mosotho
            this["LR"] = "LBR"//    Liberia Liberian
            this["LY"] = "LBY"//    Libya Libyan
            this["LI"] = "LIE"//    Liechtenstein Liechtensteiner
            this["LT"] = "LTU"//    Lithuania Lithuanian
            this["LU"] = "LUX"//    Luxembourg Luxembourger
            this["MO"] = "MAC"//    Macau (China)
            this["MK"] = "MKD"//    Macedonia Macedonian
            this["MG"] = "MDG"//    Madagascar Malagasy
            this["MW"] = "MWI"//    Malawi Malawian
            this["MY"] = "MYS"//    Malaysia Malaysian
            this["MV"] = "MDV"//    Maldives Maldivian
            this["ML"] = "MLI"//    Mali Malian, Malinese
            this["MT"] = "MLT"//    Malta Maltese
            this["MH"] = "MHL"//    Marshall Islands Marshallese
            this["MQ"] = "MTQ"//    Martinique (France) Martiniquaise
            this["MR"] = "MRT"//    Mauritania Mauritanian
            this["MU"] = "MUS"//    Mauritius Mauritian
            this["YT"] = "MYT"//    Mayotte (France) Mahoran
            this["MX"] = "MEX"//    Mexico Mexican
            this["FM"] = "FSM"//    Micronesia Micronesian
            this["MD"] = "MDA"//    Moldova Moldovan
            this["MC"] = "MCO"//    Monaco Monegasque, Monacan
            this["MN"] = "MNG"//    Mongolia Mongolian
            this["MS"] = "MSR"//    Montserrat (UK) Montserratian
            this["MA"] = "MAR"//    Morocco Moroccan
            this["MZ"] = "MOZ"//    Mozambique Mozambican
            this["MM"] = "MMR"//    Myanmar (Burma) Myanma, Burmese
            this["NA"] = "NAM"//    Namibia Namibian
            this["NR"] = "NRU"//    Nauru Nauruan
            this["NP"] = "NPL"//    Nepal Nepalese, Nepali
            this["AN"] = "ANT"//    Netherlands Antilles (Netherlands) Netherlands Antillian
            this["NL"] = "NLD"//    Netherlands (Holland) Dutch
            this["NC"] = "NCL"//    New Caledonia (France) New Caledonian
            this["NZ"] = "NZL"//    New Zealand New Zealander
            this["NI"] = "NIC"//    Nicaragua Nicaraguan
            this["NE"] = "NER"//    Niger Nigerien
            this["NG"] = "NGA"//    Nigeria Nigerian
            this["NU"] = "NIU"//    Niue (NZ) Niuean
            this["NF"] = "NFK"//    Norfolk Island (Australia) Norfolk Islander
            this["MP"] = "MNP"//    Northern Mariana Islands (US) Northern Marianian
            this["NO"] = "NOR"//    Norway Norwegian
            this["OM"] = "OMN"//    Oman Omani
            this["PK"] = "PAK"//    Pakistan Pakistani
            this["PW"] = "PLW"//    Palau Palauan
            this["PS"] = "PSE"//    Palestine Palestinian
            this["PA"] = "PAN"//    Panama Panamanian
            this["PG"] = "PNG"//    Papua New Guinea Papua New Guinean, Papuan
            this["PY"] = "PRY"//    Paraguay Paraguayan
            this["PE"] = "PER"//    Peru Peruvian
            this["PH"] = "PHL"//    Philippines Philippine, Filipino
            this["PN"] = "PCN"//    Pitcairn Islands (UK) Pitcairn Islander
            this["PL"] = "POL"//    Poland Polish
            this["PT"] = "PRT"//    Portugal Portuguese
            this["PR"] = "PRI"//    Puerto Rico (US) Puerto Rican
            this["QA"] = "QAT"//    Qatar Qatari
            this["RE"] = "REU"//    Reunion (France) Reunionese, Reunionnais
            this["RO"] = "ROU"//    Romania Romanian
            this["RU"] = "RUS"//    Russian Federation Russian
            this["RW"] = "RWA"//    Rwanda Rwandan
            this["SH"] = "SHN"//    Saint Helena (UK)
            this["KN"] = "KNA"//    Saint Kitts and Nevis Kittitian or Nevisian
            this["LC"] = "LCA"//    Saint Lucia Saint Lucian
            this["PM"] = "SPM"//    Saint Pierre and Miquelon (France)
            this["VC"] = "VCT"//    Saint Vincent and the Grenadines  Saint Vincentian, Vincentian
            this["WS"] = "WSM"//    Samoa Samoan
            this["SM"] = "SMR"//    San Marino Sammarinese
            this["ST"] = "STP"//    Sao Tome and Principe Sao Tomean
            this["SA"] = "SAU"//    Saudi Arabia Saudi, Saudi Arabian
            this["SN"] = "SEN"//    Senegal Senegalese
            this["CS"] = "SCG"//    Serbia and Montenegro Serbian, Montenegrin
            this["SC"] = "SYC"//    Seychelles Seychellois
            this["SL"] = "SLE"//    Sierra Leone Sierra Leonean
            this["SG"] = "SGP"//    Singapore Singaporean
            this["SK"] = "SVK"//    Slovakia Slovak
            this["SI"] = "SVN"//    Slovenia Slovenian
            this["SB"] = "SLB"//    Solomon Islands Solomon Islander
            this["SO"] = "SOM"//    Somalia Somali
            this["ZA"] = "ZAF"//    South Africa South African
            this["GS"] = "SGS"//    South Georgia and the South Sandwich Islands (UK)
            this["ES"] = "ESP"//    Spain Spanish
            this["LK"] = "LKA"//    Sri Lanka Sri Lankan
            this["SD"] = "SDN"//    Sudan Sudanese
            this["SR"] = "SUR"//    Suriname Surinamese
            this["SJ"] = "SJM"//    Svalbard and Jan Mayen Svalbard
            this["SZ"] = "SWZ"//    Swaziland Swazi
            this["SE"] = "SWE"//    Sweden Swedish
            this["CH"] = "CHE"//    Switzerland Swiss
            this["SY"] = "SYR"//    Syria Syrian
            this["TW"] = "TWN"//    Taiwan Taiwanese
            this["TJ"] = "TJK"//    Tajikistan Tajikistani
            this["TZ"] = "TZA"//    Tanzania Tanzanian
            this["TH"] = "THA"//    Thailand Thai
            this["TL"] = "TLS"//    Timor-Leste (East Timor) East Timorese
            this["TG"] = "TGO"//    Togo Togolese
            this["TK"] = "TKL"//    Tokelau (NZ) Tokelau Islander
            this["TO"] = "TON"//    Tonga Tonga Islander
            this["TT"] = "TTO"//    Trinidad and Tobago Trinidadian, Tobagonian
            this["TN"] = "TUN"//    Tunisia Tunisian
            this["TR"] = "TUR"//    Turkey Turkish
            this["TM"] = "TKM"//    Turkmenistan Turkmen
            this["TC"] = "TCA"//    Turks and Caicos Islands (UK)
            this["TV"] = "TUV"//    Tuvalu Tuvaluan
            this["VI"] = "VIR"//    US Virgin Islands Virgin Islander
            this["UG"] = "UGA"//    Uganda Ugandan
            this["UA"] = "UKR"//    Ukraine Ukrainian
            this["AE"] = "ARE"//    United Arab Emirates Emirati, Emiri
            this["GB"] = "GBR"//    United Kingdom (Britain)  British
            this["UM"] = "UMI"//    United States Minor Outlying Islands (US)
            this["US"] = "USA"//    United States of America American
            this["UY"] = "URY"//    Uruguay Uruguayan
            this["UZ"] = "UZB"//    Uzbekistan Uzbekistani
            this["VU"] = "VUT"//    Vanuatu Ni-Vanuatu
            this["VE"] = "VEN"//    Venezuela Venezuelan
            this["VN"] = "VNM"//    Vietnam Vietnamese
            this["WF"] = "WLF"//    Wallis and Futuna (France) Wallis and Futuna Islander
            this["EH"] = "ESH"//    Western Sahara Sahrawian
            this["YE"] = "YEM"//    Yemen Yemeni
            this["ZM"] = "ZMB"//    Zambia Zambian
            this["ZW"] = "ZWE"//    Zimbabwe Zimbabwean
        }.also { countryCodes = it }
}

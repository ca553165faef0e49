/*
 * Catalogs every index category as enum constants, each bundling an availability flag, a drawable
 * icon id, an icon resource name, a display label, a caution note, a selection-screen label and a
 * season bucket. Every constant overrides the same abstract properties, so callers read the
 * metadata straight off the enum value with no separate lookup table. The nested SeasonType sorts
 * the 31 constants into ETC (5), ALL_SEASON (12), SUMMER (7) and WINTER (7), and each bucket has
 * its own heading text. fromName turns a stored constant name back into a constant and throws when
 * no constant matches.
 */
package jwa.or.jp.valnoria.others.model.data

import androidx.annotation.DrawableRes
import jwa.or.jp.valnoria.others.AppResources

/**
 * Constant names must stay distinct and exact, because fromName looks constants up by name; each
 * iconResId points at one drawable in AppResources.drawable.
 */
enum class IndexesType {
    /**
     * Placeholder constant: it is unavailable, so isDeprecated is true, and every text field is an
     * empty string. Code that reads its label or iconResName gets "" rather than null.
     */
    none {
        override val isAvailable: Boolean get() = false
        // Even the placeholder points at a real drawable, so iconResId needs no special case for
        // none.
        override val iconResId get() = AppResources.drawable.ic_indexes_none
        override val iconResName: String get() = ""
        override val label: String get() = ""
        override val cautionText: String get()=""
        override val label4SelectionActivity: String get() = ""
        override val seasonType: SeasonType get() = SeasonType.ETC
    },
    /**
     * First of the ETC entries that carry extra text. Its selection label appends a season range,
     * and cautionText notes that the data comes from the nearest observation point.
     */
    pollen {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_pollen
        // A plain initializer stores the value once per constant, while the get() forms elsewhere
        // recompute it on each read. Both return the same fixed text.
        override val iconResName = "pollen"
        override val label = "花粉"
        override val cautionText = "※最寄りの観測点の情報"
        override val label4SelectionActivity = "花粉(1月下旬~5月)"
        override val seasonType: SeasonType get() = SeasonType.ETC
    },
    particulate_matter {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_particulate_matter
        override val iconResName = "particulate_matter"
        override val label = "PM2.5"
        // Unlike pollen's note, this caution says the data covers a wide area that includes
        // neighbouring municipalities.
        override val cautionText = "※近隣市区町村を含む広いエリアの情報"
        override val label4SelectionActivity: String = "PM2.5(通年)"
        override val seasonType: SeasonType get() = SeasonType.ETC
    },
    /**
     * Has a month-range selection label but no caution text, so anything that shows cautionText
     * gets an empty string here.
     */
    heatstroke {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_heatstroke
        override val iconResName = "heatstroke"
        override val label = "熱中症"
        override val cautionText: String = ""
        override val label4SelectionActivity: String =  "熱中症(4月~9月)"
        override val seasonType: SeasonType get() = SeasonType.ETC
    },
    heat_shock {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_heatshock
        // The icon name drops the underscore, so it differs from the constant name heat_shock.
        // Code that derives one from the other cannot assume they match.
        override val iconResName = "heatshock"
        // The short label uses half-width katakana, while label4SelectionActivity spells the same
        // word in full-width katakana with a month range.
        override val label = "ﾋｰﾄｼｮｯｸ"
        override val cautionText= ""
        override val label4SelectionActivity: String =  "ヒートショック(10月~3月)"
        override val seasonType: SeasonType get() = SeasonType.ETC
    },
    /**
     * Start of the ALL_SEASON block. From here on, label4SelectionActivity is a getter that
     * returns label, so editing label also changes the selection text.
     */
    uv_index_ranking {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_uv_index_ranking
        override val iconResName = "uv_index_ranking"
        override val label: String = "紫外線"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.ALL_SEASON
    },
    /**
     * Marked unavailable, so isDeprecated is true, yet it still has a real icon and label, unlike
     * none.
     */
    leisure {
        override val isAvailable: Boolean get() = false
        override val iconResId get() = AppResources.drawable.ic_indexes_leisure
        override val iconResName = "leisure"
        override val label = "レジャー"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.ALL_SEASON
    },
    self_temp {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_self_temp
        override val iconResName = "self_temp"
        override val label: String = "体感温度"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.ALL_SEASON
    },
    cloth_dried {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_cloth_dried
        override val iconResName = "cloth_dried"
        override val label: String = "洗濯"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.ALL_SEASON
    },
    throat_lozenge {
        override val isAvailable: Boolean get() = false
        override val iconResId get() = AppResources.drawable.ic_indexes_throat_lozenge
        override val iconResName = "throat_lozenge"
        override val label: String = "のど飴"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.ALL_SEASON
    },
    starry_sky {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_starry_sky
        override val iconResName = "starry_sky"
        override val label: String = "星空"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.ALL_SEASON
    },
    umbrella {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_umbrella
        override val iconResName = "umbrella"
        override val label: String = "傘"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.ALL_SEASON
    },
    odekake {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_odekake
        override val iconResName = "odekake"
        override val label: String = "お出かけ"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.ALL_SEASON
    },
    carwashing {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_carwashing
        override val iconResName = "carwashing"
        override val label: String = "洗車"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.ALL_SEASON
    },
    dress {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_dress
        override val iconResName = "dress"
        override val label: String = "服装"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.ALL_SEASON
    },
    sleep {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_sleep
        // Computed from the constant name when the constant is initialized. The name is already
        // lowercase, so this yields "sleep", the same shape as the literal names the other
        // constants use.
        override val iconResName = name.lowercase()
        override val label: String = "睡眠"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.ALL_SEASON
    },
    skin_spot {
        override val isAvailable: Boolean get() = false
        override val iconResId get() = AppResources.drawable.ic_indexes_skin_spot
        override val iconResName = name.lowercase()
        override val label: String = "肌シミ"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.ALL_SEASON
    },
    /**
     * Start of the SUMMER block, whose constants share the summer-index heading from SeasonType.
     */
    beer {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_beer
        override val iconResName = "beer"
        override val label: String = "ビール"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.SUMMER
    },
    sweat {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_sweat
        override val iconResName = "sweat"
        override val label: String = "汗かき"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.SUMMER
    },
    ice_cream {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_ice_cream
        override val iconResName = "ice_cream"
        override val label: String = "アイス"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.SUMMER
    },
    reibo {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_reibo
        override val iconResName: String = "reibo"
        override val label: String = "冷房"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.SUMMER
    },
    disinfect {
        // One of two unavailable entries in the SUMMER block; mosquito is the other.
        override val isAvailable: Boolean get() = false
        override val iconResId get() = AppResources.drawable.ic_indexes_disinfect
        override val iconResName = "disinfect"
        override val label: String = "除菌"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.SUMMER
    },
    discomfort {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_discomfort
        override val iconResName = "discomfort"
        override val label: String = "不快"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.SUMMER
    },
    mosquito {
        override val isAvailable: Boolean get()  = false
        override val iconResId get() = AppResources.drawable.ic_indexes_mosquito
        override val iconResName = name.lowercase()
        override val label: String = "蚊ケア"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.SUMMER
    },
    /**
     * Start of the WINTER block, which runs to the last constant.
     */
    frost {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_frost
        override val iconResName = "frost"
        override val label: String = "霜"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.WINTER
    },
    cough {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_cough
        override val iconResName = "cough"
        override val label: String = "風邪ひき"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.WINTER
    },
    quilt {
        // The only unavailable entry in the WINTER block.
        override val isAvailable: Boolean get() = false
        override val iconResId get() = AppResources.drawable.ic_indexes_quilt
        override val iconResName = "quilt"
        override val label: String = "掛け布団"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.WINTER
    },
    danbo {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_danbo
        override val iconResName = "danbo"
        override val label: String = "暖房"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.WINTER
    },
    hot_pot {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_hot_pot
        override val iconResName = "hot_pot"
        override val label: String = "鍋もの"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.WINTER
    },
    freezing_water {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_freezing_water
        override val iconResName = "freezing_water"
        override val label: String = "水道凍結"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.WINTER
    },
    /**
     * Last constant. The semicolon after its body ends the constant list before the shared
     * members.
     */
    skin_dried {
        override val isAvailable: Boolean get() = true
        override val iconResId get() = AppResources.drawable.ic_indexes_skin_dried
        override val iconResName = "skin_dried"
        override val label: String = "うるおい"
        override val cautionText: String get() = ""
        override val label4SelectionActivity: String get() = label
        override val seasonType: SeasonType get() = SeasonType.WINTER
    };

    /**
     * Not stored: it is always the negation of isAvailable. The seven constants with isAvailable
     * false (none, leisure, throat_lozenge, skin_spot, disinfect, mosquito, quilt) therefore
     * report true.
     */
    val isDeprecated: Boolean get() = !isAvailable

    /**
     * The annotation is applied to the getter, so Android lint can check that callers use the
     * value where a drawable resource id is expected.
     */
    @get:DrawableRes
    abstract val iconResId: Int
    /**
     * Usually matches the constant name, but heat_shock uses "heatshock", and none uses an empty
     * string. sleep, skin_spot and mosquito compute theirs from name.
     */
    abstract val iconResName: String
    abstract val label: String
    /**
     * Empty for every constant except pollen and particulate_matter.
     */
    abstract val cautionText: String
    /**
     * Differs from label only for the four ETC entries other than none, which add a month range or
     * a year-round note. Every other constant returns label itself or, for none, an empty string.
     */
    abstract val label4SelectionActivity: String
    /**
     * Each constant returns exactly one bucket, and the constants are declared in contiguous
     * blocks of the same bucket.
     */
    abstract val seasonType: SeasonType
    /**
     * Fixed per constant as a constant getter. isDeprecated is computed from it.
     */
    abstract val isAvailable : Boolean

    /**
     * Buckets for the index types. Each supplies its own heading: summer index, winter index,
     * year-round index, and useful information for ETC.
     */
    enum class SeasonType {
        SUMMER {
            override val label: String
                get() = "指数(夏季)"
        },
        WINTER {
            override val label: String
                get() = "指数(冬季)"
        },
        ALL_SEASON {
            override val label: String
                get() = "指数(通年)"
        },
        ETC {
            override val label: String
                get() = "お役立ち情報"
        };

        /**
         * Abstract, so each of the four buckets must supply a heading.
         */
        abstract val label:String
    }

    companion object {
        /**
         * Matches the exact, case-sensitive constant name, not iconResName or label.
         * fromName("heat_shock") returns heat_shock, while fromName("heatshock") or
         * fromName("Heat_shock") throws.
         */
        fun fromName(name: String): IndexesType {
            // Linear scan over values(), which returns a fresh array of all 31 constants on every
            // call.
            val type = IndexesType.values().find { it.name == name }
            // On no match, requireNotNull throws IllegalArgumentException with this message, so
            // callers get either a non-null IndexesType or an exception, never null.
            requireNotNull(type) { "IndexesType not found for the specified name: $name" }
            return type
        }
    }
}

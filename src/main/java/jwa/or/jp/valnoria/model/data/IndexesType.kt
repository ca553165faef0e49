/*
 * Defines a fixed catalogue of index kinds: each enum constant overrides the same seven abstract
 * properties with its own availability flag, drawable icon, icon name, display labels and season
 * group. Callers pick a constant and read those properties. Every property is a val set in the
 * constant's body, so the data cannot change at runtime, and the file defines no functions of its
 * own. The nested SeasonType enum sorts the constants into summer, winter, all-season and a
 * miscellaneous group, each with a heading label. Declaration order fixes each constant's ordinal
 * and its position in values(), so reordering constants changes both.
 */
package jwa.or.jp.valnoria.model.data

import jwa.or.jp.valnoria.R

/**
 * Every constant must override all seven abstract properties or the enum will not compile. valueOf
 * matches the constant names exactly, so valueOf("pollen") returns pollen and valueOf("Pollen")
 * throws IllegalArgumentException.
 */
enum class IndexesType {
    /**
     * none is the only constant whose iconResName and both labels are empty strings, and the only
     * one using the dice drawable instead of an indexes_*_5 icon; its isAvailable is false.
     */
    none {
        override val isAvailable = false
        override val iconResId: Int = R.drawable.icon_dice
        override val iconResName = ""
        override val label = ""
        override val cautionText = ""
        override val label4SelectionActivity = ""
        override val seasonType = SeasonType.ETC
    },
    /**
     * pollen and particulate_matter are the only constants with a non-empty cautionText.
     */
    pollen {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_pollen_5
        override val iconResName = "pollen"
        override val label = "花粉"
        override val cautionText: String = "※最寄りの観測点の情報"
        // The selection-screen text differs from label here, adding a month range;
        // label4SelectionActivity = label applies only from uv_index_ranking onward.
        override val label4SelectionActivity = "花粉(1月下旬~5月)"
        override val seasonType = SeasonType.ETC
    },
    particulate_matter {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_particulate_matter_5
        override val iconResName = "particulate_matter"
        override val label = "PM2.5"
        override val cautionText: String = "※近隣市区町村を含む広いエリアの情報"
        override val label4SelectionActivity = "PM2.5(通年)"
        override val seasonType = SeasonType.ETC
    },
    /**
     * heatstroke and heat_shock are grouped under ETC, not SUMMER or WINTER, even though their
     * selection labels name a season.
     */
    heatstroke {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_heatstroke_5
        override val iconResName = "heatstroke"
        override val label = "熱中症"
        override val cautionText = ""
        override val label4SelectionActivity = "熱中症(4月~9月)"
        override val seasonType = SeasonType.ETC
    },
    heat_shock {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_heatshock_5
        // This name drops the underscore that the constant name heat_shock has, so it cannot be
        // rebuilt from name.lowercase() the way sleep, skin_spot and mosquito build theirs.
        override val iconResName = "heatshock"
        // The label uses half-width katakana, while label4SelectionActivity below writes the same
        // word in full-width, so comparing the two strings will not match.
        override val label = "ﾋｰﾄｼｮｯｸ"
        override val cautionText = ""
        override val label4SelectionActivity = "ヒートショック(10月~3月)"
        override val seasonType = SeasonType.ETC
    },
    uv_index_ranking {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_uv_index_ranking_5
        override val iconResName = "uv_index_ranking"
        override val label = "紫外線"
        override val cautionText = ""
        // This reads this constant's own label. It must stay below the label line, because
        // property initialisers run top to bottom and an earlier read would see the field before
        // it is assigned.
        override val label4SelectionActivity = label
        // uv_index_ranking starts the ALL_SEASON run, which ends at skin_spot and holds twelve
        // constants.
        override val seasonType = SeasonType.ALL_SEASON
    },
    leisure {
        override val isAvailable = false
        override val iconResId: Int = R.drawable.indexes_leisure_5
        override val iconResName = "leisure"
        override val label = "レジャー"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.ALL_SEASON
    },
    self_temp {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_self_temp_5
        override val iconResName = "self_temp"
        override val label = "体感温度"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.ALL_SEASON
    },

    cloth_dried {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_cloth_dried_5
        override val iconResName = "cloth_dried"
        override val label = "洗濯"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.ALL_SEASON
    },

    throat_lozenge {
        override val isAvailable = false
        override val iconResId: Int = R.drawable.indexes_throat_lozenge_5
        override val iconResName = "throat_lozenge"
        override val label = "のど飴"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.ALL_SEASON
    },

    starry_sky {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_starry_sky_5
        override val iconResName = "starry_sky"
        override val label = "星空"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.ALL_SEASON
    },

    umbrella {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_umbrella_5
        override val iconResName = "umbrella"
        override val label = "傘"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.ALL_SEASON
    },

    odekake {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_odekake_5
        override val iconResName = "odekake"
        override val label = "お出かけ"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.ALL_SEASON
    },

    carwashing {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_carwashing_5
        override val iconResName = "carwashing"
        override val label = "洗車"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.ALL_SEASON
    },

    dress {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_dress_5
        override val iconResName = "dress"
        override val label = "服装"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.ALL_SEASON
    },

    sleep {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_sleep_5
        // name is the enum constant's name, so this gives "sleep"; Kotlin's lowercase() is
        // locale-independent, so the result does not vary with the device language.
        override val iconResName = name.lowercase()
        override val label = "睡眠"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.ALL_SEASON
    },

    skin_spot {
        override val isAvailable = false
        override val iconResId: Int = R.drawable.indexes_skin_spot_5
        override val iconResName = name.lowercase()
        override val label = "肌シミ"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.ALL_SEASON
    },

    // 夏季以下のカテゴリ
    beer {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_beer_5
        override val iconResName = "beer"
        override val label = "ビール"
        override val cautionText = ""
        override val label4SelectionActivity = label
        // The SUMMER run is beer through mosquito, seven constants in all.
        override val seasonType = SeasonType.SUMMER
    },

    sweat {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_sweat_5
        override val iconResName = "sweat"
        override val label = "汗かき"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.SUMMER
    },

    ice_cream {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_ice_cream_5
        override val iconResName = "ice_cream"
        override val label = "アイス"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.SUMMER
    },

    reibo {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_reibo_5
        override val iconResName = "reibo"
        override val label = "冷房"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.SUMMER
    },

    disinfect {
        override val isAvailable = false
        override val iconResId: Int = R.drawable.indexes_disinfect_5
        override val iconResName = "disinfect"
        override val label = "除菌"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.SUMMER
    },

    discomfort {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_discomfort_5
        override val iconResName = "discomfort"
        override val label = "不快"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.SUMMER
    },

    mosquito {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_mosquito_5
        override val iconResName = name.lowercase()
        override val label = "蚊ケア"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.SUMMER
    },

    /**
     * frost starts the WINTER run, which ends at skin_dried and holds seven constants.
     */
    frost {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_frost_5
        override val iconResName = "frost"
        override val label = "霜"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.WINTER
    },

    cough {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_cough_5
        override val iconResName = "cough"
        override val label = "風邪ひき"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.WINTER
    },

    quilt {
        override val isAvailable = false
        override val iconResId: Int = R.drawable.indexes_quilt_5
        override val iconResName = "quilt"
        override val label = "掛け布団"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.WINTER
    },

    danbo {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_danbo_5
        override val iconResName = "danbo"
        override val label = "暖房"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.WINTER
    },

    hot_pot {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_hot_pot_5
        override val iconResName = "hot_pot"
        override val label = "鍋もの"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.WINTER
    },

    freezing_water {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_freezing_water_5
        override val iconResName = "freezing_water"
        override val label = "水道凍結"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.WINTER
    },

    skin_dried {
        override val isAvailable = true
        override val iconResId: Int = R.drawable.indexes_skin_dried_5
        override val iconResName = "skin_dried"
        override val label = "うるおい"
        override val cautionText = ""
        override val label4SelectionActivity = label
        override val seasonType = SeasonType.WINTER
    };

    /**
     * false for six constants: none, leisure, throat_lozenge, skin_spot, disinfect and quilt.
     * Nothing in this file filters on it, so callers must check it themselves.
     */
    abstract val isAvailable: Boolean
    /**
     * Each constant sets this independently of iconResName; the two are not derived from each
     * other, so changing one does not update the other.
     */
    abstract val iconResId: Int         // ResId
    /**
     * Mostly equals the constant name, but heat_shock uses "heatshock" and none uses an empty
     * string.
     */
    abstract val iconResName: String // 画像ファイル名
    abstract val label: String // 見出しとなる文字列
    /**
     * Empty for every constant except pollen and particulate_matter.
     */
    abstract val cautionText: String
    /**
     * Equal to label for every constant from uv_index_ranking on. Pollen, particulate_matter,
     * heatstroke and heat_shock add a month range, and none is empty.
     */
    abstract val label4SelectionActivity: String    // 選択画面での見出しとなる文字列
    /**
     * Counts per group: ETC 5, ALL_SEASON 12, SUMMER 7, WINTER 7, for 31 constants in total.
     */
    abstract val seasonType: SeasonType

    /**
     * The ordinal order is SUMMER, WINTER, ALL_SEASON, ETC. This differs from the order the groups
     * appear in IndexesType (ETC first, then ALL_SEASON, SUMMER, WINTER), so sorting by this
     * enum's ordinal reorders the constants.
     */
    enum class SeasonType {
        SUMMER {
            override val label = "指数(夏季)"
        },
        WINTER {
            override val label = "指数(冬季)"
        },
        ALL_SEASON {
            override val label = "指数(通年)"
        },
        ETC {
            // ETC is the only group whose heading lacks the season-qualified form the other three
            // share.
            override val label = "お役立ち情報"
        };

        /**
         * Each of the four values supplies its own heading text; there is no default, so a new
         * value must override this.
         */
        abstract val label: String
    }
}

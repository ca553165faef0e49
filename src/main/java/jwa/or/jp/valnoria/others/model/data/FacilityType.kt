/*
 * Lists the facility categories. Each constant overrides two abstract getters to supply its own
 * drawable icon id and its Japanese display name. Gson maps JSON strings to constants through the
 * @SerializedName values.
 */
package jwa.or.jp.valnoria.others.model.data

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.AppResources

/**
 * 施設の属性
 *
 */
@Keep
enum class FacilityType {

    /**
     * The annotation fixes the JSON value, so the constant can be renamed without changing which
     * JSON string selects it.
     */
    @SerializedName("airport")
    airport {
        override val facilityIconRes: Int
            get() = AppResources.DrawableIds.facilityAirport
        override val facilityName: String
            get() = "空港"
    },

    @SerializedName("baseball")
    baseball {
        override val facilityIconRes: Int
            get() = AppResources.DrawableIds.facilityBaseball
        override val facilityName: String
            get() = "野球場"
    },

    @SerializedName("camp")
    camp {
        override val facilityIconRes: Int
            get() = AppResources.DrawableIds.facilityCamp
        override val facilityName: String
            get() = "キャンプ場"
    },

    @SerializedName("fishing")
    fishing {
        override val facilityIconRes: Int
            get() = AppResources.DrawableIds.facilityFishing
        override val facilityName: String
            get() = "釣り"
    },

    @SerializedName("golf")
    golf {
        override val facilityIconRes: Int
            get() = AppResources.DrawableIds.facilityGolf
        override val facilityName: String
            get() = "ゴルフ場"
    },

    /**
     * Going by its display name, horse groups bicycle, horse and boat racing venues under one icon
     * and one name.
     */
    @SerializedName("horse")
    horse {
        override val facilityIconRes: Int
            get() = AppResources.DrawableIds.facilityHorse
        override val facilityName: String
            get() = "競輪・競馬・競艇"
    },

    @SerializedName("marine")
    marine {
        override val facilityIconRes: Int
            get() = AppResources.DrawableIds.facilityMarine
        override val facilityName: String
            get() = "マリン"
    },

    @SerializedName("park")
    park {
        override val facilityIconRes: Int
            get() = AppResources.DrawableIds.facilityPark
        override val facilityName: String
            get() = "テーマパーク"
    },

    @SerializedName("soccer")
    soccer {
        override val facilityIconRes: Int
            get() = AppResources.DrawableIds.facilitySoccer
        override val facilityName: String
            get() = "サッカー場"
    },

    non {
        override val facilityIconRes: Int
            get() = 0
        override val facilityName: String
            get() = "未定義"
    };

    @get:DrawableRes
    abstract val facilityIconRes: Int
    /**
     * Each constant returns a fixed label from its getter on every call; no value is stored.
     */
    abstract val facilityName: String
}

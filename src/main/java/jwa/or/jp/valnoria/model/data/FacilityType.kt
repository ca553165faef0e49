/*
 * Lists facility kinds that Gson reads from lowercase JSON strings, with each constant supplying
 * its own drawable resource and Japanese display label through the two abstract methods.
 */
package jwa.or.jp.valnoria.model.data

import com.google.gson.annotations.SerializedName

import jwa.or.jp.valnoria.R

/**
 * 施設タイプ
 */
enum class FacilityType {
    /**
     * Icon suffixes do not follow declaration order, so each constant names its drawable directly.
     */
    @SerializedName("airport")
    airport {
        override fun getFacilityIconRes() = R.drawable.ic_content_web_6_3
        override fun getFacilityName() = "空港"
    },
    @SerializedName("baseball")
    baseball {
        override fun getFacilityIconRes() = R.drawable.ic_content_web_6_4
        override fun getFacilityName() = "野球場"
    },
    @SerializedName("camp")
    camp {
        override fun getFacilityIconRes() = R.drawable.ic_content_web_6_7
        override fun getFacilityName() = "キャンプ場"
    },
    @SerializedName("fishing")
    fishing {
        override fun getFacilityIconRes() = R.drawable.ic_content_web_6_9
        override fun getFacilityName() = "釣り"
    },
    @SerializedName("golf")
    golf {
        override fun getFacilityIconRes() = R.drawable.ic_content_web_6_6
        override fun getFacilityName() = "ゴルフ場"
    },
    @SerializedName("horse")
    horse {
        override fun getFacilityIconRes() = R.drawable.ic_content_web_6_8
        override fun getFacilityName() = "競輪・競馬・競艇"
    },
    @SerializedName("marine")
    marine {
        override fun getFacilityIconRes() = R.drawable.ic_content_web_6_2
        override fun getFacilityName() = "マリン"
    },
    @SerializedName("park")
    park {
        override fun getFacilityIconRes() = R.drawable.ic_content_web_6_10
        override fun getFacilityName() = "テーマパーク"
    },
    @SerializedName("soccer")
    soccer {
        override fun getFacilityIconRes() = R.drawable.ic_content_web_6_5
        override fun getFacilityName() = "サッカー場"
    },
    non {
        // Returns 0 instead of a drawable ID, so a caller must treat 0 as no icon before loading
        // it.
        override fun getFacilityIconRes() = 0
        override fun getFacilityName() = "未定義"
    };

    /**
     * Every constant overrides both methods, so a new constant without them fails to compile.
     */
    abstract fun getFacilityIconRes(): Int
    abstract fun getFacilityName(): String
}

/*
 * Turns a list of subscribed topic names into one forecast-settings state, and also models the
 * states the settings can be in before or apart from that, such as loading or error.
 * convert2FCMForecastSettingsData scans the topics once, gathers a district code and four timing
 * flags, then picks a subtype from them. The timing and point interfaces give the subtypes that
 * carry data their shared members, and IDeliveryTiming builds a four-character summary of which
 * timings are on.
 */
package jwa.or.jp.valnoria.data.firebase

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import timber.log.Timber

@Serializable
sealed class FcmForecastSettingsData : java.io.Serializable {

    companion object {
        fun convert2FCMForecastSettingsData(list: List<String>): FcmForecastSettingsData {
            var district = 0
            var isMultipleDistrict = false

            var morning = false
            var afternoon = false
            var evening = false
            var night = false

            // Topics need five or more dot-separated parts, e.g.
            // "android.valnoria.forecast.morning.x_130000" gives timing "morning" and district
            // 130000; strings without the prefix are skipped, and the index is unused.
            list.forEachIndexed { index, s ->
                if (!s.startsWith("android.valnoria.forecast.")) return@forEachIndexed
                val sa = s.split(".")
                if (4 < sa.size) {
                    val saa = sa[4].split("_")

                    // A last part without exactly one underscore is ignored without logging, while
                    // a non-numeric code after the underscore makes toInt throw and ends the whole
                    // conversion.
                    if (saa.size == 2) {
                        val dc = sa[4].split("_")[1].toInt()
                        // Only forecast entries after the first are compared, and each is compared
                        // with the district kept from the previous match, so any two differing
                        // codes set the flag.
                        if (district != 0) {
                            if (district != dc) {
                                isMultipleDistrict = true
                            }
                        }
                        // A code of 0 leaves the district unset, so such a topic only contributes
                        // its timing.
                        district = dc

                        // An unrecognised timing word still sets the district, so it can lead to
                        // CompleteData with all four flags false.
                        val timing = sa[3]
                        when (timing) {
                            "morning" -> {
                                morning = true
                            }
                            "afternoon" -> {
                                afternoon = true
                            }
                            "evening" -> {
                                evening = true
                            }
                            "night" -> {
                                night = true
                            }
                        }
                    }
                } else {
                    Timber.d("convert2FCMForecastSettingsData() sa.length = ${sa.size}")
                }
            }

            // The order matters: mixed districts win over everything, then district 0 splits into
            // NoSettings or OnlyTiming, and any nonzero district gives CompleteData even when no
            // timing was seen.
            if (isMultipleDistrict) {
                return FcmForecastSettingsData.IllegalError
            } else if (district == 0 && !morning && !afternoon && !evening && !night) {
                return FcmForecastSettingsData.NoSettings
            } else if (district == 0 && (morning || afternoon || evening || night)) {
                return FcmForecastSettingsData.OnlyTiming(
                    morning, afternoon, evening, night
                )
            } else {
                return FcmForecastSettingsData.CompleteData(
                    district, morning, afternoon, evening, night
                )
            }
        }
    }

    @Serializable
    sealed interface IDeliveryTiming : java.io.Serializable {
        enum class EDeliveryTiming {
            Morning,
            Afternoon,
            Evening,
            Night,
        }

        val isDeliverMorning: Boolean
        val isDeliverAfternoon: Boolean
        val isDeliverEvening: Boolean
        val isDeliverNight: Boolean

        /**
         * Returns the timing's own character when delivery is on, otherwise the shared
         * placeholder, so each slot is one character wide.
         */
        private fun getDeliverString(timing: EDeliveryTiming, isDeliver: Boolean): String {
            if (isDeliver) {
                return when (timing) {
                    EDeliveryTiming.Morning -> "朝"
                    EDeliveryTiming.Afternoon -> "昼"
                    EDeliveryTiming.Evening -> "夕"
                    EDeliveryTiming.Night -> "晩"
                }
            } else {
                return "＿"
            }
        }

        /**
         * Joins the slots in fixed morning-to-night order; with only morning and night on, the
         * result is "朝＿＿晩".
         */
        fun getPushingTime(): String {
            return (getDeliverString(
                EDeliveryTiming.Morning, isDeliverMorning
            ) + getDeliverString(
                EDeliveryTiming.Afternoon, isDeliverAfternoon
            ) + getDeliverString(
                EDeliveryTiming.Evening, isDeliverEvening
            ) + getDeliverString(
                EDeliveryTiming.Night, isDeliverNight
            ))
        }
    }

    @Serializable
    sealed interface IDeliveryPoint : java.io.Serializable {
        val jisCode: Int
    }

    /** 初期状態 */
    @Serializable
    object Yet : FcmForecastSettingsData()

    /** FCM における Forecast 関連の Topic が設定されていない */
    @Serializable
    object NoSettings : FcmForecastSettingsData()

    /**
     * The converter never returns this state.
     */
    @Serializable
    object NowLoading : FcmForecastSettingsData()

    /**
     * Defaults turn every timing on, so CompleteData(code) means delivery at all four times for
     * that district.
     */
    @Serializable
    data class CompleteData(
        override val jisCode: Int,
        override val isDeliverMorning: Boolean = true,
        override val isDeliverAfternoon: Boolean = true,
        override val isDeliverEvening: Boolean = true,
        override val isDeliverNight: Boolean = true,
    ) : FcmForecastSettingsData(), IDeliveryTiming, IDeliveryPoint {
        companion object {
            /**
             * Same district with every timing off, so its getPushingTime gives four placeholders.
             */
            fun createUnsubscribeObject(jisCode: Int): CompleteData {
                return CompleteData(
                    jisCode,
                    false,
                    false,
                    false,
                    false,
                )
            }
        }
    }

    /**
     * Carries a district without timings; the converter never returns it.
     */
    @Serializable
    data class OnlyPoint(
        override val jisCode: Int
    ) : FcmForecastSettingsData(), IDeliveryPoint

    /**
     * With the defaults, OnlyTiming() has all four timings on.
     */
    @Serializable
    data class OnlyTiming(
        override val isDeliverMorning: Boolean = true,
        override val isDeliverAfternoon: Boolean = true,
        override val isDeliverEvening: Boolean = true,
        override val isDeliverNight: Boolean = true,
    ) : FcmForecastSettingsData(), IDeliveryTiming

    @Serializable
    object IllegalError : FcmForecastSettingsData() {
        /**
         * Transient keeps the exception out of the serialized form, and since it lives in an
         * object, one instance is shared by every use of IllegalError.
         */
        @Transient
        val throwable = FcmForecastTopicIllegalException()
    }

    @Serializable
    object NetworkError : FcmForecastSettingsData() {
        /**
         * Likewise kept out of serialization and created once with the object.
         */
        @Transient
        val throwable = NotGotFcmTopicsException()
    }

    /**
     * Held by IllegalError, which the converter returns when the topics name more than one
     * district.
     */
    class FcmForecastTopicIllegalException : Throwable("forecast のtopicが不正です")
}

/*
 * Models the state of forecast push-notification settings as a sealed hierarchy, built from a list
 * of subscribed FCM topic names by convert2FCMForecastSettingsData. Loading and error states are
 * singleton objects, and the error objects carry a Throwable. Settings that carry data are data
 * classes that mix in IDeliveryTiming (four time-of-day flags) and/or IDeliveryPoint (a jisCode).
 * The converter scans the forecast topics, collects the timing flags and a single jisCode, then
 * picks the matching state, which getPushingTime can render as text.
 */
package jwa.or.jp.valnoria.model.firebase.data

import jwa.or.jp.valnoria.others.model.firebase.data.eFCMTopic
import java.io.Serializable

import jwa.or.jp.valnoria.model.repository.data.fcm.FcmTopicsDataRepository

import timber.log.Timber

sealed class FcmForecastSettingsData: Serializable {

    class FcmForecastTopicIllegalException: Throwable("forecast のtopicが不正です")

    object Yet: FcmForecastSettingsData()
    object NowLoading: FcmForecastSettingsData()
    object NetworkError: FcmForecastSettingsData() {
        /**
         * Created once, when the NetworkError object is first initialised, so every use shares the
         * same exception instance.
         */
        val throwable = FcmTopicsDataRepository.NotGotFcmTopicsException()
    }
    object IllegalError: FcmForecastSettingsData() {
        val throwable = FcmForecastTopicIllegalException()
    }
    object NoSettings: FcmForecastSettingsData()
    /**
     * Every flag defaults to true, so a bare OnlyTiming() means delivery in all four slots.
     */
    data class OnlyTiming(
            override val isDeliverMorning: Boolean = true,
            override val isDeliverAfternoon: Boolean = true,
            override val isDeliverEvening: Boolean = true,
            override val isDeliverNight: Boolean = true
    ) : FcmForecastSettingsData(), IDeliveryTiming
    data class OnlyPoint(
            override val jisCode: Int
    ) : FcmForecastSettingsData(), IDeliveryPoint
    data class CompleteData (
            override val jisCode: Int,
            override val isDeliverMorning: Boolean = true,
            override val isDeliverAfternoon: Boolean = true,
            override val isDeliverEvening: Boolean = true,
            override val isDeliverNight: Boolean = true
    ) : FcmForecastSettingsData(), IDeliveryTiming, IDeliveryPoint {
        companion object {
            /**
             * Keeps the point but clears all four timing flags, giving a CompleteData whose
             * getPushingTime() is "＿＿＿＿".
             */
            fun createUnsubscribeObject(jisCode: Int): CompleteData {
                return CompleteData(
                        jisCode = jisCode,
                        isDeliverMorning = false,
                        isDeliverAfternoon = false,
                        isDeliverEvening = false,
                        isDeliverNight = false
                )
            }
        }
    }

    /**
     * Implemented by OnlyTiming and CompleteData, which gives both the getPushingTime rendering.
     */
    interface IDeliveryTiming: Serializable {
        val isDeliverMorning: Boolean
        val isDeliverAfternoon: Boolean
        val isDeliverEvening: Boolean
        val isDeliverNight: Boolean

        private enum class EDeliveryTiming {
            Morning,
            Afternoon,
            Evening,
            Night
        }

        /**
         * Maps an enabled slot to its single kanji and a disabled slot to the full-width
         * underscore, so each slot always adds exactly one character.
         */
        private fun getDeliverString(timing: IDeliveryTiming, deliveryTiming: EDeliveryTiming, flag: Boolean): String {

            val s: String

            if(flag) {
                s = when (deliveryTiming) {
                    EDeliveryTiming.Morning -> { "朝" }
                    EDeliveryTiming.Afternoon -> { "昼" }
                    EDeliveryTiming.Evening -> { "夕" }
                    EDeliveryTiming.Night -> { "晩" }
                }
            } else {
                s = "＿"
            }

            return s
        }

        /**
         * Appends the slots in fixed order: morning, afternoon, evening, night. For example,
         * morning and evening enabled gives "朝＿夕＿".
         */
        fun getPushingTime(): String {
            val sb = StringBuilder()
            sb.append(getDeliverString(this, EDeliveryTiming.Morning, this.isDeliverMorning))
            sb.append(getDeliverString(this, EDeliveryTiming.Afternoon, this.isDeliverAfternoon))
            sb.append(getDeliverString(this, EDeliveryTiming.Evening, this.isDeliverEvening))
            sb.append(getDeliverString(this, EDeliveryTiming.Night, this.isDeliverNight))
            return sb.toString()
        }
    }

    interface IDeliveryPoint: Serializable {
        val jisCode: Int
    }

    companion object {
        /**
         * Only names starting with the forecast topic prefix are considered. For a name ending in
         * ".evening.x_13101", the last dot segment splits on "_" into ["x","13101"], so current is
         * 13101, and the segment before it sets evening. Segments that do not split into exactly
         * two parts are ignored.
         */
        fun convert2FCMForecastSettingsData(topicNameList: List<String>): FcmForecastSettingsData {
            var isIllegalPattern = false
            var morning = false
            var afternoon = false
            var evening = false
            var night = false

            // 0 doubles as "no point seen", so a topic whose parsed code is 0 cannot be told apart
            // from having no point.
            var jisCode: Int = 0
            var hasForecastTopic = false
            topicNameList.forEachIndexed { index, name ->
                if(name.startsWith(eFCMTopic.FORECAST.topicName)) {
                    val sa = name.split(".")
                    if(sa.isNotEmpty()) {
                        val sa2 = sa[sa.size.dec()].split("_")
                        if(sa2.size == 2) {
                            // toInt() throws NumberFormatException when the text after the
                            // underscore is not an integer, and the converter does not catch it.
                            val current = sa2[1].toInt()
                            // After the first forecast topic, any differing code marks the list
                            // illegal. For example, 13101 followed by 27100 gives IllegalError,
                            // while a repeat of the same code is accepted.
                            if(hasForecastTopic) {
                                if(jisCode != current) {
                                    isIllegalPattern = true
                                }
                            }
                            hasForecastTopic = true
                            // the second to last segment names the delivery timing
                            when(sa[sa.size.dec() - 1]) {
                                "morning"   -> { morning   = true; jisCode = current }
                                "afternoon" -> { afternoon = true; jisCode = current }
                                "evening"   -> { evening   = true; jisCode = current }
                                "night"     -> { night     = true; jisCode = current }
                                else        ->                     jisCode = current
                            }
                        }
                    }
                    else {
                        Timber.d("convert2FCMForecastSettingsData() sa.length = ${sa.size}")
                    }
                }
            }

            // The branches are checked in order. With no flags and code 0 the result is
            // NoSettings. Any flag with code 0 gives OnlyTiming. Everything else becomes
            // CompleteData, including a code with no flags. This converter never returns
            // OnlyPoint.
            return when {
                isIllegalPattern                                                            -> { FcmForecastSettingsData.IllegalError }
                !morning && !afternoon && !evening && !night && jisCode == 0                -> { FcmForecastSettingsData.NoSettings }
                (morning || afternoon || evening || night) && jisCode == 0                  -> { FcmForecastSettingsData.OnlyTiming(morning, afternoon, evening, night) }
                else                                                                        -> { FcmForecastSettingsData.CompleteData(jisCode, morning, afternoon, evening, night) }
            }
        }
    }
}

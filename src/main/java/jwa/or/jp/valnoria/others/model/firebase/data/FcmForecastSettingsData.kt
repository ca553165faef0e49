/*
 * Models the forecast push-notification settings as a sealed set of states: placeholders before
 * and during loading, two error objects that carry a throwable, and parsed results that hold
 * delivery timings, a jisCode, or both. The companion converter folds a list of subscribed topic
 * names into one of these states. The result type therefore tells callers whether timings, a
 * point, both, nothing, or a conflict were found. IDeliveryTiming and IDeliveryPoint let callers
 * read timings or the code without knowing which result class they hold.
 */
package jwa.or.jp.valnoria.others.model.firebase.data

import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsDataRepository
import kotlinx.serialization.Serializable
import timber.log.Timber

@Serializable
sealed class FcmForecastSettingsData : java.io.Serializable {

    @Serializable
    object Yet : FcmForecastSettingsData()

    @Serializable
    object NoSettings : FcmForecastSettingsData()

    @Serializable
    object NowLoading : FcmForecastSettingsData()

    /**
     * Timing flags shared by CompleteData and OnlyTiming; pushingTime turns them into a
     * four-character summary in morning, afternoon, evening, night order.
     */
    @Serializable
    sealed interface IDeliveryTiming : java.io.Serializable {
        private enum class EDeliveryTiming {
            Morning,
            Afternoon,
            Evening,
            Night,
        }

        /**
         * Gives the slot's own character when it is delivered and a full-width underscore
         * otherwise, so each slot always contributes exactly one character.
         */
        private fun getDeliverString(deliveryTiming: EDeliveryTiming, isDeliver: Boolean): String {
            return if (isDeliver) {
                when (deliveryTiming) {
                    EDeliveryTiming.Morning -> "朝"
                    EDeliveryTiming.Afternoon -> "昼"
                    EDeliveryTiming.Evening -> "夕"
                    EDeliveryTiming.Night -> "晩"
                }
            } else {
                "＿"
            }
        }

        /**
         * Example: morning and night on, afternoon and evening off, gives 朝＿＿晩.
         */
        val pushingTime: String
            get() {
                return getDeliverString(EDeliveryTiming.Morning, isDeliverMorning) +
                       getDeliverString(EDeliveryTiming.Afternoon, isDeliverAfternoon) +
                       getDeliverString(EDeliveryTiming.Evening, isDeliverEvening) +
                       getDeliverString(EDeliveryTiming.Night, isDeliverNight)
            }

        val isDeliverMorning: Boolean
        val isDeliverAfternoon: Boolean
        val isDeliverEvening: Boolean
        val isDeliverNight: Boolean
    }

    /**
     * Every timing defaults to true, so a CompleteData built from a code alone delivers at all
     * four times.
     */
    @Serializable
    data class CompleteData(
        override val jisCode: Int,
        override val isDeliverMorning: Boolean = true,
        override val isDeliverAfternoon: Boolean = true,
        override val isDeliverEvening: Boolean = true,
        override val isDeliverNight: Boolean = true
    ) : IDeliveryTiming, IDeliveryPoint, FcmForecastSettingsData() {
        companion object {
            /**
             * Keeps the code but turns all four timings off, the opposite of the constructor
             * defaults.
             */
            fun createUnsubscribeObject(jisCode: Int): CompleteData {
                return CompleteData(
                    jisCode,
                    isDeliverMorning = false,
                    isDeliverAfternoon = false,
                    isDeliverEvening = false,
                    isDeliverNight = false
                )
            }
        }
    }

    @Serializable
    data class OnlyTiming(
        override val isDeliverMorning: Boolean = true,
        override val isDeliverAfternoon: Boolean = true,
        override val isDeliverEvening: Boolean = true,
        override val isDeliverNight: Boolean = true
    ) : IDeliveryTiming, FcmForecastSettingsData()

    interface IDeliveryPoint : java.io.Serializable {
        val jisCode: Int
    }

    @Serializable
    data class OnlyPoint(override val jisCode: Int) : IDeliveryPoint, FcmForecastSettingsData()

    @Serializable
    object NetworkError : FcmForecastSettingsData() {
        /**
         * Created once together with the object, so every read returns the same throwable
         * instance.
         */
        val throwable = FcmTopicsDataRepository.NotGotFcmTopicsException()
    }

    @Serializable
    object IllegalError : FcmForecastSettingsData() {
        val throwable = FcmForecastTopicIllegalException()
    }

    class FcmForecastTopicIllegalException : Throwable("forecast のtopicが不正です")

    companion object {
        /**
         * Each topic that contains the forecast topic name is split on dots. The last piece is
         * split on underscores and, when it has exactly two parts, the second part is read as the
         * code, while the piece before it picks the timing flag. Example: a forecast topic ending
         * in evening.k_13101 sets isEvening and records 13101.
         */
        fun convert2FCMForecastSettingsData(topicNameList: List<String>): FcmForecastSettingsData {
            // Zero means no code has been recorded yet; the conflict check and the result
            // selection below rely on that.
            var jisCodeResult = 0
            var isMorning = false
            var isAfternoon = false
            var isEvening = false
            var isNight = false
            var isIllegalTopic = false

            topicNameList.forEachIndexed { index, topicName ->
                if (topicName.contains(eFCMTopic.FORECAST.topicName)) {
                    val keys = topicName.split(".")
                    if (keys.isNotEmpty()) {
                        val jisCodeKey = keys.last()
                        val jisCode = jisCodeKey.split("_")
                        if (jisCode.size == 2) {
                            val p = jisCode[1].toInt()
                            // After the first forecast topic, a code that differs from the one
                            // recorded so far marks the whole list illegal.
                            if(jisCodeResult != 0 && jisCodeResult != p){
                                isIllegalTopic = true
                            }

                            when (keys[keys.size - 2]) {
                                "morning" -> {
                                    isMorning = true
                                    jisCodeResult = p
                                }
                                "afternoon" -> {
                                    isAfternoon = true
                                    jisCodeResult = p
                                }
                                "evening" -> {
                                    isEvening = true
                                    jisCodeResult = p
                                }
                                "night" -> {
                                    isNight = true
                                    jisCodeResult = p
                                }
                                else -> {
                                    // Unknown timing names still record the code, so a topic like
                                    // this on its own yields CompleteData with all timings off.
                                    jisCodeResult = p
                                }
                            }
                        }
                    } else {
                        Timber.d("convert2FCMForecastSettingsData() sa.length = ${keys.size}")
                    }
                }
            }

            // A conflict takes precedence over any flags or code collected.
            return if(isIllegalTopic){
                IllegalError
            } else if (jisCodeResult == 0 && !isMorning && !isAfternoon && !isEvening && !isNight) {
                NoSettings
            } else if (jisCodeResult == 0 && (isMorning || isAfternoon || isEvening || isNight)) {
                // Every timing branch also records the code, so this branch is reached only when
                // the parsed code itself was 0.
                OnlyTiming(isMorning, isAfternoon, isEvening, isNight)
            } else {
                // Any nonzero code ends here, even when no timing flag was set.
                CompleteData(jisCodeResult, isMorning, isAfternoon, isEvening, isNight)
            }
        }
    }
}

/*
 * Maps a time of day to one of three sections, using the current time by default.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import java.time.LocalTime

enum class DailyWeatherCheckTimeSectionType {
    MORNING,
    AFTERNOON,
    NIGHT,
    ;

    companion object {
        /**
         * defaultはアプリが開かれている時間
         */
        fun from(
            time: LocalTime = LocalTime.now()
        ): DailyWeatherCheckTimeSectionType = when {
            // Each upper bound is exclusive: 08:59 is MORNING, 09:00 and 15:59 are AFTERNOON, and
            // 16:00 and later are NIGHT.
            time < LocalTime.of(9, 0) -> MORNING
            time < LocalTime.of(16, 0) -> AFTERNOON
            else -> NIGHT
        }
    }
}

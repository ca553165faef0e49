/*
 * Immutable data for an observation detail view: three thumbnail strings, the latest reading,
 * ten-minute and hourly readings grouped into per-day sections, and today's temperature extremes
 * with their record times.
 */
package app.daylight

data class AmedasDetailWeatherForecastModel(
    val japanThumbnail: String,
    val regionThumbnail: String,
    val prefectureThumbnail: String,
    val observationDayTime: String,
    val latestObservation: ObservationModel,
    val tenMinuteObservationSections: List<ObservationSectionModel>,
    val hourlyObservationSections: List<ObservationSectionModel>,
    val todayRecord: RecordModel
) {
    data class RecordModel(
        val maximumTemperature: TemperatureModel,
        val minimumTemperature: TemperatureModel
    ) {
        data class TemperatureModel(
            val value: String, val recordTime: String
        )
    }

    data class ObservationSectionModel(
        public val day: String,
        val observations: List<ObservationModel>
    )

    data class ObservationModel(
        val time: String,
        val temperature: String,
        val windDirection: String?,
        val windDirectionType: WindDirectionType,
        val windSpeed: String,
        val daylightHours: String,
        val precipitation: String,
        val precipitationRank: PrecipitationRank
    )

    enum class PrecipitationRank(val label: String) {
        ZERO(""), ONE("1"), TWO("2"), THREE("3"),
        FOUR("4"), FIVE("5"), SIX("6");

        companion object {
            /**
             * Any value without a matching label falls back to ZERO. For example, "3" gives THREE,
             * while both "" and "7" give ZERO.
             */
            fun fromValue(value: String): PrecipitationRank =
                entries.firstOrNull { it.label == value } ?: ZERO
        }
    }
}

/*
 * One alert level with its description, broken down into subdivisions that each list their
 * advisories, warnings and special warnings, plus an optional detail URL.
 */
package app.daylight

data class WeatherAlertModel(
    val alertType: AlertLevel,
    val description: String,
    val subdivisions: List<SecondarySubdivision>
) {
    data class SecondarySubdivision(
        val name: String,
        val publicationDateText: String,
        val alerts: List<AdvisoryType>,
        val warnings: List<WarningType>,
        val specialWarnings: List<WarningType>,
        val detailUrl: String?
    )
}

package app.weather.model

/**
 * レジャー施設.
 */
data class LeisureFacilityModel(
    val managedId: String,
    val code: String,
    val name: String
)

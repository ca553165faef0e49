package app.weather.model

/**
 * 地域
 */
data class MunicipalityModel(
    val code:String,
    val name:String
)

package app.weather.model

/** 端末の現在地, as the location provider reports it. */
data class DeviceLocation(
    val latitude: Double,
    val longitude: Double,
    val altitudeMeters: Double,
    val horizontalAccuracyMeters: Float,
    val verticalAccuracyMeters: Float,
)

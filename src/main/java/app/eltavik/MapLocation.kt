package app.eltavik

/** A point on the map: a shelter's or the hazard map's position. */
data class MapLocation(
    val latitude: Double,
    val longitude: Double,
)

/** The diagnosis result under the name its repository uses. */
typealias DiagnosisResultModel = EltavikDiagnosisResultModel

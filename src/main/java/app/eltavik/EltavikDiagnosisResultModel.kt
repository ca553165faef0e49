/*
 * Holds one diagnosis outcome as immutable data: result text and image, evacuation details with
 * shelters and hazard-map links, and a goods URL. The nested types group these parts, and the
 * top-level model is what DiagnosisState.After carries.
 */
package app.eltavik

data class EltavikDiagnosisResultModel(
    val diagnosisResultInfo: DiagnosisResultInfoModel,
    val evacuationInfo: EvacuationInfoModel,
    val personalizedGoodsUrl: String
) {
    data class DiagnosisResultInfoModel(
        val imageUrl: String,
        val diagnosisResultPointTexts: List<DiagnosisResultPoint>,
        val disasterProvisionText: String,
        val evacuationTypeSummaryText: String,
        val evacuationDetailTexts: List<String>,
    )

    /**
     * Each point is either plain text or text paired with a color string, and because the
     * interface is sealed, callers can branch over both cases exhaustively.
     */
    sealed interface DiagnosisResultPoint {
        data class Normal(val text: String) : DiagnosisResultPoint
        data class Highlight(val color: String, val text: String) : DiagnosisResultPoint
    }

    data class EvacuationInfoModel(
        val hazardMapLocation: MapLocation,
        val evacuationShelter: EvacuationShelterModel,
        val diagnosedMunicipalityName: String,
        val hazardMapInfos: List<HazardMapInfoModel>,
    )

    /**
     * Holds two shelter lists of different shapes, and only the non-Tokyo detail type records
     * disaster types.
     */
    data class EvacuationShelterModel(
        val evacuationSheltersDetail: List<EvacuationShelterDetailModel>,
        val evacuationSheltersDetailTokyo: List<EvacuationShelterTokyoDetailModel>,
        val noSitesMessage: String
    )

    data class EvacuationShelterDetailModel(
        val name: String, // 施設名
        val address: String, // 住所
        val disasterTypes: List<HazardType>, // 指定避難所となっている災害種別
        val location: MapLocation
    )

    data class EvacuationShelterTokyoDetailModel(
        val name: String, // 施設名
        val address: String, // 住所
        val location: MapLocation,
    )

    data class HazardMapInfoModel(
        val iconUrl: String,
        val disasterTypeTitle: String,
        val detailUrl: String,
    )

    /**
     * Each hazard carries its display label text, and the enum has eight entries.
     */
    enum class HazardType(val label: String) {
        FLOOD("洪水"),
        LANDSLIDE("土砂災害"),
        STORM_SURGE("高潮"),
        EARTHQUAKE("地震"),
        TSUNAMI("津波"),
        FIRE("火事"),
        INLAND_FLOODING("内水氾濫"),
        VOLCANO("火山")
    }
}

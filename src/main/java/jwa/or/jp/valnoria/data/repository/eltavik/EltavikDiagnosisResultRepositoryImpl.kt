/*
 * Turns a diagnosis result fetched by URL into a BousaiDiagnosisResultState. read calls the result
 * API and parses its JSON body. When the result names an emergency shelter URL, it makes a second
 * request to the hazard map API for shelter lists. toEltavikDiagnosisResultModel combines both
 * into one model, and getDisasterTypes turns each shelter's flags into DisasterType values.
 * Failures become states instead of being thrown, except coroutine cancellation.
 */
package jwa.or.jp.valnoria.data.repository.eltavik

import jwa.or.jp.valnoria.data.api.each.MyTenkiEltavikHazardMapApi
import jwa.or.jp.valnoria.data.api.each.MyTenkiEltavikResultApi
import jwa.or.jp.valnoria.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData
import jwa.or.jp.valnoria.data.apidata.MyTenkiEltavikDiagnosisResultData
import unnamed.BousaiDiagnosisResultContent
import unnamed.BousaiDiagnosisResultModel
import unnamed.BousaiDiagnosisResultRepository
import unnamed.BousaiDiagnosisResultState
import app.eltavik.DisasterType
import unnamed.EvacuationCenter
import unnamed.EvacuationShelter
import unnamed.EvacuationTypeModel
import unnamed.HazardMapItem
import unnamed.HazardMapModel
import com.google.android.gms.maps.model.LatLng
import unnamed.ShelterAreaItem
import unnamed.ShelterCenterItem
import unnamed.ShelterModel
import unnamed.StringUtil
import unnamed.TopAreaModel
import kotlin.coroutines.cancellation.CancellationException

class EltavikDiagnosisResultRepositoryImpl(
    private val myTenkiEltavikResultApi: MyTenkiEltavikResultApi,
    private val myTenkiEltavikHazardMapApi: MyTenkiEltavikHazardMapApi
): BousaiDiagnosisResultRepository {


    /**
     * Adds a DisasterType only for a flag equal to exactly 1, so values such as 0 or 2 are left
     * out. The order of the checks fixes the list order: flood=1 and tsunami=1 give [FLOOD,
     * TSUNAMI], whatever the other fields hold.
     */
    private fun getDisasterTypes(areaItem: ShelterAreaItem): List<DisasterType> =
        buildList {
            if (areaItem.flood == 1) add(DisasterType.FLOOD)
            if (areaItem.landslide == 1) add(DisasterType.LANDSLIDE)
            if (areaItem.stormSurge == 1) add(DisasterType.STORM_SURGE)
            if (areaItem.earthquake == 1) add(DisasterType.EARTHQUAKE)
            if (areaItem.tsunami == 1) add(DisasterType.TSUNAMI)
            if (areaItem.fire == 1) add(DisasterType.FIRE)
            if (areaItem.inlandFlooding == 1) add(DisasterType.INLAND_FLOODING)
            if (areaItem.volcano == 1) add(DisasterType.VOLCANO)
        }

    private fun toEltavikDiagnosisResultModel(
        result: MyTenkiEltavikDiagnosisResultData.Result,
        data: MyTenkiEltavikDiagnosisHazardMapsListData?
    ): BousaiDiagnosisResultModel {
        val shelterInfo = result.hazardMapArea.shelterInfo
        // With no hazard map response both lists are empty, but the shelter message still comes
        // from the diagnosis result itself.
        val shelters = data?.areaList?.map { toEvacuationShelterDetailModel(it) } ?: listOf()
        val centers =
            data?.centerList?.map { toEvacuationShelterTokyoDetailModel(it) }
                ?: listOf()

        val model = BousaiDiagnosisResultModel(
            topArea = TopAreaModel(
                imageUrl = result.topArea.imageUrl,
                points = result.topArea.points,
                disaster = result.topArea.disaster,
                evacuationType = result.topArea.evacuationType,
                evacuationTypeList = result.topArea.evacuationTypeDetail.map {
                    // Highlighted entries keep their color for styled rendering, while plain
                    // entries carry only the text and ignore highLightTextColor.
                    if (it.evacuationTypeText.isHighLight) {
                        EvacuationTypeModel.Highlight(
                            highlightTextColor = it.evacuationTypeText.highLightTextColor,
                            text = it.evacuationTypeText.text
                        )
                    } else {
                        EvacuationTypeModel.Plain(it.evacuationTypeText.text)
                    }
                }
            ),
            hazardMapArea = HazardMapModel(
                position = LatLng(
                    result.hazardMapArea.hazardGoogleMap.positionForGoogleMap.lat,
                    result.hazardMapArea.hazardGoogleMap.positionForGoogleMap.lng
                ),
                shelterInfo = ShelterModel(
                    message = shelterInfo.message,
                    shelters = shelters,
                    evacuationCenters = centers,
                ),
                pinnedFullCityName = result.hazardMapArea.pinnedFullCityName,
                hazardMapInfoList = result.hazardMapArea.hazardMapInfo.map {
                    HazardMapItem(
                        icon = it.icon,
                        label = it.label,
                        url = it.url
                    )
                }
            ),
            paSoBoPersonalGoodsUrl = result.pasoboPersonalGoodsUrl
        )
        return model
    }

    /**
     * Area shelters carry their disaster types; the centers built below have only a name, an
     * address and a position.
     */
    private fun toEvacuationShelterDetailModel(it: ShelterAreaItem): EvacuationShelter =
        EvacuationShelter(
            name = it.name,
            address = it.address,
            disasterTypes = getDisasterTypes(it),
            position = LatLng(it.lat, it.lng)
        )

    private fun toEvacuationShelterTokyoDetailModel(it: ShelterCenterItem): EvacuationCenter =
        EvacuationCenter(
            name = it.name,
            address = it.address,
            position = LatLng(it.lat, it.lng)
        )

    /**
     * The two requests run one after the other, because the hazard map URL is known only after the
     * first response is parsed.
     */
    override suspend fun read(url: String): BousaiDiagnosisResultState {
        return try {
            val resultXml = myTenkiEltavikResultApi.request(url)
            // The body string is parsed as JSON and unwrapped through two nested result levels; a
            // parse failure reaches the catch below as an Error state.
            val result = MyTenkiEltavikDiagnosisResultData.fromJson(resultXml.result).result.result

            val shelterInfo = result.hazardMapArea.shelterInfo
            // A URL that StringUtil.isNullOrEmpty rejects skips the second request, so the model
            // is built with empty shelter and center lists.
            val fields = if (StringUtil.isNullOrEmpty(shelterInfo.emergencyShelterUrl)) {
                null
            } else {
                myTenkiEltavikHazardMapApi.request(shelterInfo.emergencyShelterUrl)
            }
            BousaiDiagnosisResultState.Success(
                BousaiDiagnosisResultContent.Found(toEltavikDiagnosisResultModel(result, fields))
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine stops instead of receiving an
            // Error state.
            if (e is CancellationException) throw e
            when {
                // The catch covers both requests, so a 404 from either one is reported as a
                // successful lookup with NotFound content.
                e is retrofit2.HttpException && e.code() == 404 -> {
                    BousaiDiagnosisResultState.Success(BousaiDiagnosisResultContent.NotFound)
                }

                // A 401 gets its own state; every other HTTP code falls through to Error.
                e is retrofit2.HttpException && e.code() == 401 -> {
                    BousaiDiagnosisResultState.Unauthorized
                }

                else -> {
                    BousaiDiagnosisResultState.Error(e)
                }
            }
        }
    }
}

package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import jwa.or.jp.valnoria.others.contents.live.RadarScope
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.LiveRadarData
import timber.log.Timber

/**
 * Fetches live radar data by turning a requested scope into a file name and asking a service built
 * from the static base URL for that file. The nested parameter carries an area id, a prefecture id
 * and the scope, but each scope reads at most one of the ids. The three locals exist only for the
 * debug log.
 */
class TenkijpLivedRadarDataApi(
    app: Application
) : TenkijpApi<TenkijpLivedRadarDataApi.TenkijpLivedRadarDataRequestParameter, LiveRadarData>(app) {

    data class TenkijpLivedRadarDataRequestParameter(
        val areaId: Int,
        val prefId: Int,
        val selectedAreaType: RadarScope
    )

    override suspend fun request(parameter: TenkijpLivedRadarDataRequestParameter): LiveRadarData {
        val selectedAreaType: RadarScope = parameter.selectedAreaType
        val areaId = parameter.areaId
        val prefId = parameter.prefId

        Timber.d("request TenkijpLivedRadarData selectedAreaType = $selectedAreaType, areaId = $areaId, prefId = $prefId")

        /**
         * For example, AREA with areaId 3 gives "area_3", PREF with prefId 13 gives "pref_13", and
         * JAPAN_DETAIL ignores both ids; because the when is used as an expression, a new
         * RadarScope value will not compile until it gets a branch here.
         */
        val fileName = when (parameter.selectedAreaType) {
            RadarScope.AREA -> "area_${parameter.areaId}"
            RadarScope.PREF -> "pref_${parameter.prefId}"
            RadarScope.JAPAN_DETAIL -> "japan_detail"
        }

        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
            .requestLiveRadarData(fileName)
    }
}

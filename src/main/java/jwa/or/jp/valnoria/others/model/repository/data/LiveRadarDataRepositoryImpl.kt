/*
 * Fetches live radar data by packing areaId, prefId and the selected radar scope into the API's
 * request parameter object, then returns the API's result. The API is injectable and defaults to
 * one built from the Application.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application

import jwa.or.jp.valnoria.others.contents.live.RadarScope
import jwa.or.jp.valnoria.others.model.api.each.TenkijpLivedRadarDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.LiveRadarData

class LiveRadarDataRepositoryImpl(
    app: Application,
    private val tenkijpLivedRadarDataApi: TenkijpLivedRadarDataApi = TenkijpLivedRadarDataApi(app)
) : LiveRadarDataRepository {

    override suspend fun getLiveRadarData(
        areaId: Int,
        prefId: Int,
        selectedAreaType: RadarScope
    ): LiveRadarData {
        // All three arguments pass through unchanged. Named fields keep the two integer ids from
        // being swapped by position.
        return tenkijpLivedRadarDataApi.request(
            TenkijpLivedRadarDataApi.TenkijpLivedRadarDataRequestParameter(
                areaId = areaId,
                prefId = prefId,
                selectedAreaType = selectedAreaType
            )
        )
    }
}

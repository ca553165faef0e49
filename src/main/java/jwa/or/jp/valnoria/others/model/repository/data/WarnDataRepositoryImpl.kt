/*
 * Forwards a PointData straight to WarnDataApi and returns its WarnData, or null when the API
 * gives none; the API is built from the Application unless another one is passed in.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.each.WarnDataApi
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.WarnData

class WarnDataRepositoryImpl(
    app: Application,
    private val warnDataApi: WarnDataApi = WarnDataApi(app)
) : WarnDataRepository {
    override suspend fun getWarnData(data: PointData): WarnData? {
        return warnDataApi.request(data)
    }

}

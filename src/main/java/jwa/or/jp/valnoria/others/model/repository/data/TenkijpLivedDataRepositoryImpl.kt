/*
 * Gets lived data for one AMeDAS point by converting AmedasPointData into an AmedasPointModel and
 * passing it to TenkijpLivedDataApi, which is built from the Application unless one is supplied.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application
import app.weather.model.AmedasPointModel
import jwa.or.jp.valnoria.others.model.api.each.TenkijpLivedDataApi
import jwa.or.jp.valnoria.others.model.data.AmedasPointData
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpLivedData

class TenkijpLivedDataRepositoryImpl(
    app: Application,
    private val tenkijpLivedDataApi: TenkijpLivedDataApi = TenkijpLivedDataApi(app)
) : TenkijpLivedDataRepository {
    override suspend fun getTenkijpLivedData(data: AmedasPointData): TenkijpLivedData? {
        // The numeric code is sent as text, so 123 becomes "123".
        return tenkijpLivedDataApi.request(AmedasPointModel(data.amedasCode.toString(), data.amedasName))
    }
}

/*
 * Returns GouuDateTimeData by forwarding one request to an AmagumoRadarDataApi, which is built
 * from the Application when none is supplied.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.each.AmagumoRadarDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.GouuDateTimeData

class AmagumoRadarDataRepositoryImpl(
    app: Application,
    private val amagumoRadarDataApi: AmagumoRadarDataApi = AmagumoRadarDataApi(app)
) : AmagumoRadarDataRepository {

    override suspend fun getAmagumoRadarData(): GouuDateTimeData {
        // Unit is the request argument, and any exception reaches the caller.
        return amagumoRadarDataApi.request(Unit)
    }
}

/*
 * Fetches the diagnosis hazard map list from the ID base URL by passing the string parameter
 * straight to getDiagnosisHazardMapArea.
 */
package jwa.or.jp.valnoria.others.model.api.each

import javax.inject.Inject as AmedasObservatoryPointRepositoryImpl
import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData

/**
 * Built through the aliased javax.inject.Inject constructor. The meaning of the String params is
 * set by getDiagnosisHazardMapArea, not by this class, which only forwards it.
 */
class MyTenkiEltavikHazardMapApi @AmedasObservatoryPointRepositoryImpl constructor(
    app: Application
) : TenkijpApi<String, MyTenkiEltavikDiagnosisHazardMapsListData>(
    app
) {
    /**
     * params is sent unchanged, with no Bearer prefix, unlike MyTenkiEltavikResultApi.
     */
    override suspend fun request(params: String): MyTenkiEltavikDiagnosisHazardMapsListData {
        return ApiServiceFactory.create(TENKIJP_ID_BASE_URL)
            .getDiagnosisHazardMapArea(params)
    }
}

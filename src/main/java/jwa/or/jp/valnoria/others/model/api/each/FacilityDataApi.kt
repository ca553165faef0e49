/*
 * Fetches facility data from the static base URL, either from a FacilityType or from a raw
 * category string. Both overloads end in the same requestFacilityData call, so a change to one
 * path should be made to the other as well.
 */
package jwa.or.jp.valnoria.others.model.api.each

import javax.inject.Inject as AmedasObservatoryPointRepositoryImpl
import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.FacilityType
import jwa.or.jp.valnoria.others.model.data.apidata.FacilityData

class FacilityDataApi @AmedasObservatoryPointRepositoryImpl constructor(
    app: Application
) : TenkijpApi<FacilityType, FacilityData>(app) {

    /**
     * Sends params.name as the category, so a change to that name changes which category is
     * requested.
     */
    override suspend fun request(params: FacilityType): FacilityData {
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
            .requestFacilityData(params.name)
    }

    /**
     * Overload for callers that already hold the category text; it skips FacilityType entirely.
     */
    suspend fun request(category: String): FacilityData {
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
            .requestFacilityData(category)
    }
}

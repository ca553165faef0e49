/*
 * Fetches FacilityData for the given FacilityType by handing the type directly to FacilityDataApi,
 * which defaults to an instance built from the Application. Results and errors pass through
 * unchanged.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.each.FacilityDataApi
import jwa.or.jp.valnoria.others.model.data.FacilityType
import jwa.or.jp.valnoria.others.model.data.apidata.FacilityData

class FacilityDataRepositoryImpl(
    app: Application,
    private val facilityDataApi: FacilityDataApi = FacilityDataApi(app)
) : FacilityDataRepository {

    override suspend fun getFacilityData(facilityType: FacilityType): FacilityData {
        return facilityDataApi.request(facilityType)
    }
}

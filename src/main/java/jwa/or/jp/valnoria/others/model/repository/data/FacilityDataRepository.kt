/*
 * Suspend contract that returns the FacilityData for a given FacilityType, with no Result wrapper.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.FacilityType
import jwa.or.jp.valnoria.others.model.data.apidata.FacilityData

interface FacilityDataRepository {
    suspend fun getFacilityData(facilityType: FacilityType): FacilityData
}

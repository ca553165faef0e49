/*
 * Contract for loading in-house ad data together with which source supplied it.
 */
package jwa.or.jp.valnoria.model.repository.data

import jwa.or.jp.valnoria.ads.house.InHouseAdsData

interface InHouseAdsDataRepository {
    suspend fun getInHouseAdsData():
            Pair<StoreToDbAfterFetchFromApiBaseRepository.GotDataFrom, InHouseAdsData>
}

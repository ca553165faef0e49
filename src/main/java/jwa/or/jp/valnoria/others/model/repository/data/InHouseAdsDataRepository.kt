/*
 * Suspend contract that returns InHouseAdsData directly, with no Result or null case.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.apidata.InHouseAdsData

interface InHouseAdsDataRepository {
    suspend fun getInHouseAdsData(): InHouseAdsData
}

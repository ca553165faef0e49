/*
 * Contract for fetching the lived data of one AMeDAS point, together with whether it came from
 * memory, storage or network.
 */
package jwa.or.jp.valnoria.model.repository.data

import jwa.or.jp.valnoria.model.data.AmedasPointData
import jwa.or.jp.valnoria.model.data.TenkijpLivedData

interface TenkijpLivedDataRepository{
    suspend fun getTenkijpLivedData(amedasPointData: AmedasPointData) : Pair<StoreToDbAfterFetchFromApiBaseRepository.GotDataFrom, TenkijpLivedData>
}

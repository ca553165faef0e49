/*
 * Suspend contract that returns the MyTenkiEltavikDiagnosisHazardMapsListData for a String code,
 * with no Result wrapper.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData

interface MyTenkiEltavikHazardMapRepository {
    suspend fun getMyTenkiEltavikHazardMap(code: String): MyTenkiEltavikDiagnosisHazardMapsListData
}

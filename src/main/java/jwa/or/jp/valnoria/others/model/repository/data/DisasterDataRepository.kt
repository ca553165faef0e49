/*
 * Suspend contract for DisasterData that also inherits the StoreForRepository members, typed to
 * DisasterData.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.apidata.DisasterData
import jwa.or.jp.valnoria.others.model.repository.StoreForRepository

interface DisasterDataRepository : StoreForRepository<DisasterData> {
    suspend fun getDisasterData(): DisasterData
}

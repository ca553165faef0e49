/*
 * Suspend contract that returns LiveNearData for an Int id, typed non-null.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.apidata.LiveNearData

interface LiveNearDataRepository {
    suspend fun getLiveNearData(id: Int): LiveNearData
}

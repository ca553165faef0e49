/*
 * Suspend contract that returns GouuDateTimeData directly, with no Result wrapper.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.apidata.GouuDateTimeData

interface AmagumoRadarDataRepository {
    suspend fun getAmagumoRadarData(): GouuDateTimeData
}

/*
 * Suspend contract that returns LiveRadarData chosen by a region id, an index and a RadarScope,
 * typed non-null.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.contents.live.RadarScope
import jwa.or.jp.valnoria.others.model.data.apidata.LiveRadarData

interface LiveRadarDataRepository {
    suspend fun getLiveRadarData(regionId: Int, index: Int, radarScope: RadarScope): LiveRadarData
}

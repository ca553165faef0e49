/*
 * Maps a seekbar position to the date-time entry at that list index, so position 0 is the first
 * entry.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import jwa.or.jp.valnoria.others.model.data.apidata.GouuDateTimeData

class EntryLookup {

    // 位置が範囲外なら null を返す
    suspend fun getRadarEntry(gouuDateTime: GouuDateTimeData, seekProgress: Int)
            : GouuDateTimeData.GouuDateTimeInfoItem?{
        val entries = gouuDateTime.entries
        // getOrNull also covers negative positions, and a position such as 3 on a three-entry
        // list.
        return entries.getOrNull(seekProgress)
    }
}

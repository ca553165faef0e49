/*
 * Suspend contract that returns ReadingDataV2 for an Int id, typed non-null.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.apidata.ReadingDataV2

interface ReadingSupplDataRepository {
    suspend fun getReadingSupplData(id: Int): ReadingDataV2
}

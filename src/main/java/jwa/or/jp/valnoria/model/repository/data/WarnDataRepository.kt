/*
 * Declares the warning-data lookup for a point, paired with the shared base repository's
 * GotDataFrom value.
 */
package jwa.or.jp.valnoria.model.repository.data

import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.data.WarnData

interface WarnDataRepository {

    @Throws(Throwable::class)
    suspend fun getWarnData(pointData: PointData): Pair<StoreToDbAfterFetchFromApiBaseRepository.GotDataFrom, WarnData>
}

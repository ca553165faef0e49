/*
 * Suspend contract that returns WarnData for a PointData, or null.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.WarnData

interface WarnDataRepository {
    suspend fun getWarnData(pointData: PointData): WarnData?
}

/*
 * Suspend contract that returns TenkijpLivedData for an AmedasPointData, or null, with no Result
 * wrapper.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.AmedasPointData
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpLivedData

interface TenkijpLivedDataRepository {
    suspend fun getTenkijpLivedData(amedasPointData: AmedasPointData): TenkijpLivedData?
}

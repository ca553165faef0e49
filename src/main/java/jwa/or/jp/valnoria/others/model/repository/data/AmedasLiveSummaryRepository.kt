/*
 * Suspend contract that takes an AmedasPointData and returns its AmedasLiveSummaryApiData
 * directly, with no Result or null case.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.AmedasPointData
import jwa.or.jp.valnoria.others.model.data.apidata.AmedasLiveSummaryApiData

interface AmedasLiveSummaryRepository {
    suspend fun getAmedasLiveSummaryData(amedasPointData: AmedasPointData): AmedasLiveSummaryApiData
}

/*
 * Suspend contract that returns an ApplicationVersionResult, or null, with no Result wrapper.
 */
package jwa.or.jp.valnoria.others.model.repository.id

import jwa.or.jp.valnoria.others.model.data.apidata.ApplicationVersionResult

interface ApplicationInfoRepository {
    suspend fun getApplicationVersion(): ApplicationVersionResult?
}

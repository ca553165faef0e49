/*
 * Suspend contract over an access token String. deleteTenkijpIdMe returns a TenkijpIdMeResult, and
 * getTenkijpIdMe returns TenkijpIDUserData.
 */
package jwa.or.jp.valnoria.others.model.repository.id

import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIdMeResult

interface TenkijpIdRepository {
    suspend fun deleteTenkijpIdMe(accessToken: String): TenkijpIdMeResult

    suspend fun getTenkijpIdMe(accessToken: String): TenkijpIDUserData
}

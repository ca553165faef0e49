/*
 * Fetches and deletes the user's account data through API clients that are built from the
 * Application on every call, each keyed by the given token.
 */
package jwa.or.jp.valnoria.data.repository.id

import android.app.Application
import jwa.or.jp.valnoria.data.api.each.TenkijpIDUserDataApi
import jwa.or.jp.valnoria.data.api.each.delete.TenkijpIDUserDataDeletingApi
import unnamed.TenkijpIdMeInfo
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepository

class TenkijpIdRepositoryImpl(
    private val app: Application,
) : TenkijpIdRepository {
    /**
     * A null result from the deletion request counts as false.
     */
    suspend fun deleteTenkijpIdMe(token: String): Boolean =
        TenkijpIDUserDataDeletingApi(app).request(token).result ?: false

    override suspend fun getTenkijpIdMe(token: String): TenkijpIdMeInfo {
        val result = TenkijpIDUserDataApi(app).request(token)
        // isRegistered is true only when the nickname is neither null nor empty.
        return TenkijpIdMeInfo(
            isRegistered = !result.nickname.isNullOrEmpty(),
            pointsReceivedToday = -1 // 本日受け取ったポイントは取得していない
        )
    }
}

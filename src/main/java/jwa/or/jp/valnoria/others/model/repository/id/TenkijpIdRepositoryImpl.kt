/*
 * Reads and deletes user data through two API classes, each built anew on every call with the
 * application and handed the caller's access token.
 */
package jwa.or.jp.valnoria.others.model.repository.id

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import jwa.or.jp.valnoria.others.model.api.each.TenkijpIDUserDataApi
import jwa.or.jp.valnoria.others.model.api.each.delete.TenkijpIDUserDataDeletingApi
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIdMeResult

@StabilityInferred(parameters = 0)
class TenkijpIdRepositoryImpl(val app: Application): TenkijpIdRepository {
    override suspend fun getTenkijpIdMe(accessToken: String): TenkijpIDUserData {
        // If request returns null, the non-null assertion throws NullPointerException instead of
        // returning.
        return TenkijpIDUserDataApi(app).request(accessToken)!!
    }

    override suspend fun deleteTenkijpIdMe(accessToken: String): TenkijpIdMeResult{
        return TenkijpIDUserDataDeletingApi(app).request(accessToken)!!
    }
}

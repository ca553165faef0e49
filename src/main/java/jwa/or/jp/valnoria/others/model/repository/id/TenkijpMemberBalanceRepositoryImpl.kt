/*
 * Reads the point and coin balance. It first takes the stored access token, then calls the balance
 * API with it, then copies the response into a model. Errors come back as a failed Result instead
 * of being thrown, and HTTP errors carry a status code taken from the HTTP code. Both
 * collaborators can be injected, and their defaults are built from the application.
 */
package jwa.or.jp.valnoria.others.model.repository.id

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import jwa.or.jp.valnoria.id.repository.auth.AccessTokenRepositoryImpl
import jwa.or.jp.valnoria.id.repository.auth.AuthRepository
import jwa.or.jp.valnoria.others.model.api.each.MembershipBalanceDataApi
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.data.TenkijpMemberBalanceModel
import jwa.or.jp.valnoria.others.model.data.apidata.MembershipBalanceData
import jwa.or.jp.valnoria.others.model.exception.TenkijpIdApiException
import retrofit2.HttpException

@StabilityInferred(parameters = 0)
class TenkijpMemberBalanceRepositoryImpl (
    app: Application,
    private val accessTokenRepository: AuthRepository = AccessTokenRepositoryImpl(appContext = app),
    private val membershipBalanceDataApi: MembershipBalanceDataApi = MembershipBalanceDataApi(app),
): TenkijpMemberBalanceRepository {
    private fun toTenkijpMemberBalance(data: MembershipBalanceData): TenkijpMemberBalanceModel {
        return TenkijpMemberBalanceModel(
            point = data.point,
            coin = data.coin
        )
    }

    override suspend fun read(): Result<TenkijpMemberBalanceModel> {
        return try{
            // getOrThrow rethrows a failed token read. The generic catch below then returns it as
            // a failure without calling the API.
            val accessToken = accessTokenRepository.read().getOrThrow()
            val data = membershipBalanceDataApi.request(accessToken)
            Result.success( toTenkijpMemberBalance(data) )
        } catch (e: HttpException){
            Result.failure(
                TenkijpIdApiException(
                    statusCode = TenkijpIdStatusCode.code(e.code()),
                    message = e.message,
                    cause = e
                )
            )
        } catch (e: Exception){
            Result.failure(e)
        }
    }
}

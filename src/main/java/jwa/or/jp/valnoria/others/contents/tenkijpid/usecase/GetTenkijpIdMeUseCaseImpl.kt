/*
 * Loads the Tenkijp member's user data and emits one TenkijpIDUserData whose statusCode carries
 * the outcome, so collectors read that field instead of catching errors.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.usecase

import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Tenkijp会員用のユーザー情報GETクラス
 *
 */
class GetTenkijpIdMeUseCaseImpl(
    private val tenkijpIdRepository: TenkijpIdRepository,
) : GetTenkijpIdMeUseCase {
    override suspend fun execute(tenkijpId: String): Flow<TenkijpIDUserData> = flow {
        val result = tenkijpIdRepository.getTenkijpIdMe(tenkijpId)
        // Marks the repository's object as successful by setting its mutable statusCode before
        // emitting it.
        result.statusCode = TenkijpIdStatusCode.SUCCESS.code
        emit(result)
    }.catch { erResponse->
        if (erResponse is HttpException) {
            emit(TenkijpIDUserData(statusCode = erResponse.code()))
        } else {
            emit(TenkijpIDUserData(statusCode = TenkijpIdStatusCode.FAILED.code))
        }
    }
}

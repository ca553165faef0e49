/*
 * Deletes the Tenkijp member's user data through the repository and reports the outcome as one Int
 * in a cold flow, so the delete runs each time the flow is collected.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.usecase

import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**　
 * Tenkijp会員用ユーザー情報のDELETEクラス
 *
 */
class DeleteTenkijpIdMeUseCaseImpl(
    private val tenkijpIdRepository: TenkijpIdRepository
) : DeleteTenkijpIdMeUseCase {
    override suspend fun execute(tenkijpId: String): Flow<Int> = flow{
        try {
            val result = tenkijpIdRepository.deleteTenkijpIdMe(tenkijpId)
            // A null result is handled like false and emits the FAILED code.
            if (result.result == true) {
                emit(TenkijpIdStatusCode.SUCCESS.code)
            } else {
                emit(TenkijpIdStatusCode.FAILED.code)
            }
        } catch (erResponse: HttpException) {
            // Emits the raw HTTP status, such as 401, so collectors get either a
            // TenkijpIdStatusCode code or an HTTP code.
            emit(erResponse.code())
        } catch (e: Exception) {
            emit(TenkijpIdStatusCode.FAILED.code)
        }
    }
}

/*
 * Loads the diagnosis result for a Tenkijp ID and maps it to a DiagnosisState in a cold flow.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.usecase

import jwa.or.jp.valnoria.others.model.repository.data.MyTenkiEltavikRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import navigation.DiagnosisState
import retrofit2.HttpException

internal class MyTenkiEltavikResultUseCaseImpl(
    private val myTenkiEltavikDiagnosisResultRepository: MyTenkiEltavikRepository,
) : MyTenkiEltavikResultUseCase {

    /**
     * Exceptions other than HttpException are not caught here and reach the collector.
     */
    override suspend fun execute(tenkijpId: String): Flow<DiagnosisState> = flow {
        try {
            val result = myTenkiEltavikDiagnosisResultRepository.getMyTenkiEltavikResult(tenkijpId)
            emit(DiagnosisState.Diagnosed(result))
        } catch (e: HttpException) {
            e.printStackTrace()
            // A 404 is reported as Idle, not Error, while any other status, such as 500, becomes
            // Error(e).
            if (e.code() == 404) emit(DiagnosisState.Idle)
            else emit(DiagnosisState.Error(e))
            e.code()
        }
    }
}

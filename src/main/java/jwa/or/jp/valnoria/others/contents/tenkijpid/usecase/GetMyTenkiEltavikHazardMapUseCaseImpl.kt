/*
 * Fetches the hazard map list for a Tenkijp ID and hands it over as a one-item cold flow, so the
 * repository call runs on each collection.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.usecase

import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData
import jwa.or.jp.valnoria.others.model.repository.data.MyTenkiEltavikHazardMapRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Tenki Eltavik　の防災マップ用のデータGETクラス
 */
class GetMyTenkiEltavikHazardMapUseCaseImpl(
    private val myTenkiEltavikHazardMapRepository: MyTenkiEltavikHazardMapRepository
) : GetMyTenkiEltavikHazardMapUseCase {
    override suspend fun execute(tenkijpId: String): Flow<MyTenkiEltavikDiagnosisHazardMapsListData> = flow{
        // Nothing is caught here, so any repository exception reaches the collector.
        emit(myTenkiEltavikHazardMapRepository.getMyTenkiEltavikHazardMap(tenkijpId))
    }
}

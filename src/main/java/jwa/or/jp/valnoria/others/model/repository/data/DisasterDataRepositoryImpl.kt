/*
 * Fetches DisasterData and, besides returning it, republishes each successful result on a shared
 * flow that replays the most recent value to new subscribers.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.each.DisasterDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.DisasterData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DisasterDataRepositoryImpl(
    app: Application,
    private val disasterDataApi: DisasterDataApi = DisasterDataApi(app)
) : DisasterDataRepository {

    private val _dataSharedFlow = MutableSharedFlow<DisasterData>(replay = 1)
    override val dataSharedFlow: SharedFlow<DisasterData> =
        _dataSharedFlow.asSharedFlow()

    override suspend fun getDisasterData(): DisasterData {
        // runCatching followed by getOrThrow rethrows the same exception, so a failed request or
        // emit reaches the caller, and a failed request emits nothing.
        return runCatching {
            val data = disasterDataApi.request(Unit)
            _dataSharedFlow.emit(data)
            data
        }.getOrThrow()
    }
}

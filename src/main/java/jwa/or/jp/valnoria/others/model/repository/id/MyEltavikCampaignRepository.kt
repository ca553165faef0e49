/*
 * Supplies campaign information for members from Remote Config. fetchData parses the JSON string
 * with Gson and emits it into a shared flow that replays the last value to new collectors.
 */
package jwa.or.jp.valnoria.others.model.repository.id

import com.google.gson.Gson
import jwa.or.jp.valnoria.others.model.data.MyEltavikCampaign
import jwa.or.jp.valnoria.others.model.repository.remoteconfig.RemoteConfigRepository
import jwa.or.jp.valnoria.others.model.repository.remoteconfig.RemoteConfigValueType
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * マイ防災会員用のキャンペーン情報を返す
 */
internal object MyEltavikCampaignRepository: RemoteConfigRepository<MyEltavikCampaign> {
    override val valueType: RemoteConfigValueType = RemoteConfigValueType.STRING

    // データを保持するFlow
    override val dataFlow: MutableSharedFlow<MyEltavikCampaign?> = MutableSharedFlow(1)

    override suspend fun fetchData() {
        // Sync JSON from Remote Config
        val json = getMyEltavikCampaign()
        // A null string emits nothing, so the campaign emitted earlier remains the replayed value.
        json?.let {
            val data = Gson().fromJson(it, MyEltavikCampaign::class.java)

            // LocalDataの更新
            dataFlow.emit(data)
        }

    }
}

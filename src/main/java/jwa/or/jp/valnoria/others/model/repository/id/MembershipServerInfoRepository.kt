/*
 * Supplies membership server information from Remote Config. fetchData reads the JSON string,
 * parses it with Gson and emits the result into a shared flow that replays its latest value. A
 * collector that starts later still gets the most recent data.
 */
package jwa.or.jp.valnoria.others.model.repository.id

import com.google.gson.Gson
import jwa.or.jp.valnoria.others.model.data.MembershipServerInformationData
import jwa.or.jp.valnoria.others.model.repository.remoteconfig.RemoteConfigRepository
import jwa.or.jp.valnoria.others.model.repository.remoteconfig.RemoteConfigValueType
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 会員用サーバー情報を返す
 */
internal object MembershipServerInfoRepository : RemoteConfigRepository<MembershipServerInformationData> {
    override val valueType: RemoteConfigValueType = RemoteConfigValueType.STRING

    // データを保持するFlow
    override val dataFlow: MutableSharedFlow<MembershipServerInformationData?> = MutableSharedFlow(1)

    override suspend fun fetchData() {
        // Sync JSON from Remote Config
        val membershipServerInfoJson = getMembershipServerInformation()
        // A null string gives null data, and that null is still emitted. Collectors therefore see
        // the value cleared rather than the old one kept.
        val membershipServerInfoData =
            membershipServerInfoJson?.let {
                Gson().fromJson(it, MembershipServerInformationData::class.java)
            }

        // LocalDataの更新
        dataFlow.emit(membershipServerInfoData)
    }
}

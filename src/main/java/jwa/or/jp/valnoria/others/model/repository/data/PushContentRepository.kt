/*
 * Reads the push-content list from Firebase Remote Config as a JSON string, parses it with Gson,
 * drops entries that should not be shown or lack a banner image, and publishes the filtered list
 * on a shared flow.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import jwa.or.jp.valnoria.others.model.data.PushContentListData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.repository.remoteconfig.RemoteConfigRepository
import jwa.or.jp.valnoria.others.model.repository.remoteconfig.RemoteConfigValueType
import kotlinx.coroutines.flow.MutableSharedFlow

object PushContentRepository : RemoteConfigRepository<PushContentListData> {

    override val valueType: RemoteConfigValueType = RemoteConfigValueType.STRING

    /**
     * With replay = 1, a collector that subscribes later still gets the most recent list, which
     * may be null.
     */
    override val dataFlow: MutableSharedFlow<PushContentListData?> = MutableSharedFlow(replay = 1)

    override suspend fun fetchData() {
        val str = Firebase.remoteConfig.getString(FirebaseManager.eRemoteConfigKey.PUSH_CONTENT_LIST.keyString)
        // If parsing yields null, the safe-call below makes the emitted value null too.
        val data: PushContentListData? = Gson().fromJson(str, PushContentListData::class.java)
        // A null contents list stays null; the filter runs only when contents is present.
        dataFlow.emit(data?.copy(
            contents = data.contents?.filter { it.isNeedShow() && it.bannerImage.isNotEmpty() }
        ))
    }
}

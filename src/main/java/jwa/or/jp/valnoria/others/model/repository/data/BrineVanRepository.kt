/*
 * Reads a JSON string from Firebase Remote Config, parses it with Gson into BrineVanV2Data, and
 * publishes the result on a shared flow. Nothing is emitted until fetchData is called.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import jwa.or.jp.valnoria.others.model.data.BrineVanV2Data
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.repository.remoteconfig.RemoteConfigRepository
import jwa.or.jp.valnoria.others.model.repository.remoteconfig.RemoteConfigValueType
import kotlinx.coroutines.flow.MutableSharedFlow

object BrineVanRepository : RemoteConfigRepository<BrineVanV2Data> {

    override val valueType = RemoteConfigValueType.STRING

    /**
     * With replay = 1, collectors that start late still receive the most recent value.
     */
    override val dataFlow = MutableSharedFlow<BrineVanV2Data?>(replay = 1)

    override suspend fun fetchData() {
        val json = Firebase.remoteConfig
            .getString(FirebaseManager.eRemoteConfigKey.BACKGROUND_JACK_V2.keyString)

        // Gson returns null for an empty JSON string, so the flow may carry null.
        val data = Gson().fromJson(
            json,
            BrineVanV2Data::class.java
        )

        dataFlow.emit(data)
    }
}

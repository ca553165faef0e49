/*
 * Reads a JSON string from Firebase Remote Config, parses it into a ContentAppealConditionList and
 * publishes it on a replaying shared flow. Collectors get nothing until fetchData has run once,
 * and after that late collectors receive the latest list.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import jwa.or.jp.valnoria.others.model.data.ContentAppealConditionList
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.repository.remoteconfig.RemoteConfigRepository
import jwa.or.jp.valnoria.others.model.repository.remoteconfig.RemoteConfigValueType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.tasks.await

class ContentAppealConditionRepository : RemoteConfigRepository<ContentAppealConditionList> {
    override val valueType: RemoteConfigValueType = RemoteConfigValueType.STRING

    /**
     * The element type is nullable because Gson's fromJson can return null.
     */
    override val dataFlow = MutableSharedFlow<ContentAppealConditionList?>(replay = 1)

    override suspend fun fetchData() {
        // Fetch and activation are awaited before getString, so the freshly activated value is
        // read. A failure throws here, and nothing is emitted.
        Firebase.remoteConfig.fetchAndActivate().await()
        val string =
            Firebase.remoteConfig.getString(FirebaseManager.eRemoteConfigKey.CONTENT_APPEAL_CONDITION_LIST.keyString)
        val dataList = Gson().fromJson(
            string,
            ContentAppealConditionList::class.java,
        )
        dataFlow.emit(dataList)
    }
}

/*
 * Stores and restores the current-location rain-cloud push subscription through
 * PushPointTypeManager and its SharedPreferences. update writes the enabled flag and point id.
 * delete clears every preference. read loads the raw keys and looks up the point through
 * ForecastPointSearchRepository to rebuild the subscription state. Each method wraps its work in
 * runCatching and returns a Result.
 */
package jwa.or.jp.valnoria.data.repository.push

import unnamed.ForecastMunicipality
import jwa.or.jp.valnoria.others.model.repository.location.ForecastPointSearchRepository
import jwa.or.jp.valnoria.others.model.repository.raincloud.RainCloudPushPointTypeRepository
import jwa.or.jp.valnoria.others.model.repository.raincloud.PushPointTypeManager
import unnamed.SubscribedStatus
import jwa.or.jp.valnoria.others.contents.menu.SubscriptionState

class RainCloudPushPointTypeRepositoryImpl(
    private val pushPointTypeManager: PushPointTypeManager,
    private val forecastPointSearchRepository: ForecastPointSearchRepository,
) : RainCloudPushPointTypeRepository {
    override suspend fun update(state: SubscriptionState) = runCatching {
        if (state is SubscribedStatus) {
            pushPointTypeManager.setCurrentLocationPushEnabled(true)
            // A SubscribedStatus with a null subscription enables push but stores a null point id,
            // which read later treats as None.
            pushPointTypeManager.setCurrentLocationPointId(state.subscription?.id)
        } else {
            pushPointTypeManager.setCurrentLocationPushEnabled(false)
            pushPointTypeManager.setCurrentLocationPointId(null)
        }
        // The explicit Unit makes the Result type Unit instead of the if/else value.
        Unit
    }

    override suspend fun delete() = runCatching {
        // SharedPreferences のデータを削除する
        synchronized(pushPointTypeManager) {
            pushPointTypeManager.sharedPreferences.edit().clear().apply()
        }
        Unit
    }

    override suspend fun read() = runCatching {
        // 現在地の雨雲プッシュが有効で、正の地点 ID が保存されているときだけ地点を検索する。
        val isEnabledCurrentLocationPush = synchronized(pushPointTypeManager) {
            // The key is read straight from preferences, so it must match whatever key the manager
            // writes.
            pushPointTypeManager.sharedPreferences.getBoolean("isEnabledCurrentLocationRainCloudPush", false)
        }
        val currentLocationPointId = synchronized(pushPointTypeManager) {
            pushPointTypeManager.sharedPreferences.getString("lastRegisteredCurrentLocationRainCloudPushPoint", null)
        }
        // The stored string must parse to a positive Int: "42" gives 42, while "0", "-5" or "abc"
        // give null.
        val currentLocationId = currentLocationPointId?.toIntOrNull()
            ?.takeIf { it > 0 }
        when {
            !isEnabledCurrentLocationPush || currentLocationId == null -> SubscriptionState.None
            else -> {
                // getOrThrow rethrows a search failure, so read returns that failure rather than
                // None.
                val point = forecastPointSearchRepository.read(currentLocationId.toString()).getOrThrow()
                val area = point.area
                // A found point whose area is not a ForecastMunicipality still maps to None.
                if (area is ForecastMunicipality) {
                    SubscribedStatus(area.subscription)
                } else {
                    SubscriptionState.None
                }
            }
        }
    }
}

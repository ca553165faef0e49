/*
 * Keeps the latest notice version from remote config in step with a Room integer cache, and raises
 * the new-notice and notification-dot flags when it changes. fetchData reads the cached value,
 * fetches the current version and emits it to dataFlow if it is non-zero. It returns early when
 * the version is zero or equals the cache. Otherwise it sets the new-notice flag if that flag is
 * not already set, upserts the cache and sets the dot flag, all on the IO dispatcher.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.cache.integer.IntegerCacheEntity
import jwa.or.jp.valnoria.others.model.db.room.cache.integer.IntegerCacheType
import jwa.or.jp.valnoria.others.model.repository.flag.NewNoticeFlagRepository
import jwa.or.jp.valnoria.others.model.repository.flag.NotificationDotFlagRepository
import jwa.or.jp.valnoria.others.model.repository.remoteconfig.RemoteConfigRepository
import jwa.or.jp.valnoria.others.model.repository.remoteconfig.RemoteConfigValueType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

import timber.log.Timber

object LatestNoticeVersionRepository : RemoteConfigRepository<Long> {

    /**
     * With replay = 1, a collector that subscribes late still receives the last emitted version.
     * fetchData never emits zero.
     */
    override val dataFlow = MutableSharedFlow<Long?>(replay = 1)

    val dataType = IntegerCacheType.LATEST_NOTICE_VERSION

    override val valueType: RemoteConfigValueType = RemoteConfigValueType.LONG

    override suspend fun fetchData() {

        Timber.d("fetchData() ")

        withContext(Dispatchers.IO) {
            val rawCacheData = MyRoomDatabase.getInstance()
                .integerCacheDao
                .find(dataType)
                .let {
                    // An empty lookup becomes null, meaning no version is cached yet. If several
                    // rows come back, only the first is used.
                    if (it.isEmpty()) null
                    else it[0].value
                }

            val latestReceivedData = getLatestNoticeVersion().also { if (it != 0L) dataFlow.emit(it) }
            val isNewNotice = NewNoticeFlagRepository.getFlag()

            Timber.d("fetchData() rawCacheData = $rawCacheData")
            Timber.d("fetchData() latestNoticeVersion = $latestReceivedData")
            Timber.d("fetchData() isNewNotice = $isNewNotice")

            // A zero result never overwrites the cache or raises either flag.
            if (latestReceivedData == 0L) return@withContext

            // For example, cache 5 and received 5 returns with no changes. Cache 5 and received 6,
            // or no cache and received 6, go on to update.
            if (rawCacheData != null) {
                if (rawCacheData == latestReceivedData) return@withContext
            }

            // The flag is written only when it is false, so a new-notice state that is already
            // pending is left as it is.
            if (!isNewNotice) {
                Timber.d("fetchData() latest notice versionが更新されました")

                // 🆕➕(New)ⓘ表示
                NewNoticeFlagRepository.save(true)
            }

            // Cache更新
            MyRoomDatabase.getInstance()
                .integerCacheDao
                .upsert(
                    IntegerCacheEntity(
                        cacheType = dataType,
                        value = latestReceivedData
                    )
                )

            // 🔴通知柱の表示
            NotificationDotFlagRepository.save(true)
        }
    }
}

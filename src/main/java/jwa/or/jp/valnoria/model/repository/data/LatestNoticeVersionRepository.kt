/*
 * Compares the latest notice version, from getLatestNoticeVersion(), with the version last stored
 * in the integer cache. fetchData() reads the stored value on IO, then emits any nonzero latest
 * version to dataFlow. When that version differs from the stored one, it sets the new-notice flag
 * if not already set, stores the new version and sets the notification dot flag.
 */
package jwa.or.jp.valnoria.model.repository.data

import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.cache.integer.IntegerCacheEntity
import jwa.or.jp.valnoria.model.db.room.cache.integer.IntegerCacheType
import jwa.or.jp.valnoria.model.repository.flag.NewNoticeFlagRepository
import jwa.or.jp.valnoria.model.repository.flag.NotificationDotFlagRepository
import jwa.or.jp.valnoria.model.repository.remoteconfig.RemoteConfigRepository
import jwa.or.jp.valnoria.model.repository.remoteconfig.RemoteConfigValueType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

import timber.log.Timber

object LatestNoticeVersionRepository :
        RemoteConfigRepository<Long> {

    /**
     * Replay of 1 lets a collector that subscribes later still receive the most recently emitted
     * version.
     */
    override val dataFlow: MutableSharedFlow<Long> = MutableSharedFlow(1)
    val dataType = IntegerCacheType.LATEST_NOTICE_VERSION
    override val valueType: RemoteConfigValueType = RemoteConfigValueType.LONG

    override suspend fun fetchData() {
        Timber.d("fetchData() ")

        // blockingGet() returns null when no row exists, because the Maybe completes empty, so
        // rawCacheData is nullable; the blocking call is moved onto Dispatchers.IO.
        val rawCacheData = withContext(Dispatchers.IO) {
            MyRoomDatabase.instance.integerCacheDao.findAsMaybe(dataType)
                    .subscribeOn(Schedulers.io())
                    .flatMap {
                        Maybe.create<Long> { emitter -> emitter.onSuccess(it.value) }
                    }
                    .blockingGet()
        }
        val latestNoticeVersion = getLatestNoticeVersion()
        if (latestNoticeVersion != 0L) {
            dataFlow.emit(latestNoticeVersion)
        }
        val isNewNotice = NewNoticeFlagRepository.getFlag()
        Timber.d("fetchData() rawCacheData = ${rawCacheData}")
        Timber.d("fetchData() latestNoticeVersion = ${latestNoticeVersion}")
        Timber.d("fetchData() isNewNotice = ${isNewNotice}")

        // Zero counts as no version: nothing is emitted, stored or flagged.
        if (latestNoticeVersion == 0L) return
        // Example: stored 5 and latest 5 returns here; stored 5 and latest 6, or no stored row,
        // continues to flag and store 6.
        if (rawCacheData != null && rawCacheData == latestNoticeVersion) {
            return
        }

        if (!isNewNotice) {
            // 新しいお知らせが届いたってことにしとく
            Timber.d("fetchData() latest notice versionが更新されました")
            NewNoticeFlagRepository.save(true)
        }
        // The upsert is fire-and-forget; the dot flag below is set even when the new-notice flag
        // was already true.
        MyRoomDatabase.instance.integerCacheDao
                .upsertAsCompletable(IntegerCacheEntity(dataType, latestNoticeVersion))
                .subscribeOn(Schedulers.io()).subscribe()
        NotificationDotFlagRepository.save(true)
    }
}

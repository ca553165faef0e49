/*
 * Wraps a per-point forecast repository with a ten-minute in-memory cache keyed by JIS code, and
 * merges concurrent loads of the same code into a single fetch. A read checks the cache first
 * unless forced. Otherwise, under the mutex, it either joins an in-flight CompletableDeferred or
 * registers a new one. The registering caller fetches, caches a success and completes the
 * deferred, so every waiter gets the same Result. One mutex guards both maps and is never held
 * while fetching or awaiting.
 */
package jwa.or.jp.valnoria.data.repository.weatherforecast.weatherforecastpackage

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import jwa.or.jp.valnoria.others.model.repository.forecast.PointWeatherForecastPackageRepository
import unnamed.WeatherForecastPackage
import unnamed.WeatherForecastPackageRepository

/**
 * 天気予報パッケージ読み込み用のリポジトリ実装（キャッシュ機能付き）。
 *
 * @param pointWeatherForecastPackageRepository 天気予報パッケージリポジトリ。
 */
internal class CacheablePointWeatherForecastPackageRepositoryImpl(
    private val pointWeatherForecastPackageRepository: PointWeatherForecastPackageRepository
) : WeatherForecastPackageRepository {

    /**
     * キャッシュされたエントリ
     * @param model パッケージ
     * @param fetchedAt パッケージ取得日時（エポックミリ秒）
     */
    data class CacheEntry(
        val model: WeatherForecastPackage,
        val fetchedAt : Long
    ) {
        /**
         * キャッシュの有効期限が切れているかどうか。
         * @param durationMs 有効期限を表すミリ秒
         * @return 有効期限が切れていれば true
         */
        fun isExpired(durationMs: Long): Boolean {
            // The comparison is strict: with 600000 ms, an entry is still valid at exactly 600000
            // ms elapsed and expired at 600001.
            return System.currentTimeMillis() - fetchedAt > durationMs
        }
    }

    /**
     * キャッシュの有効時間。
     */
    private val cacheDurationMs = 600_000L // 600 seconds in milliseconds

    /**
     * キャッシュ構造を排他的にアクセスするためのミューテックス。
     */
    private val mutex = Mutex()

    /**
     * 気象予報パッケージキャッシュ・マップ。
     */
    private val cache = mutableMapOf<Int, CacheEntry>()

    /**
     * 進行中の非同期処理を保持するマップ。
     */
    private val inFlightTasks = mutableMapOf<Int, CompletableDeferred<Result<WeatherForecastPackage>>>()

    /**
     * データを読み込みます。キャッシュがあれば、キャッシュされたデータを使用します。
     *
     * - スレッドセーフ: 排他的にキャッシュ・マップが保護される。
     * - リクエスト重複排除: 同一JISコードへの重複リクエストを防ぐ。
     * - キャッシュ保存: 読み込まれたデータは内部マップにキャッシュされる。
     *
     * @param jisCode 地点のJISコード。
     * @param forceRefresh これがtrueの場合、キャッシュを無視してリクエストを行います。
     *
     * @return 天気パッケージ
     */
    override suspend fun read(
        jisCode: Int, forceRefresh : Boolean
    ): Result<WeatherForecastPackage>  {
        // キャッシュをチェックする場合のみ、キャッシュを確認
        if (!forceRefresh) {
            val cached = mutex.withLock {
                cache[jisCode]
            }
            // The expiry check runs outside the lock. An expired entry stays in the map until a
            // later successful load overwrites it.
            if (cached != null && !cached.isExpired(cacheDurationMs)) {
                Timber.d("read: cache hit jisCode=$jisCode")
                return Result.success(cached.model)
            }
        }

        // 2. 進行中の同一JISコードのリクエストをチェック（ミューテックス中）
        val (deferred, isNew) = mutex.withLock {
            // The first caller for a code becomes the owner (isNew = true), and later callers only
            // wait. A forceRefresh caller also joins a running fetch rather than starting a second
            // one.
            inFlightTasks[jisCode]?.let {
                Timber.d("read: in-flight join jisCode=$jisCode")
                return@withLock Pair(it, false)
            } ?: run {
                val newDeferred = CompletableDeferred<Result<WeatherForecastPackage>>()
                inFlightTasks[jisCode] = newDeferred
                Pair(newDeferred, true)
            }
        }

        // 既に同一JISコードのリクエストが進行中の場合はそれを待つ（ミューテックスロック中ではない）
        if (!isNew) return deferred.await().let {
            // 先行リクエストが取り消された場合は改めて読み込む
            if (it.exceptionOrNull() is CancellationException) read(jisCode, forceRefresh) else it
        }

        // 新規のJISコードについてのリクエストを実行します。
        Timber.d("read: new request jisCode=$jisCode")
        return try {
            // The fetch runs without the mutex, so reads of other codes are not blocked. A failed
            // Result goes to waiters but is not cached, so the next read fetches again.
            val result = pointWeatherForecastPackageRepository.read(jisCode)
            // リクエストが成功した場合のキャッシュ処理
            if (result.isSuccess) {
                mutex.withLock {
                    // The timestamp is taken after the fetch returns, so the ten minutes count
                    // from completion.
                    cache[jisCode] = CacheEntry(result.getOrThrow(), System.currentTimeMillis())
                }
                Timber.d("read: cached jisCode=$jisCode")
            }
            // 結果をロック外で通知（待機していた呼び出し元が即座に再開可能）
            deferred.complete(result)
            result
        } catch (t: Throwable){
            // 不測の異常をdefferedに伝播
            if (t !is CancellationException) deferred.completeExceptionally(t)
            // Waiting callers receive the same throwable from await; on cancellation of this
            // coroutine they read again instead.
            throw t
        } finally {
            // 処理完了後のクリーンアップは明示的に行う（例外でも必ず実行される）
            withContext(NonCancellable) {
                // NonCancellable ensures a cancelled owner still removes its entry; otherwise
                // later callers would wait on an orphaned deferred.
                mutex.withLock {
                    inFlightTasks.remove(jisCode)
                }
            }
            // This call does nothing if the deferred is already completed, so it only matters when
            // the owner was cancelled. Waiters then see a CancellationException and call read
            // again. The entry was removed first, so their retry registers a new fetch instead of
            // rejoining this one.
            deferred.complete(Result.failure(CancellationException("read cancelled")))
        }
    }

}

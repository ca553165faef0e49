package jwa.or.jp.valnoria.data.repository.weatherforecast.amedas

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

import unnamed.AmedasRequest
import unnamed.AmedasWeatherForecastRepository
import unnamed.WeatherForecast
import jwa.or.jp.valnoria.others.model.repository.weatherforecast.WeatherForecastRepository

/**
 * アメダス天気予報のキャッシュ + in-flight dedup를 관리하는 Repository 구현.
 *
 * 동작 개요:
 * - 캐시 유효 기간(5분)을 초과했는지 여부로 캐시 히트 판정
 * - 같은 코드에 대한 진행 중 요청이 있으면 그것에 합류(in-flight dedup)
 * - forceRefresh 指定時は 캐시만 무시하고, 진행 중 요청이 있으면 그것에 합류
 */
class CacheableAmedasWeatherForecastRepositoryImpl(
    private val amedasWeatherForecastRepository: AmedasWeatherForecastRepository
) : WeatherForecastRepository {

    // 캐시 엔트리: 취득 시각 + 모델
    data class CacheEntry(
        val model: WeatherForecast,
        val fetchedAt: Long
    ) {
        /**
         * Strictly greater: an entry exactly 300000 ms old still counts as fresh.
         */
        fun isExpired(durationMs: Long): Boolean =
            System.currentTimeMillis() - fetchedAt > durationMs
    }

    private val cacheDurationMs = 5 * 60 * 1000L
    private val mutex = Mutex()
    private val cache = mutableMapOf<String, CacheEntry>()

    /**
     * 진행 중 요청의 결과를 공유하기 위한 Deferred.
     * - dedup 合流 대기자도 deferred.await()로 결과를 받을 수 있는 구조
     */
    private val inFlightTasks = mutableMapOf<String, CompletableDeferred<Result<WeatherForecast>>>()

    override suspend fun read(
        request: AmedasRequest,
        forceRefresh: Boolean
    ): Result<WeatherForecast> {
        val key = request.code

        // forceRefresh 없을 때만 캐시 히트 확인
        if (!forceRefresh) {
            // Only the map lookup is locked; the expiry check runs outside.
            val entry = mutex.withLock { cache[key] }
            if (entry != null && !entry.isExpired(cacheDurationMs)) {
                Timber.d("read: cache hit code=$key")
                return Result.success(entry.model)
            }
        }

        // in-flight 중인 동일 코드 요청이 있으면 합류, 없으면 새로 등록
        val (deferred, isNew) = mutex.withLock {
            val existing = inFlightTasks[key]
            if (existing != null) {
                Timber.d("read: in-flight join code=$key")
                existing to false
            } else {
                val newDeferred = CompletableDeferred<Result<WeatherForecast>>()
                inFlightTasks[key] = newDeferred
                newDeferred to true
            }
        }

        // 既に進行中のリクエストがある場合は結果を待つだけ
        if (!isNew) {
            // A forceRefresh caller that joins here gets the in-flight result, not a fresh fetch.
            return deferred.await().let {
                // 先行リクエストが取り消された場合は改めて読み込む
                if (it.exceptionOrNull() is CancellationException) read(request, forceRefresh) else it
            }
        }

        // 新規リクエストの実行
        Timber.d("read: new request code=$key")
        return try {
            // Called outside the lock, so requests for other codes are never blocked by this
            // fetch.
            val result = amedasWeatherForecastRepository.read(request)

            // 成功時のみキャッシュに保存
            if (result.isSuccess) {
                val model = result.getOrThrow()
                // The cache is written before the deferred completes, so a caller finding no
                // in-flight task afterwards hits the fresh entry instead of starting another
                // fetch.
                mutex.withLock {
                    cache[key] = CacheEntry(model, System.currentTimeMillis())
                }
                Timber.d("read: cached code=$key")
            }

            // 待機中コルーチンに結果を通知
            deferred.complete(result)
            result

        } catch (e: Throwable) {
            // 예외 시 待機중 コルーチン에 전파
            if (e !is CancellationException) deferred.completeExceptionally(e)
            // Joined waiters receive the same throwable from await(), while this caller still sees
            // it thrown; on cancellation of this coroutine they read again instead.
            throw e

        } finally {
            // 성공・실패 관계없이 in-flight 등록 해제
            withContext(NonCancellable) { mutex.withLock { inFlightTasks.remove(key) } }
            deferred.complete(Result.failure(CancellationException("read cancelled")))
        }
    }
}

/*
 * Resets a series of stored settings and data in a fixed order, stopping at the first step that
 * throws and returning that error as the failure. The weather radar pin step is handled
 * differently: its errors are only logged. So once the earlier steps pass, the call returns
 * success(true).
 */
package jwa.or.jp.valnoria.data.billing.usecase

import jwa.or.jp.valnoria.data.usecase.forecast.FallbackWeatherForecastCardTypeUseCase
import jwa.or.jp.valnoria.data.usecase.settings.point.DeleteExceededForecastPointUseCase
import timber.log.Timber
import unnamed.AirPressureDisplaySettingsRepository
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepository
import jwa.or.jp.valnoria.others.model.repository.raincloud.RainCloudPushPointTypeRepository
import jwa.or.jp.valnoria.others.model.billing.usecase.ResetTenkijpLiteDataUseCase
import unnamed.UserActionGuideKey
import jwa.or.jp.valnoria.others.model.repository.useractionguide.UserActionGuideRepository
import unnamed.UserActionGuideState
import unnamed.WeatherRadarCustomPinRepository
import unnamed.WeatherRadarPinSortKeys
import unnamed.WeatherRadarPinSortOrder
import unnamed.WeatherRadarPinType

class ResetTenkijpLiteDataUseCaseImpl(
    private val deleteExceededForecastPointUseCase: DeleteExceededForecastPointUseCase,
    private val rainCloudPushPointTypeRepository: RainCloudPushPointTypeRepository,
    private val currentLocationRainCloudPushRetryStatusRepository: CurrentLocationRainCloudPushRetryStatusRepository,
    private val userActionGuideRepository: UserActionGuideRepository,
    private val airPressureDisplaySettingsRepository: AirPressureDisplaySettingsRepository,
    private val fallbackWeatherForecastCardTypeUseCase: FallbackWeatherForecastCardTypeUseCase,
    private val weatherRadarCustomPinRepository: WeatherRadarCustomPinRepository,
) : ResetTenkijpLiteDataUseCase {

    override suspend fun execute(): Result<Boolean> {
        // The return inside onFailure leaves execute itself, so a failing step skips all later
        // steps; steps that already ran are not undone.
        runCatching {
            deleteExceededForecastPointUseCase.execute()
        }.onFailure { return Result.failure(it) }

        runCatching {
            rainCloudPushPointTypeRepository.delete()
        }.onFailure { return Result.failure(it) }

        runCatching {
            currentLocationRainCloudPushRetryStatusRepository.delete()
        }.onFailure { return Result.failure(it) }

        runCatching {
            // The guide state for CURRENT_LOCATION_ALWAYS_ENABLED is written as false rather than
            // deleted.
            userActionGuideRepository.update(
                UserActionGuideState(UserActionGuideKey.CURRENT_LOCATION_ALWAYS_ENABLED, false)
            )
        }.onFailure { return Result.failure(it) }

        runCatching {
            airPressureDisplaySettingsRepository.delete()
        }.onFailure { return Result.failure(it) }

        runCatching {
            fallbackWeatherForecastCardTypeUseCase.execute(Unit)
        }.onFailure { return Result.failure(it) }

        runCatching {
            // 先頭から規定数のピンを削除し、残りのうち DEFAULT 以外のピンは DEFAULT 種別・非表示に更新する
            val pins = weatherRadarCustomPinRepository.read(false).getOrThrow()
            val defaultPinCount = WeatherRadarPinSortKeys.countFor(WeatherRadarPinSortOrder.DEFAULT)
            // With, say, five pins and a count of two, pins 0 and 1 are deleted and pins 2 to 4 go
            // on to the next check. If there are fewer pins than the count, take returns them all
            // and drop returns none. A failing delete stops the loop, and earlier deletions stay
            // done.
            pins.take(defaultPinCount).forEach { pin ->
                weatherRadarCustomPinRepository.delete(pin).getOrThrow()
            }
            // Pins that are already DEFAULT keep their current visibility.
            pins.drop(defaultPinCount)
                .filter { it.pinType != WeatherRadarPinType.DEFAULT }
                .forEach { pin ->
                    weatherRadarCustomPinRepository.update(
                        pin.copy(
                            pinType = WeatherRadarPinType.DEFAULT,
                            isVisible = false,
                        )
                    ).getOrThrow()
                }
        }.onFailure {
            // ピンのリセットに失敗しても成功扱いとし、例外ログだけ残す
            Timber.e(it, "execute() Failed to reset weather radar custom pins")
        }

        // Reached only when all six earlier steps succeeded, whatever happened to the pins.
        return Result.success(true)
    }
}

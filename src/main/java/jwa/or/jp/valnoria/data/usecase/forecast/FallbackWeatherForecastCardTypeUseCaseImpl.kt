/*
 * For each forecast point, replaces a stored AIR_PRESSURE_FORECAST card type with
 * HOURLY_WEATHER_FORECAST and leaves other types alone. A failed point read or a failed update
 * ends the run with a failed Result, and points updated before that stay changed.
 */
package jwa.or.jp.valnoria.data.usecase.forecast

import unnamed.ForecastPointRepository
import unnamed.WeatherForecastCardType
import unnamed.WeatherForecastCardTypeRepository

class FallbackWeatherForecastCardTypeUseCaseImpl(
    private val forecastPointRepository: ForecastPointRepository,
    private val weatherForecastCardTypeRepository: WeatherForecastCardTypeRepository
) : FallbackWeatherForecastCardTypeUseCase {
    override suspend fun execute(params: Unit) = runCatching {
        // A failed card-type read for one point becomes null through getOrNull, so that point is
        // skipped rather than failing the run.
        forecastPointRepository
            .read()
            .mapCatching { fps ->
                fps.forEach { fp ->
                    weatherForecastCardTypeRepository
                        .read(fp.id)
                        .getOrNull()
                        ?.let { cardType ->
                            if (cardType == WeatherForecastCardType.AIR_PRESSURE_FORECAST) {
                                // getOrThrow turns an update failure into an exception, which
                                // mapCatching catches, stopping the loop.
                                weatherForecastCardTypeRepository.update(
                                    fp.id,
                                    WeatherForecastCardType.HOURLY_WEATHER_FORECAST
                                ).getOrThrow()
                            }
                        }
                }
            }.getOrThrow()
    }
}

/*
 * Wraps ButtonSettingsManager's reads, writes and clearing of the button display flag in
 * runCatching, so any exception they throw comes back as a failed Result instead of propagating to
 * the caller.
 */
package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck


class DailyWeatherCheckButtonDisplaySettingsRepositoryImpl(
    private val buttonSettingsManager: ButtonSettingsManager,
) : DailyWeatherCheckButtonDisplaySettingsRepository {

    override suspend fun read(): Result<Boolean> {
        return runCatching {
            buttonSettingsManager.isDisplayed()
        }
    }

    override suspend fun update(isDisplayed: Boolean): Result<Unit> {
        return runCatching {
            buttonSettingsManager.setDisplayed(isDisplayed)
        }
    }

    override suspend fun delete(): Result<Unit> {
        return runCatching {
            buttonSettingsManager.clear()
        }
    }
}

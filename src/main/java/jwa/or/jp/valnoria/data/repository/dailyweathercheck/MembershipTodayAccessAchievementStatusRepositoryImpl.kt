/*
 * Reads today's weather-check achievement: the date, the number of consecutive access days, and a
 * status for morning, afternoon and night. The two read overloads share the same conversion and
 * error handling. One gets its token from the authenticator, while the other uses a token the
 * caller supplies. Conversion runs inside each try, so a date that fails to parse becomes a failed
 * Result instead of escaping. HTTP errors are wrapped in ApiException with a mapped error type,
 * and all other exceptions pass through as failures.
 */
package jwa.or.jp.valnoria.data.repository.dailyweathercheck

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import jwa.or.jp.valnoria.data.api.each.WeatherCheckTodayResultApi
import jwa.or.jp.valnoria.data.apidata.WeatherCheckStatus
import jwa.or.jp.valnoria.data.apidata.WeatherCheckTodayResult
import jwa.or.jp.tenkijp3.data.auth.TenkiJPAccountAuthenticator
import jwa.or.jp.tenkijp3.data.error.ApiException
import jwa.or.jp.tenkijp3.data.error.toErrorType
import jwa.or.jp.tenkijp3.domain.model.AchievementStatus
import jwa.or.jp.tenkijp3.domain.model.RewardTime
import jwa.or.jp.tenkijp3.domain.model.TodayAchievement
import jwa.or.jp.tenkijp3.domain.repository.dailyweathercheck.MembershipTodayAccessAchievementStatusRepository
import retrofit2.HttpException

class MembershipTodayAccessAchievementStatusRepositoryImpl(
    private val authenticator: TenkiJPAccountAuthenticator,
    private val api: WeatherCheckTodayResultApi,
) : MembershipTodayAccessAchievementStatusRepository {
    override suspend fun read(): Result<TodayAchievement> {
        return try {
            // A failed token result throws here and is returned by the general Exception branch
            // without any API call.
            val response = api.request(authenticator.getAccessToken().getOrThrow())
            Result.success(response.toWeatherCheckTodayAchievement())
        } catch (e: HttpException) {
            Result.failure(ApiException(e.code().toErrorType(), e.message, e))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The token is sent exactly as given, and the authenticator is not consulted.
     */
    override suspend fun read(token: String): Result<TodayAchievement> {
        return try {
            val response = api.request(token)
            Result.success(response.toWeatherCheckTodayAchievement())
        } catch (e: HttpException) {
            Result.failure(ApiException(e.code().toErrorType(), e.message, e))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private fun WeatherCheckTodayResult.toWeatherCheckTodayAchievement(): TodayAchievement {
        return TodayAchievement(
            date = this.date.toLocalDate(),
            consecutiveAccessedDays = this.consecutiveAccessedDays,
            todayAchievement = mapOf(
                RewardTime.MORNING to this.rewards.morning.toAchievementStatus(),
                RewardTime.AFTERNOON to this.rewards.afternoon.toAchievementStatus(),
                RewardTime.NIGHT to this.rewards.night.toAchievementStatus(),
            ),
        )
    }

    private fun WeatherCheckStatus.toAchievementStatus(): AchievementStatus {
        // This when is used as a value with no else branch, so adding a WeatherCheckStatus
        // constant stops compilation until it is mapped here.
        return when (this) {
            WeatherCheckStatus.ACCESSED -> AchievementStatus.ACCESSED
            WeatherCheckStatus.NOT_ACCESSED -> AchievementStatus.NOT_ACCESSED
            WeatherCheckStatus.NOT_YET -> AchievementStatus.NOT_YET
        }
    }

    private fun String.toLocalDate(): LocalDate {
        // ISO_LOCAL_DATE expects year-month-day with dashes, and any other shape throws
        // DateTimeParseException, which the callers' try blocks turn into a failure.
        return LocalDate.parse(
            this,
            DateTimeFormatter.ISO_LOCAL_DATE
        )
    }
}

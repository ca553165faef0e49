/*
 * Reads the member's weather-check result for today: it fetches the result with an access token
 * and converts it into a model holding the date, the consecutive-day count and a status for each
 * of the morning, afternoon and night sections. The public constructor builds its own token
 * repository and API from the Application, while the internal one takes them directly. Errors come
 * back as Result failures, with HTTP errors wrapped in TenkijpIdApiException and anything else
 * passed on as is.
 */
package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck

import android.app.Application
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import jwa.or.jp.valnoria.id.repository.auth.AccessTokenRepositoryImpl
import jwa.or.jp.valnoria.id.repository.auth.AuthRepository
import jwa.or.jp.valnoria.others.model.api.each.WeatherCheckTodayResultApi
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.data.apidata.WeatherCheckStatus
import jwa.or.jp.valnoria.others.model.data.apidata.WeatherCheckTodayResult
import jwa.or.jp.valnoria.others.model.exception.TenkijpIdApiException
import jwa.or.jp.valnoria.others.model.repository.data.DailyWeatherCheckTimeAchievementType
import jwa.or.jp.valnoria.others.model.repository.data.DailyWeatherCheckTimeSectionType
import jwa.or.jp.valnoria.others.model.repository.data.MembershipTodayAccessAchievementStatusModel
import retrofit2.HttpException

class MembershipTodayAccessAchievementStatusRepositoryImpl internal constructor(
    private val accessTokenRepository: AuthRepository,
    private val api: WeatherCheckTodayResultApi,
) : MembershipTodayAccessAchievementStatusRepository {
    constructor(app: Application) : this(
        accessTokenRepository = AccessTokenRepositoryImpl(appContext = app),
        api = WeatherCheckTodayResultApi(app),
    )

    /**
     * The when is used as a value, so it must cover every WeatherCheckStatus; a new status will
     * not compile until it is mapped here.
     */
    private fun WeatherCheckStatus.toAchievementStatus() = when (this) {
        WeatherCheckStatus.ACCESSED -> DailyWeatherCheckTimeAchievementType.ACCESSED

        WeatherCheckStatus.NOT_ACCESSED -> DailyWeatherCheckTimeAchievementType.NOT_ACCESSED

        WeatherCheckStatus.NOT_YET -> DailyWeatherCheckTimeAchievementType.NOT_YET
    }

    /**
     * Expects yyyy-MM-dd; any other form throws DateTimeParseException, which read() returns as a
     * failure through its generic catch.
     */
    private fun String.toLocalDate() = LocalDate.parse(this, DateTimeFormatter.ISO_LOCAL_DATE)

    private fun WeatherCheckTodayResult.toWeatherCheckTodayAchievement() =
        MembershipTodayAccessAchievementStatusModel(
            accessedDay = date.toLocalDate(),
            consecutiveAccessedDays = consecutiveAccessedDays,
            timeAchievements = mapOf(
                DailyWeatherCheckTimeSectionType.MORNING to rewards.morning.toAchievementStatus(),
                DailyWeatherCheckTimeSectionType.AFTERNOON to rewards.afternoon.toAchievementStatus(),
                DailyWeatherCheckTimeSectionType.NIGHT to rewards.night.toAchievementStatus(),
            )
        )

    @Suppress("TooGenericExceptionCaught")
    override suspend fun read(): Result<MembershipTodayAccessAchievementStatusModel> {
        return try {
            // A failed token read throws here and is returned by the generic catch, so no request
            // is sent.
            val accessToken = accessTokenRepository.read().getOrThrow()
            Result.success(
                value = api.request(accessToken)
                    .toWeatherCheckTodayAchievement()
            )
        } catch (e: HttpException) {
            Result.failure(
                exception = TenkijpIdApiException(
                    statusCode = TenkijpIdStatusCode.code(code = e.code()),
                    message = e.message,
                    cause = e
                )
            )
        } catch (e: Exception) {
            Result.failure(exception = e)
        }
    }
}

/*
 * Fetches the user's consecutive weather check access records for a date range. read() first gets
 * an access token from AuthRepository, then calls the API with that token and the range. Each
 * returned record becomes a model with its dates parsed to LocalDate. HTTP errors come back
 * wrapped in TenkijpIdApiException. Every other exception, including a failed token read, is
 * returned unchanged as a failure.
 */
package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck

import jwa.or.jp.valnoria.id.repository.auth.AuthRepository
import jwa.or.jp.valnoria.others.model.api.each.WeatherCheckConsecutiveResultApi
import jwa.or.jp.valnoria.others.model.data.MembershipAccessAchievementPeriodStatusModel
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.data.apidata.WeatherCheckConsecutiveResult
import jwa.or.jp.valnoria.others.model.exception.TenkijpIdApiException
import retrofit2.HttpException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class MembershipAccessAchievementPeriodStatusRepositoryImpl @Inject constructor(
    private val accessTokenRepository: AuthRepository,
    private val api: WeatherCheckConsecutiveResultApi
) : MembershipAccessAchievementPeriodStatusRepository {

    /**
     * ISO_LOCAL_DATE accepts only the year-month-day form with hyphens, so any other format throws
     * DateTimeParseException.
     */
    private fun toLocalDate(value: String): LocalDate =
        LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)

    /**
     * Empty bonus strings are dropped before parsing because LocalDate.parse would throw on them.
     * The remaining entries use the same ISO format as the from and to fields.
     */
    private fun toMembershipAccessAchievementPeriodStatusModel(
        result: WeatherCheckConsecutiveResult
    ): MembershipAccessAchievementPeriodStatusModel =
        MembershipAccessAchievementPeriodStatusModel(
            achievedDateInterval = MembershipAccessAchievementPeriodStatusModel.DateInterval(
                start = toLocalDate(result.from),
                end = toLocalDate(result.to)
            ),
            consecutiveAccessedDays = result.days,
            consecutiveBonusDates = result.consecutiveBonuses
                .filter { it.isNotEmpty() }
                .map { LocalDate.parse(it) }
        )

    override suspend fun read(
        startDate: LocalDate,
        endDate: LocalDate
    ): Result<List<MembershipAccessAchievementPeriodStatusModel>> = try {
        // getOrThrow rethrows a token failure before the API is called. The generic Exception
        // clause then returns it unchanged.
        val token = accessTokenRepository.read().getOrThrow()
        Result.success(
            api.request(
                params = WeatherCheckConsecutiveResultApi.RequestParams(
                    accessToken = token,
                    from = startDate,
                    to = endDate
                )
            ).map { result -> toMembershipAccessAchievementPeriodStatusModel(result) }
        )
    } catch (throwable: HttpException) {
        // The HTTP status from throwable.code() is passed to TenkijpIdStatusCode.code, and the
        // original HttpException is kept as the cause.
        Result.failure(
            TenkijpIdApiException(
                TenkijpIdStatusCode.code(throwable.code()),
                throwable.message,
                throwable
            )
        )
    } catch (throwable: Exception) {
        // This also catches date parse errors raised while mapping results. It must come after the
        // HttpException clause, which is a subclass and would otherwise never be reached.
        Result.failure(throwable)
    }
}

/*
 * Fetches a member's consecutive weather-check results for a date range and maps each record to a
 * MembershipAccessAchievementPeriodStatus. read gets an access token first, then calls the API
 * with the token and both dates, and converts every returned record. An HttpException becomes a
 * RepositoryException whose type ErrorTypeMapper derives from the status code. Any other
 * exception, such as a date parse error, is returned unchanged in a failed Result.
 */
package jwa.or.jp.valnoria.data.repository.dailyweathercheck

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import jwa.or.jp.valnoria.data.api.each.WeatherCheckConsecutiveResultApi
import jwa.or.jp.valnoria.data.apidata.WeatherCheckConsecutiveResult

import retrofit2.HttpException

import unnamed.AccountAuthenticator
import unnamed.AchievementPeriod
import unnamed.ErrorTypeMapper
import unnamed.MembershipAccessAchievementPeriodStatus
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipAccessAchievementPeriodStatusRepository
import unnamed.RepositoryException

class MembershipAccessAchievementPeriodStatusRepositoryImpl(
    private val authenticator: AccountAuthenticator,
    private val api: WeatherCheckConsecutiveResultApi,
) : MembershipAccessAchievementPeriodStatusRepository {
    override suspend fun read(
        startDate: LocalDate,
        endDate: LocalDate,
    ): Result<List<MembershipAccessAchievementPeriodStatus>> {
        return try {
            // getOrThrow rethrows a token failure into the catch blocks below, so the API is never
            // called without a token.
            val accessToken = authenticator.getAccessToken().getOrThrow()
            api
                .request(
                    WeatherCheckConsecutiveResultApi.RequestParams(
                        accessToken = accessToken,
                        startDate = startDate,
                        endDate = endDate,
                    ),
                ).map {
                    it.toMembershipAccessAchievementPeriodStatusModel()
                }.let {
                    Result.success(it)
                }
        } catch (e: HttpException) {
            Result.failure(
                RepositoryException(
                    ErrorTypeMapper.fromStatusCode(e.code()),
                    e.message,
                    e,
                ),
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Expects hyphenated year-month-day text, and any other form throws into the general catch of
     * read.
     */
    private fun toLocalDate(s: String): LocalDate = LocalDate.parse(s, DateTimeFormatter.ISO_LOCAL_DATE)

    private fun WeatherCheckConsecutiveResult.toMembershipAccessAchievementPeriodStatusModel(): MembershipAccessAchievementPeriodStatus =
        with(this) {
            MembershipAccessAchievementPeriodStatus(
                period =
                    AchievementPeriod(
                        from = toLocalDate(from),
                        to = toLocalDate(to),
                    ),
                days = days,
                consecutiveBonuses =
                    consecutiveBonuses
                        .filter { it.isNotEmpty() }
                        .map { LocalDate.parse(it) },
            )
        }
}

/*
 * Fetches the daily weather-check reward for the signed-in member: it reads an access token, sends
 * it to the reward API and maps the response into a MembershipAccessRewardModel of coin and bonus
 * entries. Failures come back inside Result rather than being thrown; HTTP errors become
 * TenkijpIdApiException with a TenkijpIdStatusCode, and other exceptions pass through unchanged.
 */
package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck

import jwa.or.jp.valnoria.id.repository.auth.AuthRepository
import jwa.or.jp.valnoria.others.model.api.each.WeatherCheckRewardDataApi
import jwa.or.jp.valnoria.others.model.data.MembershipAccessRewardCoinModel
import jwa.or.jp.valnoria.others.model.data.MembershipAccessRewardModel
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.data.apidata.WeatherCheckRewardData
import jwa.or.jp.valnoria.others.model.exception.TenkijpIdApiException
import retrofit2.HttpException

internal class MembershipAccessRewardRepositoryImpl(
    private val accessTokenRepository: AuthRepository,
    private val weatherCheckRewardDataApi: WeatherCheckRewardDataApi,
) : MembershipAccessRewardRepository {

    /**
     * The server's name field is carried into the model's description.
     */
    private fun WeatherCheckRewardData.CoinInfoData.toMembershipAccessRewardCoinModel() =
        MembershipAccessRewardCoinModel(
            coinId = coinId,
            coins = coins,
            description = name
        )

    private fun WeatherCheckRewardData.toWeatherCheckReward(): MembershipAccessRewardModel {
        // Sorted ascending by displayPriority, so both the bonus list and headerText follow it;
        // with priorities 3 and 1, the priority-1 bonus comes first and supplies the header.
        val bonuses = bonuses.sortedBy { it.displayPriority }

        // headerText is null when there are no bonuses. totalCoin is passed through from the
        // server as is, not summed here.
        return MembershipAccessRewardModel(
            coin = coin.toMembershipAccessRewardCoinModel(),
            bonuses = bonuses.map { it.coin.toMembershipAccessRewardCoinModel() },
            headerText = bonuses.firstOrNull()?.displayHeaderText,
            totalCoins = totalCoin
        )
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun create(): Result<MembershipAccessRewardModel> {
        return try {
            // getOrThrow turns a failed token read into an exception that the generic catch
            // returns, so the API is not called without a token.
            val accessToken = accessTokenRepository.read().getOrThrow()
            Result.success(
                weatherCheckRewardDataApi
                    .request(accessToken)
                    .toWeatherCheckReward()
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
            Result.failure(
                exception = e
            )
        }
    }
}

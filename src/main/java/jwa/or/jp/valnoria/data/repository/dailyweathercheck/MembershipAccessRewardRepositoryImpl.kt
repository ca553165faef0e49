/*
 * Fetches the signed-in member's daily weather-check reward and returns it as a Result. It first
 * gets an access token, then calls the reward API, then converts the response into a
 * MembershipAccessReward. An HttpException becomes an ApiException whose error type comes from the
 * HTTP status code. Any other exception is returned unchanged as a failure. Bonuses are sorted
 * once by display priority, so both the bonus list order and the header message follow that
 * priority.
 */
package jwa.or.jp.valnoria.data.repository.dailyweathercheck

import jwa.or.jp.valnoria.data.api.each.WeatherCheckRewardDataApi
import jwa.or.jp.valnoria.data.apidata.WeatherCheckRewardData
import jwa.or.jp.tenkijp3.data.auth.TenkiJPAccountAuthenticator
import jwa.or.jp.tenkijp3.data.error.ApiException
import jwa.or.jp.tenkijp3.data.error.toErrorType
import jwa.or.jp.tenkijp3.domain.model.MembershipAccessReward
import jwa.or.jp.tenkijp3.domain.model.MembershipAccessRewardCoinModel
import jwa.or.jp.tenkijp3.domain.repository.dailyweathercheck.MembershipAccessRewardRepository
import retrofit2.HttpException

class MembershipAccessRewardRepositoryImpl(
    private val authenticator: TenkiJPAccountAuthenticator,
    private val weatherCheckRewardDataApi: WeatherCheckRewardDataApi,
) : MembershipAccessRewardRepository {

    override suspend fun create(): Result<MembershipAccessReward> {
        return try {
            // If getting the token fails, getOrThrow throws before the API is called, and the
            // general Exception branch returns that error.
            val response = weatherCheckRewardDataApi.request(authenticator.getAccessToken().getOrThrow())
            Result.success(response.toWeatherCheckReward())
        } catch (e: HttpException) {
            Result.failure(ApiException(e.code().toErrorType(), e.message, e))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private fun WeatherCheckRewardData.toWeatherCheckReward(): MembershipAccessReward {
        // sortedBy is stable and ascending, so the lowest displayPriority comes first and ties
        // keep the API's order.
        val sortedBonuses = this.bonuses.sortedBy {
            it.displayPriority
        }
        return MembershipAccessReward(
            plainCoin = this.coin.toModel(),
            bonuses = sortedBonuses.map { it.coin.toModel() },
            bonusMessage = sortedBonuses.firstOrNull()?.displayHeaderText,
            plusBonusTotal = this.totalCoin,
        )
    }

    private fun WeatherCheckRewardData.CoinInfoData.toModel(): MembershipAccessRewardCoinModel {
        return MembershipAccessRewardCoinModel(
            coinId = this.coinId,
            name = this.name,
            coins = this.coins,
        )
    }
}

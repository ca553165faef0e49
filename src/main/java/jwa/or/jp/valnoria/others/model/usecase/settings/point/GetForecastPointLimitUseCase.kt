package jwa.or.jp.valnoria.others.model.usecase.settings.point

import androidx.compose.runtime.internal.StabilityInferred
import jwa.or.jp.valnoria.others.model.data.ForecastPointLimitType
import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureState
import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureType
import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepository
import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepositoryImpl

/**
 * 登録可能な地点数上限取得UseCase
 * サブスクリプション購入状況に基づいて取得する
 */
@StabilityInferred(parameters = 0)
class GetForecastPointLimitUseCase(
    private val subscriptionOnlyFeatureRepository: SubscriptionOnlyFeatureRepository = SubscriptionOnlyFeatureRepositoryImpl()
) {
    /**
     * 実行
     * @return 成功時は地点数上限種類を、失敗時は例外を返す
     */
    suspend fun execute(): Result<ForecastPointLimitType> =
        subscriptionOnlyFeatureRepository.read(SubscriptionOnlyFeatureType.ExtensionForecastPoints.INSTANCE)
            .map { it == SubscriptionOnlyFeatureState.AVAILABLE }
            .fold(
                onSuccess = { extension ->
                    Result.success(if (extension) ForecastPointLimitType.EXTENSION else ForecastPointLimitType.DEFAULT)
                },
                onFailure = { error ->
                    Result.failure(Exception("ライトプラン加入情報の取得に失敗しました", error))
                }
            )
}

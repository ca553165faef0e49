/*
 * Decides whether a subscription-only feature is usable by checking the plans that the feature
 * allows, in order, and returning AVAILABLE at the first plan that grants it. The LITE plan is
 * checked against the billing state from RevenueCatWrapper, SUGOTOKU against the platform flag,
 * and rewarded video ads against the hide-ads reward at the current time. A failed billing fetch
 * ends the whole read with a failure. Otherwise the result is UNAVAILABLE when no plan matches.
 */
package jwa.or.jp.valnoria.others.model.repository.billing

import jwa.or.jp.valnoria.others.model.billing.RevenueCatWrapper
import jwa.or.jp.valnoria.others.model.billing.SubscSkuType
import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureState
import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureType
import jwa.or.jp.valnoria.others.model.data.SubscriptionPlanType
import jwa.or.jp.valnoria.others.model.repository.reward.hideads.HideAdsRewardRepository
import org.threeten.bp.ZonedDateTime
import auth.platform.PlatformHolder
import javax.inject.Inject

class SubscriptionOnlyFeatureRepositoryImpl @Inject constructor() : SubscriptionOnlyFeatureRepository {
    override suspend fun read(type: SubscriptionOnlyFeatureType): Result<SubscriptionOnlyFeatureState> {
        // distinct keeps first-occurrence order and drops repeats, so each plan is checked at most
        // once; for example, [REWARDED_VIDEO_ADS, LITE_PLAN, REWARDED_VIDEO_ADS] gives two checks,
        // ads first.
        val availablePlans = type.availablePlans().distinct()

        for (plan in availablePlans) {
            val state = when (plan) {
                SubscriptionPlanType.LITE_PLAN -> {
                    // LITE プランの加入状態をチェック
                    val isLitePlanSubscribed = isLitePlanSubscribed().onFailure {
                        // This returns from read itself, not from the when branch, so a billing
                        // failure stops the loop even when a later plan would have granted access.
                        return Result.failure(it)
                    }.getOrNull() ?: false

                    if (isLitePlanSubscribed) SubscriptionOnlyFeatureState.AVAILABLE else null
                }

                SubscriptionPlanType.SUGOTOKU -> {
                    val isSugotoku = PlatformHolder.instance.isSugotoku
                    if (isSugotoku) SubscriptionOnlyFeatureState.AVAILABLE else null
                }

                SubscriptionPlanType.REWARDED_VIDEO_ADS -> {
                    // 動画視聴による広告非表示系の報酬が有効かどうかをチェック
                    val isActive = isHideAdsRewardActive()

                    if (isActive) SubscriptionOnlyFeatureState.AVAILABLE else null
                }
            }

            // A null state means this plan does not grant the feature, so the loop moves on to the
            // next plan.
            if (state != null) {
                return Result.success(state)
            }
        }

        // This is also reached when the feature lists no plans at all.
        return Result.success(SubscriptionOnlyFeatureState.UNAVAILABLE)
    }

    private suspend fun isLitePlanSubscribed(): Result<Boolean> {
        // Only the LightMonthly SKU counts as subscribed; any other fetched state maps to false.
        return RevenueCatWrapper.fetchBillingState().map {
            it == SubscSkuType.LightMonthly
        }.recoverCatching {
            throw Exception("Failed to fetch billing state", it)
        }
    }

    private suspend fun isHideAdsRewardActive(): Boolean {
        val repository = HideAdsRewardRepository.getInstance()
        return repository.isActiveReward(ZonedDateTime.now())
    }
}

/*
 * Pairs a consecutive-day bonus tier with whether it has been reached, and looks up the drawable
 * resources a view shows for that tier.
 */
package dailycheck.ui

import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.model.data.ConsecutiveDayBonusType

data class BonusStatusUiModel(
    val bonusType: ConsecutiveDayBonusType,
    val isAchieved: Boolean,
) {
    /**
     * Computed on each read; the when lists DAY_5, DAY_10 and DAY_15 with no else branch, so every
     * bonus type must be mapped here.
     */
    val labelResId: Int
        get() = when (bonusType) {
            ConsecutiveDayBonusType.DAY_5 -> AppResources.DrawableIds.BONUS_5_LABEL
            ConsecutiveDayBonusType.DAY_10 -> AppResources.DrawableIds.BONUS_10_LABEL
            ConsecutiveDayBonusType.DAY_15 -> AppResources.DrawableIds.BONUS_15_LABEL
        }

    /**
     * Mirrors labelResId, so DAY_10 gives BONUS_10_ICON.
     */
    val iconResId: Int
        get() = when (bonusType) {
            ConsecutiveDayBonusType.DAY_5 -> AppResources.DrawableIds.BONUS_5_ICON
            ConsecutiveDayBonusType.DAY_10 -> AppResources.DrawableIds.BONUS_10_ICON
            ConsecutiveDayBonusType.DAY_15 -> AppResources.DrawableIds.BONUS_15_ICON
        }
}

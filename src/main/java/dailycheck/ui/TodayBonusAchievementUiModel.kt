/*
 * Describes today's bonus progress as one status per day part, plus current and target streak
 * counts. Each DayPartStatus turns its section and achievement type into string ids, a color and a
 * drawable id through exhaustive when blocks. isAllAccessed checks the whole status list at once.
 */
package dailycheck.ui

import androidx.compose.ui.graphics.Color
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.theme.AppPalette
import jwa.or.jp.valnoria.others.contents.theme.primary
import jwa.or.jp.valnoria.others.model.repository.data.DailyWeatherCheckTimeAchievementType
import jwa.or.jp.valnoria.others.model.repository.data.DailyWeatherCheckTimeSectionType

data class TodayBonusAchievementUiModel(
  val dayPartStatuses: List<DayPartStatus>,
  val currentStreak: Int,
  val targetStreak: Int,
) {
  /**
   * Uses all, so an empty status list also counts as fully accessed.
   */
  fun isAllAccessed(): Boolean = dayPartStatuses.all { it.achievementType == DailyWeatherCheckTimeAchievementType.ACCESSED }

  data class DayPartStatus(val dayPart: DailyWeatherCheckTimeSectionType, val achievementType: DailyWeatherCheckTimeAchievementType) {
    /**
     * With no else branch, adding a section type makes these when blocks fail to compile until the
     * new type gets its own case.
     */
    fun getDayPartNameResId(): Int = when (dayPart) {
      DailyWeatherCheckTimeSectionType.MORNING -> AppResources.StringIds.day_part_morning_name
      DailyWeatherCheckTimeSectionType.AFTERNOON -> AppResources.StringIds.day_part_afternoon_name
      DailyWeatherCheckTimeSectionType.NIGHT -> AppResources.StringIds.day_part_night_name
    }

    fun getDayPartDescriptionResId(): Int = when (dayPart) {
      DailyWeatherCheckTimeSectionType.MORNING -> AppResources.StringIds.day_part_morning_description
      DailyWeatherCheckTimeSectionType.AFTERNOON -> AppResources.StringIds.day_part_afternoon_description
      DailyWeatherCheckTimeSectionType.NIGHT -> AppResources.StringIds.day_part_night_description
    }

    /**
     * Only ACCESSED takes its color from the theme palette, and the other two types use fixed ARGB
     * colors.
     */
    fun getAchievementColor(): Color = when (achievementType) {
      DailyWeatherCheckTimeAchievementType.NOT_ACCESSED -> Color(0xFFD4D4D4)
      DailyWeatherCheckTimeAchievementType.ACCESSED -> AppPalette.instance.primary
      DailyWeatherCheckTimeAchievementType.NOT_YET -> Color(0xFF949494)
    }

    /**
     * Picks from AppResources.DrawableIds, with one entry for each achievement type.
     */
    fun getAchievementTextResId(): Int = when (achievementType) {
      DailyWeatherCheckTimeAchievementType.NOT_ACCESSED -> AppResources.DrawableIds.achievement_not_accessed
      DailyWeatherCheckTimeAchievementType.ACCESSED -> AppResources.DrawableIds.achievement_accessed
      DailyWeatherCheckTimeAchievementType.NOT_YET -> AppResources.DrawableIds.achievement_not_yet
    }
  }
}

/*
 * Renders the today-bonus achievement card as a lazy list row. It passes the card the bonus
 * achievement part of the screen UI model and turns the card's three tap callbacks into screen
 * events for the caller.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dailycheck.ui.DailyWeatherCheckEvent
import dailycheck.ui.DailyWeatherCheckScreenUiModel
import jwa.or.jp.valnoria.others.contents.dailywhethercheck.component.TodayBonusAchievementCard

class ButtonRowItem(
    private val uiModel: DailyWeatherCheckScreenUiModel,
    private val onEvent: (DailyWeatherCheckEvent) -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        // Each card callback maps to one event: bonus streak to OnTapBonusStreak, history to
        // OnTapCoinHistoryButton, and calendar guide to OnTapCalendarGuide. Padding is set on the
        // start, top and end only, with none at the bottom.
        TodayBonusAchievementCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            uiModel.todayBonusAchievementUiModel,
            onClickBonusStreak = { onEvent(DailyWeatherCheckEvent.OnTapBonusStreak) },
            onClickHistory = { onEvent(DailyWeatherCheckEvent.OnTapCoinHistoryButton) },
            onClickCalendarGuide = { onEvent(DailyWeatherCheckEvent.OnTapCalendarGuide) }
        )
    }
}

/*
 * Wraps one row of the membership list. It resolves the daily weather check icon and label from
 * app resources and passes them, with the view model's click handler, to MemberShipItem.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel

/**
 * Daily weather check menu item.
 */
internal class DailyWeatherCheckMenuItem(
    private val viewModel: MembershipInformationViewModel
) {

    /**
     * Compose daily weather check item.
     */
    @Composable
    fun LazyItemScope.composeItem() {
        // Resources are resolved inside the composable, so they follow the current configuration,
        // such as locale.
        val painter = painterResource(id = AppResources.DrawableIds.dailyWeatherCheckIcon)
        val text = stringResource(id = AppResources.StringIds.dailyWeatherCheckText)
        // The bound method reference sends the click straight to onClickDailyWeatherCheckMenu on
        // this view model instance.
        MemberShipItem(
            icon = painter,
            text = text,
            action = viewModel::onClickDailyWeatherCheckMenu,
        )
    }
}

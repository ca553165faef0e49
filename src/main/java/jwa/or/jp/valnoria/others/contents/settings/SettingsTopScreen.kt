/*
 * Builds the settings top screen as a vertical list of tappable rows, each made by
 * DisplaySettingItem with a tinted leading icon, a title and a trailing icon.
 * displaySettingScreenView gets SettingsTopViewModel, refreshes it on every resume, collects its
 * uiState and composes two setting dialogs next to the list. The theme row sends an analytics
 * event and then calls the navigation callback. The background and daily weather check button rows
 * only call view model methods, and they are shown only when the platform is not Sugotoku.
 */
package jwa.or.jp.valnoria.others.contents.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.util.clickWithRipple
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin
import jwa.or.jp.valnoria.others.contents.settings.background.DialogBackgroundSetting
import jwa.or.jp.valnoria.others.contents.settings.dailyweathercheckbutton.DailyWeatherCheckButtonSettingDialogScreenView
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.withTextColor
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * The caller's modifier comes first in the chain. The background is applied before
 * clickWithRipple, and the padding after it, so the whole 48dp row, padding included, responds to
 * taps.
 */
@Composable
fun DisplaySettingItem(painter: Painter, text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {

	Row(
		modifier = modifier
			.background(color = MaterialTheme.colorScheme.surface)
			.height(48.dp)
			.clickWithRipple(onClick)
			.padding(horizontal = 10.dp, vertical = 0.dp),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start,
	) {
		Icon(
			modifier= Modifier.size(24.dp),
			painter = painter,
			contentDescription = null,
			tint = MaterialTheme.colorScheme.primary
		)

		horizontalMargin(10.dp)

		Text(
			text = text,
			style = MaterialTheme.typography.titleMedium.withTextColor()
		)

		// The weighted spacer takes all leftover width, which pushes the trailing icon to the
		// row's end.
		Spacer(modifier = Modifier.weight(1f))


		// Color.Unspecified draws the drawable in its own colors, unlike the leading icon, which
		// is tinted primary.
		Icon(
			modifier= Modifier.size(24.dp),
			painter = painterResource(id = AppResources.DrawableIds.ic_setting_item_trailing),
			contentDescription = null,
			tint = Color.Unspecified
		)
	}
}


/**
 * By default the view model is built through its Factory with the Application taken from
 * LocalContext. viewModel() keeps one instance per ViewModelStoreOwner across recompositions.
 */
@Composable
fun displaySettingScreenView(
	viewModel: SettingsTopViewModel = viewModel(
		factory = SettingsTopViewModel.Factory(
			application = LocalContext.current.getApplication()
		)
	),
	onNavigateToThemeDialogScreen : () -> Unit
) {
	// The view model is refreshed each time the screen resumes, for example after returning from
	// another screen.
	LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
		viewModel.refresh()
	}

	// Reading state.value below recomposes the screen whenever uiState emits.
	val state = viewModel.uiState.collectAsState()

	// Both dialogs are composed outside AppTheme, so the theme wrapper around the list does not
	// apply to them.
	DialogBackgroundSetting(viewModel)

	DailyWeatherCheckButtonSettingDialogScreenView(
		uiState = state.value.dailyWeatherCheckButton,
		onDismiss = { viewModel.updatePushFlag(false) },
		onCheckedChange = { toggleState : Boolean ->
			viewModel.onDailyWeatherCheckButtonToggled(toggleState)
		}
	)


	AppTheme {

		// The Surface fills the screen, so the page behind the rows is painted even when only a
		// few rows are shown.
		Surface(modifier = Modifier.fillMaxSize()) {
			Column(
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {


				//テーマカスタマイズ
				DisplaySettingItem(
					painter = painterResource(id = AppResources.DrawableIds.ic_setting_theme),
					text = stringResource(id = AppResources.StringIds.setting_theme_title),
					onClick = {
						FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MENU_SETTING_THEME_CELL)
						onNavigateToThemeDialogScreen.invoke()
					}
				)


				// When isSugotoku() is true, only the theme row is shown, but both dialogs above
				// are still composed.
				if (!PlatformHolder.instance.isSugotoku()) {
					// Unlike the theme row, this row sends no analytics event and only calls
					// emitSwitchEvent(true).
					DisplaySettingItem(
						painter = painterResource(id = AppResources.DrawableIds.ic_setting_background),
						text = stringResource(id = AppResources.StringIds.setting_background_title),
						onClick = {
							viewModel.emitSwitchEvent(true)
						}
					)

					DisplaySettingItem(
						painter = painterResource(id = AppResources.DrawableIds.ic_setting_daily_weather_check_button),
						text = stringResource(id = AppResources.StringIds.setting_daily_weather_check_button_title),
						onClick = {
							viewModel.updatePushFlag(true)
						}
					)
				}
			}
		}
	}
}

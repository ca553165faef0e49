/*
 * Wraps the view model's forecast change-time click as a callable no-argument function.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

class ForecastChangeTimeRef(private val viewModel: NotificationSettingsViewModel) : () -> Unit {
    override operator fun invoke() = viewModel.onClickForecastChangeTime()
}

/*
 * Wraps the view model's forecast change-city click as a no-argument function.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

class ForecastChangeCityRef(private val viewModel: NotificationSettingsViewModel) : () -> Unit {
    override fun invoke() = viewModel.onClickForecastChangeCity()
}

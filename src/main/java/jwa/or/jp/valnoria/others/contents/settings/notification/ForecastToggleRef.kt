/*
 * Wraps the view model's forecast switch toggle as a no-argument function.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

class ForecastToggleRef(private val viewModel: NotificationSettingsViewModel) : () -> Unit {
    override fun invoke() = viewModel.onToggleForecastSwitch()
}

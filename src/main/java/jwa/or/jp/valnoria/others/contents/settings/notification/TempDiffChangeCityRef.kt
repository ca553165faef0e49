/*
 * Wraps the view model's temperature-difference change-city click as a no-argument function.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

class TempDiffChangeCityRef(private val viewModel: NotificationSettingsViewModel) : () -> Unit {
    override fun invoke() = viewModel.onClickTempDiffChangeCity()
}

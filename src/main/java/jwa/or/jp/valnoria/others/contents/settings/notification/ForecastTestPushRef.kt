/*
 * Wraps the view model's forecast test-push click as a callable no-argument function.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

class ForecastTestPushRef(private val viewModel: NotificationSettingsViewModel) : () -> Unit {
    override operator fun invoke() = viewModel.onClickForecastTestPush()
}

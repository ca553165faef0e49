/*
 * Wraps the view model's temperature-difference test-push click as a no-argument function.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

class TempDiffTestPushRef(private val viewModel: NotificationSettingsViewModel) : () -> Unit {
    override fun invoke() = viewModel.onClickTempDiffTestPush()
}

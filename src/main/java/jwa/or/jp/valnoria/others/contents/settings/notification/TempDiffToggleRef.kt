/*
 * Wraps the view model's temperature-difference switch toggle as a no-argument function.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

class TempDiffToggleRef(private val viewModel: NotificationSettingsViewModel) : () -> Unit {
    override fun invoke() = viewModel.onToggleTempDiffSwitch()
}

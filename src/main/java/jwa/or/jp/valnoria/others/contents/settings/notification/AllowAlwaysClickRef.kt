/*
 * Wraps the view model's rain-cloud allow-always click as a no-argument function.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

class AllowAlwaysClickRef(private val viewModel: NotificationSettingsViewModel) : () -> Unit {
    override fun invoke() = viewModel.onClickRainCloudAllowAlways()
}

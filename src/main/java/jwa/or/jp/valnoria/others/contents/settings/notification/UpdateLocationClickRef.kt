/*
 * Wraps the view model's rain-cloud update-location click as a callable no-argument function.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

class UpdateLocationClickRef(private val viewModel: NotificationSettingsViewModel) : () -> Unit {
    override fun invoke() = viewModel.onClickRainCloudUpdateLocation()
}

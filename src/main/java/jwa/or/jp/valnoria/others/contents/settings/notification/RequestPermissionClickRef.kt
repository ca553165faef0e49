/*
 * Wraps the view model's request-permission click as a callable no-argument function.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

class RequestPermissionClickRef(private val viewModel: NotificationSettingsViewModel) : () -> Unit {
    override fun invoke() = viewModel.onClickRequestPermission()
}

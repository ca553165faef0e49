/*
 * Wraps the view model's lite plan promotion banner click as a no-argument function.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

class LitePromotionClickRef(private val viewModel: NotificationSettingsViewModel) : () -> Unit {
    override fun invoke() = viewModel.onClickLitePlanPromotionBanner()
}

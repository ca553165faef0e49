/*
 * Represents the outcome of a widget availability check. Available carries the config to use, and
 * Unavailable carries exactly one UnavailableReason. ConfigNotFound keeps the widget id that had
 * no usable config, while the other three reasons are data objects with no fields.
 */
package jwa.or.jp.valnoria.others.model.usecase.widget

import androidx.compose.runtime.internal.StabilityInferred
import jwa.or.jp.valnoria.others.model.data.WidgetConfigModel

@StabilityInferred(1)
sealed class WidgetAvailabilityResult {

    @StabilityInferred(1)
    data class Available(
        val widgetConfig: WidgetConfigModel
    ) : WidgetAvailabilityResult()

    @StabilityInferred(1)
    sealed class UnavailableReason {
        data object LocationPermissionRequired : UnavailableReason()
        data object SubscriptionRequiredForWidget : UnavailableReason()
        data object SubscriptionRequiredForUsingCurrentLocation : UnavailableReason()
        @StabilityInferred(1)
        data class ConfigNotFound(val appWidgetId: Int) : UnavailableReason()

        /**
         * True only for the two subscription reasons, so callers can handle them together, while
         * LocationPermissionRequired and ConfigNotFound give false.
         */
        fun isSubscriptionRequired() =
            this is SubscriptionRequiredForWidget || this is SubscriptionRequiredForUsingCurrentLocation
    }

    /**
     * 利用不可能。
     * ライトプランへの加入が必要な場合や、位置情報の権限が必要な場合などに返される。
     *
     * @property reason 利用不可になった理由。詳細は[WidgetAvailabilityResult.UnavailableReason]参照
     */
    @StabilityInferred(1)
    data class Unavailable(
        val reason: UnavailableReason,
    ) : WidgetAvailabilityResult()
}

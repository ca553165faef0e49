/*
 * Each constant sets what the additional-content appeal sheet shows: its own descriptionContent
 * composable, optional secondary and tertiary button label resources, and a content name for
 * analytics. The two lite-plan constants share the same label pair, while MEMBERSHIP and NONE pass
 * null for both.
 */
package jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import jp.or.valnoria.others.customview.bottomsheet.additionalcontentappeal.subview.CurrentLocationRainCloudPushNotificationOverview
import jp.or.valnoria.others.customview.bottomsheet.additionalcontentappeal.subview.MembershipOverview
import jp.or.valnoria.others.customview.bottomsheet.additionalcontentappeal.subview.PointLimitUnlockOverview
import jwa.or.jp.valnoria.others.R

/**
 * What the additional-content appeal sheet shows: its description and, for the lite-plan appeals,
 * the labels of the secondary and tertiary buttons (null hides the button). NONE shows nothing.
 */
enum class AdditionalAppealType(
    @StringRes val secondaryLabelResId: Int?,
    @StringRes val tertiaryLabelResId: Int?,
) {
    CURRENT_LOCATION_RAIN_CLOUD_PUSH_NOTIFICATION(
        R.string.additional_content_appeal_secondary_label,
        R.string.additional_content_appeal_tertiary_label,
    ) {
        @Composable
        override fun descriptionContent() = CurrentLocationRainCloudPushNotificationOverview()
    },
    POINT_LIMIT_UNLOCK(
        R.string.additional_content_appeal_secondary_label,
        R.string.additional_content_appeal_tertiary_label,
    ) {
        @Composable
        override fun descriptionContent() = PointLimitUnlockOverview()
    },
    MEMBERSHIP(null, null) {
        @Composable
        override fun descriptionContent() = MembershipOverview()
    },
    /**
     * NONE draws nothing because its body returns Unit, and it has no labels.
     */
    NONE(null, null) {
        @Composable
        override fun descriptionContent() = Unit
    },
    /**
     * The semicolon ends the list of constants so that the abstract member and the property can
     * follow.
     */
    ;

    /**
     * Abstract, so each new constant must supply its own description or the enum will not compile.
     */
    @Composable
    abstract fun descriptionContent()

    /** 分析イベントで送るコンテンツ名 (NONE は空) */
    val contentName: String
        get() = when (this) {
            CURRENT_LOCATION_RAIN_CLOUD_PUSH_NOTIFICATION -> "liteplan_current_rain_cloud"
            POINT_LIMIT_UNLOCK -> "liteplan_point_limit"
            MEMBERSHIP -> "membership"
            NONE -> ""
        }
}

/*
 * Defines the bottom-sheet guides: each constant carries its Japanese title, description and
 * button labels, plus the appealKey that records whether it has been shown and a preferenceKey.
 */
package jwa.or.jp.valnoria.others.customview.bottomsheet.useractionguide

enum class UserActionGuideType(
    val title:String? = null,
    val description:String? = null,
    val dismissLabel:String? = null,
    val cancelLabel:String? = null,
    val confirmLabel:String? = null,
    val appealKey:String? = null,
    val preferenceKey:String? = null,
) {
    /**
     * Has every field null, and a null appealKey means the view model never shows or records it.
     */
    NONE,
    LOCATION_SETTING(
        title = "位置情報を「常に許可」に設定して下さい",
        description = "「常に許可」に設定すると、現在地連動の雨雲接近プッシュ通知を受け取ることができます。",
        dismissLabel = "次回から表示しない",
        cancelLabel = "キャンセル",
        confirmLabel = "設定する",
        appealKey = "userActionGuideCurrentLocationAlwaysEnabledAppeal",
        preferenceKey = "current_location_always_enabled",
    ),
}

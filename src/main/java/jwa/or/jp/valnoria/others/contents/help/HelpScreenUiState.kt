/*
 * Holds the help screen's state: which menu items to list, empty by default, and at most one
 * pending navigation event, null when none.
 */
package jwa.or.jp.valnoria.others.contents.help

data class HelpScreenUiState(
    val helpMenuItems: List<HelpMenuItem> = emptyList(),
    val screenEvent: ScreenEvent? = null
) {
    sealed interface ScreenEvent {
        data class OpenCustomTab(val url: String) : ScreenEvent

        data class OpenExternalLink(val url: String) : ScreenEvent

        data object OpenHideAdsSampleScreen : ScreenEvent

        data object OpenOssLicenseScreen : ScreenEvent
    }
}

package jwa.or.jp.valnoria.others.contents.help

import androidx.annotation.StringRes
import jwa.or.jp.valnoria.others.R

/**
 * The rows of the help screen; HelpViewModel picks and orders them and handles each selection.
 */
enum class HelpMenuItem(@StringRes val titleRes: Int) {
    HOW_TO_USE(R.string.help_menu_how_to_use),
    HIDE_ADS_SAMPLE(R.string.help_menu_hide_ads_sample),
    HELP(R.string.help_menu_help),
    TERM_OF_SERVICE(R.string.help_menu_term_of_service),
    PRIVACY_POLICY(R.string.help_menu_privacy_policy),
    COOKIE_POLICY(R.string.help_menu_cookie_policy),
    OSS_LICENSE(R.string.help_menu_oss_license),
    REVIEW(R.string.help_menu_review),
    INQUIRY(R.string.help_menu_inquiry),
}

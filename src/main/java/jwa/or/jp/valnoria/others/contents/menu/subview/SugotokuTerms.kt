/*
 * Builds the terms section of the menu: a label, a thin divider, six rows sharing one icon, and a
 * closing divider. Each row's click calls a private helper that only forwards a rowN_url string
 * resource, the activity and the navigation callback to openSugotokuWebView; unlike the other
 * sections, no analytics event is sent here. The helper suffixes do not follow the row numbers, so
 * the row-to-URL mapping must be read from each helper body.
 */
package jwa.or.jp.valnoria.others.contents.menu.subview

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.menu.DividerThickness
import jwa.or.jp.valnoria.others.contents.menu.openSugotokuWebView

/**
 * すごとく利用規約セクション。6 項目。
 */
@Composable
fun SugotokuTerms(
    activity: Activity,
    onNavigateToSugotokuWebViewScreen: (String) -> Unit,
) {
    val dividerPx = DividerThickness.THIN.thickness

    MenuLabel(stringResource(AppResources.StringIds.sugotoku_terms_section_title))
    MenuDivider(dividerPx)

    // Looked up once and passed to all six rows, so every row shows the same icon.
    val termsIcon = AppResources.DrawableIds.ic_menu_sugotoku_terms
    MenuItem(
        iconId = termsIcon,
        title = stringResource(AppResources.StringIds.sugotoku_terms_row1_title),
        onClick = { openTermsPrimary(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true,
    )
    // Row 2 calls openTermsThird, which opens row2_url; likewise rows 3 to 5 use Fourth to Sixth,
    // each opening the URL with its own row number.
    MenuItem(
        iconId = termsIcon,
        title = stringResource(AppResources.StringIds.sugotoku_terms_row2_title),
        onClick = { openTermsThird(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true,
    )
    MenuItem(
        iconId = termsIcon,
        title = stringResource(AppResources.StringIds.sugotoku_terms_row3_title),
        onClick = { openTermsFourth(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true,
    )
    MenuItem(
        iconId = termsIcon,
        title = stringResource(AppResources.StringIds.sugotoku_terms_row4_title),
        onClick = { openTermsFifth(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true,
    )
    MenuItem(
        iconId = termsIcon,
        title = stringResource(AppResources.StringIds.sugotoku_terms_row5_title),
        onClick = { openTermsSixth(activity, onNavigateToSugotokuWebViewScreen) },
        showArrow = true,
    )
    // Row 6 calls openTermsSecondary, which opens row6_url, and is the only row here without
    // showArrow = true.
    MenuItem(
        iconId = termsIcon,
        title = stringResource(AppResources.StringIds.sugotoku_terms_row6_title),
        onClick = { openTermsSecondary(activity, onNavigateToSugotokuWebViewScreen) },
    )
    MenuDivider(dividerPx)
}

/**
 * These expression-bodied helpers return whatever openSugotokuWebView returns and differ only in
 * which URL resource they pass.
 */
private fun openTermsPrimary(activity: Activity, onNavigate: (String) -> Unit) =
    openSugotokuWebView(AppResources.StringIds.sugotoku_terms_row1_url, activity, onNavigate)

private fun openTermsSecondary(activity: Activity, onNavigate: (String) -> Unit) =
    openSugotokuWebView(AppResources.StringIds.sugotoku_terms_row6_url, activity, onNavigate)

private fun openTermsThird(activity: Activity, onNavigate: (String) -> Unit) =
    openSugotokuWebView(AppResources.StringIds.sugotoku_terms_row2_url, activity, onNavigate)

private fun openTermsFourth(activity: Activity, onNavigate: (String) -> Unit) =
    openSugotokuWebView(AppResources.StringIds.sugotoku_terms_row3_url, activity, onNavigate)

private fun openTermsFifth(activity: Activity, onNavigate: (String) -> Unit) =
    openSugotokuWebView(AppResources.StringIds.sugotoku_terms_row4_url, activity, onNavigate)

private fun openTermsSixth(activity: Activity, onNavigate: (String) -> Unit) =
    openSugotokuWebView(AppResources.StringIds.sugotoku_terms_row5_url, activity, onNavigate)

/*
 * Renders one row of the membership list as a LazyItemScope extension. The icon and title come
 * from app resources, and a tap goes to the view model's pointMallMenuAction.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel

class AccountDetailsItem(
    private val viewModel: MembershipInformationViewModel
) {
    @Composable
    fun LazyItemScope.content() {
        // remember keyed on viewModel keeps a single bound reference across recompositions, so the
        // row keeps the same click handler until a different view model is passed in.
        MemberShipItem(
            icon = painterResource(AppResources.DrawableIds.account_details_icon),
            text = stringResource(AppResources.StringIds.account_details_title),
            onClick = remember(viewModel) { viewModel::pointMallMenuAction }
        )
    }
}

/*
 * Renders the membership help link as a full-width row, with the link pushed to the end edge and
 * centered vertically. Tapping it calls the view model's onClickMembershipHelpText, and the item
 * keeps no state of its own.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.TextLinkButton
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipInformationViewModel

/**
 * Compose help text item.
 */
internal class MembershipHelpTextItem(
    private val viewModel: MembershipInformationViewModel
) {

    /**
     * Shows the help link aligned to the end of the row.
     */
    @Composable
    fun LazyItemScope.composeItem() {
        // fillMaxWidth is needed for Arrangement.End to have an effect, since a row that wraps its
        // content leaves no spare space to push the link into.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val text = stringResource(id = AppResources.StringIds.membershipHelpText)
            TextLinkButton(
                text = text,
                onClick = viewModel::onClickMembershipHelpText
            )
        }
    }
}

/*
 * Renders a debug screen that shows a billing-state text and three menu rows, each calling one of
 * the view model's setter methods passed in as a callback. DebugMenuScreen collects the view
 * model's state flow, calls trackScreen on every resume, and hands the state and the three method
 * references to DebugRevenueCat, which holds no state and only draws.
 */
package jwa.or.jp.valnoria.others.contents.debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.menu.DividerThickness
import jwa.or.jp.valnoria.others.contents.menu.subview.MenuDivider
import jwa.or.jp.valnoria.others.contents.menu.subview.MenuItem
import jwa.or.jp.valnoria.others.contents.menu.subview.MenuLabel

@Composable
fun DebugMenuScreen(
    viewModel: DebugMenuViewModel = viewModel()
) {
    // The delegated value recomposes this screen each time the state flow emits, so the status
    // text always shows the latest state.
    val state by viewModel.state.collectAsState()
    // Runs on every ON_RESUME, not just the first composition, so returning to this screen tracks
    // it again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackScreen()
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Apart from its first Row, DebugRevenueCat emits its label, dividers and items straight
        // into this Column, so they stack in call order from the top.
        DebugRevenueCat(
            uiState = state,
            onClickYet = viewModel::setYetState,
            onClickNonSubscription = viewModel::setNonSubscriptionState,
            onClickLightMonthly = viewModel::setLightMonthlyState,
        )
    }
}

@Composable
fun DebugRevenueCat(
    uiState: DebugUiState,
    onClickYet: () -> Unit,
    onClickNonSubscription: () -> Unit,
    onClickLightMonthly: () -> Unit
) {
    val padding = 16.dp
    // There is no bottom padding, so the label below sits right under this row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = padding, top = padding, end = padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(text = stringResource(R.string.debug_billing_state_label))
        // Weight 1f gives the value text the remaining width, so long text wraps inside the row
        // instead of overflowing.
        Text(
            modifier = Modifier.weight(1f),
            text = uiState.displayText,
            fontWeight = FontWeight.Bold
        )
    }
    MenuLabel(title = stringResource(R.string.debug_revenuecat_title))
    MenuDivider(DividerThickness.THIN.thickness)

    // All three rows share this one icon.
    val resId = R.drawable.ic_debug_menu
    MenuItem(
        iconId = resId, title = stringResource(R.string.debug_billing_state_yet),
        onClick = onClickYet, showArrow = true
    )
    MenuItem(
        iconId = resId, title = stringResource(R.string.debug_billing_state_non_subscription),
        onClick = onClickNonSubscription, showArrow = true
    )
    // Unlike the two rows above, this last row shows no arrow.
    MenuItem(
        iconId = resId, title = stringResource(R.string.debug_billing_state_light_monthly),
        onClick = onClickLightMonthly, showArrow = false
    )
    MenuDivider(DividerThickness.THIN.thickness)
}

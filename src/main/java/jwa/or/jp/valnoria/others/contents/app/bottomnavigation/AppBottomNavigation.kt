/*
 * Draws the app's bottom navigation bar from a BottomNavigationUiState. BottomNavigationBar walks
 * the state's menu list and emits one AppBottomNavigationItem for each entry, passing down the
 * entry's badge flag and its BottomNavItem icon and label resources. A tap is reported back
 * through the state's onMenuSelected with that entry's BottomNavItem, so selection handling stays
 * with whoever owns the state.
 */
package jwa.or.jp.valnoria.others.contents.app.bottomnavigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material.BottomNavigation
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.contents.theme.withColor

/**
 * ボトムナビゲーション
 * */
@Composable
fun BottomNavigationBar(modifier: Modifier = Modifier, uiState: BottomNavigationUiState) {
    // The background and content colors come from the Material 3 color scheme even though the bar
    // is the Material 2 component, so the bar follows the app theme.
    BottomNavigation(
        modifier = modifier,
        backgroundColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.primary
    ) {
        // Items appear in the order of uiState.menus, and each gets weight 1f, so with four
        // entries each takes a quarter of the width. An empty list gives an empty bar.
        for (n in uiState.menus) {
            // The onClick lambda captures this iteration's n, so each item reports its own menu
            // rather than the last one in the loop.
            AppBottomNavigationItem(
                modifier = Modifier.weight(1f),
                showBadge = n.showBadge,
                iconRes = n.menu.iconRes,
                labelRes = n.menu.labelRes,
                onClick = { uiState.onMenuSelected(n.menu) }
            )
        }
    }
}

/**
 * ボトムナビゲーションアイテム
 * */
@Composable
private fun AppBottomNavigationItem(
    modifier: Modifier = Modifier,
    showBadge: Boolean,
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    onClick: () -> Unit
) {
    // Modifier order matters here. The navigation-bar inset padding comes first, so the 64dp
    // height is measured inside it. Clickable comes after the 8dp/4dp padding, so the touch area
    // excludes that padding.
    Column(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .height(64.dp)
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When showBadge is false the badge slot stays empty. When it is true, Badge() with no
        // content draws a small dot on the icon.
        BadgedBox(
            badge = { if (showBadge) Badge() }
        ) {
            // contentDescription is null because the label text below already names the item.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
        // maxLines = 1 keeps a long label from growing the item past its fixed height.
        Text(
            text = stringResource(labelRes),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium.withColor(MaterialTheme.colorScheme.primary)
        )
    }
}

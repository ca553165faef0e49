/*
 * Builds small icon-over-label blocks for menu cards and hands each one out as a composable lambda
 * with a ColumnScope receiver, so the caller places it inside its own Column. Three fixed
 * renderers sit in private objects whose renderItem is a member extension, so each public getter
 * enters its object with `with` before calling it. The settings cards share one private composable
 * that takes a drawable id and a string id. All blocks use the same layout numbers, and the
 * Sugotoku getters return the plain getters' lambdas.
 */
package jwa.or.jp.valnoria.others.contents.menu.subview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.R

object ForecastHoursAfter11To13Item {
    /**
     * renderItem is a member extension, so it can be called only with this object in scope as
     * dispatch receiver and a ColumnScope as extension receiver; the matching getter below
     * supplies both.
     */
    private object ParentAnchorsConstraint {
        @Composable
        fun ColumnScope.renderItem() {
            // Spans the full width with 8dp above and below and centres its children; with the
            // 44dp icon and the 4dp gap, each block is at least 8 + 44 + 4 + 8 = 64dp tall plus
            // the text's own height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.parent_anchors_constraint_icon),
                    contentDescription = "",
                    modifier = Modifier.size(44.dp)
                )
                // Keeps 16dp from each side, so in a 360dp-wide column the text wraps within
                // 328dp.
                Text(
                    text = stringResource(R.string.parent_anchors_constraint_text),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp),
                    fontSize = 12.sp
                )
            }
        }
    }

    /**
     * Same layout as the parent anchors renderer, with only the resources differing, so a layout
     * change must be repeated in each renderer and in the settings card helper to keep them
     * matching.
     */
    private object ReferenceEndBottomConstraint {
        @Composable
        fun ColumnScope.renderItem() {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.reference_end_bottom_constraint_icon),
                    contentDescription = "",
                    modifier = Modifier.size(44.dp)
                )
                Text(
                    text = stringResource(R.string.reference_end_bottom_constraint_text),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp),
                    fontSize = 12.sp
                )
            }
        }
    }

    private object ItemContent {
        @Composable
        fun ColumnScope.renderItem() {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.item_content_icon),
                    contentDescription = "",
                    modifier = Modifier.size(44.dp)
                )
                Text(
                    text = stringResource(R.string.item_content_text),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp),
                    fontSize = 12.sp
                )
            }
        }
    }

    /**
     * Returns a lambda instead of drawing directly, so the caller decides where it composes;
     * inside, `with` makes the private object the dispatch receiver while the lambda's own
     * ColumnScope is the extension receiver.
     */
    fun parentAnchorsConstraintItem(): @Composable ColumnScope.() -> Unit = {
        with(ParentAnchorsConstraint) { renderItem() }
    }
    fun referenceEndBottomConstraintItem(): @Composable ColumnScope.() -> Unit = {
        with(ReferenceEndBottomConstraint) { renderItem() }
    }
    fun itemContent(): @Composable ColumnScope.() -> Unit = {
        with(ItemContent) { renderItem() }
    }

    // region - menu settings card -
    /**
     * One settings card of the menu: the icon over its label, laid out like the renderers above.
     */
    @Composable
    private fun ColumnScope.MenuSettingsCardItem(icon: Int, label: Int) {
        // Uses the same measurements as the private renderers, so settings cards line up with
        // those blocks when shown in one column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // icon must be a drawable resource id and label a string resource id; both are plain
            // Ints, so passing them in the wrong order still compiles.
            Image(painter = painterResource(icon), contentDescription = "", modifier = Modifier.size(44.dp))
            Text(
                text = stringResource(label),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp),
                fontSize = 12.sp
            )
        }
    }

    /**
     * Each getter fixes one drawable and string pair, so adding a card means adding a resource
     * pair and a getter here.
     */
    fun earthquakeCardContent(): @Composable ColumnScope.() -> Unit = { MenuSettingsCardItem(R.drawable.ic_menu_earthquake, R.string.menu_setting_earthquake) }
    fun weatherChartCardContent(): @Composable ColumnScope.() -> Unit = { MenuSettingsCardItem(R.drawable.ic_menu_weather_chart, R.string.menu_setting_weather_chart) }
    fun pointsCardContent(): @Composable ColumnScope.() -> Unit = { MenuSettingsCardItem(R.drawable.ic_menu_points, R.string.menu_setting_points) }
    fun notificationCardContent(): @Composable ColumnScope.() -> Unit = { MenuSettingsCardItem(R.drawable.ic_menu_notification, R.string.menu_setting_notification) }
    fun indexesCardContent(): @Composable ColumnScope.() -> Unit = { MenuSettingsCardItem(R.drawable.ic_menu_indexes, R.string.menu_setting_indexes) }
    fun displayCardContent(): @Composable ColumnScope.() -> Unit = { MenuSettingsCardItem(R.drawable.ic_menu_display, R.string.menu_setting_display) }
    fun helpCardContent(): @Composable ColumnScope.() -> Unit = { MenuSettingsCardItem(R.drawable.ic_menu_help, R.string.menu_setting_help) }

    // The Sugotoku layout shows the same cards.
    fun sugotokuEarthquakeCardContent() = earthquakeCardContent()
    /**
     * These delegate instead of copying, so changing a plain card getter also changes its Sugotoku
     * counterpart.
     */
    fun sugotokuWeatherChartCardContent() = weatherChartCardContent()
    fun sugotokuPointsCardContent() = pointsCardContent()
    fun sugotokuNotificationCardContent() = notificationCardContent()
    fun sugotokuIndexesCardContent() = indexesCardContent()
    fun sugotokuDisplayCardContent() = displayCardContent()
    fun sugotokuHelpCardContent() = helpCardContent()
    // endregion - menu settings card -
}

/*
 * Draws a card that shows the user's forecast indexes, with a header label and a settings button.
 * Below the header it shows either a wrapping row of index tiles with an optional add tile, or an
 * empty spacer. IndexesCard reads two state flows from DaysForecastViewModel: a visibility flag
 * and the list of index items. It delegates each tile to CardIndexes. Every click is passed
 * straight to a callback supplied by the caller, so navigation and editing happen outside this
 * file.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppCard
import jwa.or.jp.valnoria.others.contents.base.AppTextNoPaddingButton
import jwa.or.jp.valnoria.others.contents.base.ButtonType
import jwa.or.jp.valnoria.others.contents.base.VMargin
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.primaryText
import jwa.or.jp.valnoria.others.contents.theme.secondaryText
import jwa.or.jp.valnoria.others.model.data.IndexComposeData

/**
 * The caller's modifier comes first and the card's own horizontal padding and full width are
 * chained after it, so callers cannot remove that padding.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun IndexesCard(
    viewModel: DaysForecastViewModel,
    onIndexesSettingClicked: () -> Unit,
    onAddNewIndexClicked: () -> Unit,
    onIndexItemClicked: (IndexComposeData) -> Unit,
    modifier: Modifier = Modifier,
) {
    val appCardElevation = AppTheme.tonalElevation.appCard
    AppCard(
        modifier.then(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ),
        defaultElevation = appCardElevation,
        shadowElevation = 1.dp,
        shape = RoundedCornerShape(4.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // 指数設定
            Row {
                Text(
                    stringResource(id = R.string.days_indexes_card_label),
                    style = secondaryText(
                        MaterialTheme.typography.labelLarge
                    )
                )

                // The weighted spacer takes up all leftover row width, which pushes the settings
                // button to the right edge.
                Spacer(modifier = Modifier.weight(1f))

                AppTextNoPaddingButton(
                    text = stringResource(id = R.string.days_indexes_card_button),
                    margin = jwa.or.jp.valnoria.others.contents.base.MarginSize.Medium,
                    onClick = {
                        onIndexesSettingClicked()
                    }
                )
            }

            VMargin(8.dp)

            // Collecting the flag here recomposes the card whenever visibility changes. When it is
            // false, a fixed 50dp box takes the tiles' place, so the card keeps some height.
            if (viewModel.isVisibleIndexesView.collectAsState().value) {
                // アイコン
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                ) {
                    // The list is collected inside the FlowRow, so a change to the list recomposes
                    // the tiles.
                    val state =
                        viewModel.indexesData.collectAsState() // subscribe indexesDataFlow
                    // Each item becomes one tile in list order, and the click hands back that same
                    // item.
                    state.value.forEach {
                        CardIndexes(
                            text = it.indexName,
                            imageId = it.iconId,
                            onClick = { onIndexItemClicked(it) }
                        )
                    }

                    // 最大5つでそれ未満の時
                    if (state.value.size < 5) {
                        // The add tile appears only while there are fewer than five items. For
                        // example, three items give four tiles and five items give five tiles. An
                        // empty list shows only the add tile.
                        CardIndexes(
                            text = "追加",
                            imageId = R.drawable.indexes_plus,
                            onClick = onAddNewIndexClicked
                        )
                    }
                }
            } else {
                // 表示しないので空のViewを表示
                Box(modifier = Modifier.height(50.dp))
            }
        }
    }
}

/**
 * A fixed 60dp-wide clickable column that stacks a label above a 50dp icon.
 */
@Composable
fun CardIndexes(text: String, @DrawableRes imageId: Int, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // The click handler and width are applied before the caller's modifier, so the whole column,
    // including its label and icon, is the ripple and click target.
    Column(
        modifier = Modifier
            .clickable(
                indication = ripple(),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
            .width(60.dp)
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A single line that is cut off with an ellipsis, so long index names cannot widen the
        // 60dp tile.
        Text(
            text,
            modifier = Modifier.padding(vertical = 5.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge.primaryText()
        )
        Image(
            painter = painterResource(id = imageId),
            contentDescription = null,
            modifier = Modifier.size(50.dp)
        )

        // A bottom gap matching the label's vertical padding, so tiles in a wrapped FlowRow do not
        // touch.
        VMargin(height = 5.dp)
    }
}

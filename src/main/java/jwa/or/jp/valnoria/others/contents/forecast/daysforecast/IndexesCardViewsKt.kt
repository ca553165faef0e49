/*
 * Draws a forecast card whose body is a wrapping row of index tiles. IndexesCard builds a header
 * with a title and a settings button, then reads two state flows from the view model: a visibility
 * flag and a list of index entries. When the flag is true, each entry becomes a CardIndexes tile,
 * and an add tile follows while fewer than five entries exist. When the flag is false, a
 * fixed-height box takes the tiles' place. Taps are passed to the caller's callbacks, and new
 * values from either flow recompose the card.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppCard
import jwa.or.jp.valnoria.others.contents.base.AppTextNoPaddingButton
import jwa.or.jp.valnoria.others.contents.base.MarginSize
import jwa.or.jp.valnoria.others.contents.base.verticalMargin
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.withTextColor
import jwa.or.jp.valnoria.others.contents.theme.withTitleTextColor
import jwa.or.jp.valnoria.others.model.data.IndexComposeData

/**
 * Draws one tile as a label, a 50dp icon and an optional caption, stacked and centred horizontally
 * in a 60dp-wide column.
 */
@Composable
fun CardIndexes(
    text:String,
    iconId:Int,
    subText:String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The caller's modifier is chained after the fixed 60dp width, so it is applied inside that
    // width and cannot replace it. The clickable comes first, so the whole column responds to
    // taps.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick) // クリック設定
            .width(60.dp) // カード幅を60dpに
            .then(modifier),
        verticalArrangement = Arrangement.Top, // 垂直方向に配置
        horizontalAlignment = Alignment.CenterHorizontally, // 水平方向にも中央揃え
    ) {
        // One line with an ellipsis stops long names from wrapping inside the narrow tile.
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 5.dp) ,
            style = MaterialTheme.typography.labelLarge.withTextColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Image(
            painter = painterResource(iconId),
            modifier = Modifier.size(50.dp),
            contentDescription = null
        )

        // A null caption is shown as an empty Text, which still takes up a line of height. This
        // keeps tiles with and without captions the same height. No maxLines is set, so a long
        // caption can wrap.
        Text(
            text = subText ?: "",
            modifier = Modifier.padding(vertical = 2.dp),
            style = MaterialTheme.typography.labelLarge.withTextColor(),
            fontSize =12.sp,
            overflow = TextOverflow.Ellipsis,
        )

        verticalMargin(5.dp)
    }
}
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun IndexesCard(
    viewModel: DaysForecastViewModel,
    onIndexesSettingClicked: () -> Unit,
    onAddNewIndexClicked: () -> Unit,
    onIndexItemClicked:(IndexComposeData)->Unit,
    modifier: Modifier = Modifier,
) {


    AppCard(
        modifier.fillMaxWidth(),
        AppTheme.dimens.cardElevation,
        1.dp,
        RoundedCornerShape(4.dp)
    ) {
        Column(
            modifier = Modifier.padding(vertical =8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text( stringResource(R.string.indexes_card_title),
                    style = MaterialTheme.typography.titleMedium.withTitleTextColor(),
                    fontWeight = FontWeight.Bold
                )


                // The weighted spacer takes up the free width, which pushes the settings button to
                // the row's end.
                Spacer(Modifier.weight(1f))

                AppTextNoPaddingButton(
                    stringResource(R.string.indexes_setting),
                    MarginSize.Medium,
                    { onIndexesSettingClicked() }
                )

            }
            // Reading .value during composition subscribes this card to the flag, so a change
            // swaps the tiles and the placeholder.
            val bannerVisible = viewModel.bannerVisibleState.collectAsState().value

            if(bannerVisible) {

                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround

                ) {

                    // The list is collected only inside the visible branch, so it is read only
                    // while the tiles are shown.
                    val indexData :State<List<IndexComposeData>> =viewModel.outputState.collectAsState()

                    // Each lambda captures its own entry, so a tap reports the entry that was
                    // tapped.
                    indexData.value.forEach {
                        CardIndexes(it.indexName,
                            it.iconId, it.telop,
                            onClick = {onIndexItemClicked(it)}
                        )
                    }


                    // With 4 entries, 5 tiles are shown, counting the add tile. With 5 or more
                    // entries, the add tile is left out, so adding stops at five.
                    if(indexData.value.size <5) CardIndexes(
                        "追加",
                        R.drawable.ic_add_index, "",
                        onClick = onAddNewIndexClicked)
                }
            }else{
                // The placeholder keeps 50dp of body height while the tiles are hidden.
                Box(modifier = Modifier.height(50.dp))
            }
        }
    }

}

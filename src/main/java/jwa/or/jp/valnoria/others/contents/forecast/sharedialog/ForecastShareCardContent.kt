/*
 * Lays out the share card for a weather forecast as Compose UI, reading every value from the
 * ForecastShareDialogUiModel given to the class. A cropped background image fills the card, and a
 * column on top of it stacks a fixed-height title row and a forecast area that takes the remaining
 * height. The forecast area is bottom-aligned. In order, it holds an optional today/tomorrow row,
 * a dashed line, up to eight daily cells in rows of four, another dashed line and a date-time
 * footer. The class keeps no state of its own beyond the model reference.
 */
package jwa.or.jp.valnoria.others.contents.forecast.sharedialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.theme.withHaloLight
import jwa.or.jp.valnoria.others.model.data.AfterNDaysViewData

/**
 * 天気予報のシェア画面の共有画像のデザインと設定をするクラス。
 *
 * 上は今日・明日の天気予報エリア、下は天気予報 8 日間エリア。
 */

class ForecastShareCardContent(private val uiModel: ForecastShareDialogUiModel) {

    /**
     * This is an extension on ColumnScope, so it can only be called inside a Column. The card
     * fills whatever size that parent gives it.
     */
    @Composable
    fun ColumnScope.drawCardContent() {

        // The Box gives the background and the content column the same bounds. With
        // matchParentSize, the image takes the size set by the content instead of driving it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // 背景画像をカード全体に敷く
            Image(
                modifier = Modifier.matchParentSize(),
                painter = painterResource(R.drawable.share_card_background),
                contentScale = ContentScale.Crop,
                contentDescription = null
            )
            // ① 全体を囲む親Column
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // ② 見出し（タイトル行）
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp),
                    contentAlignment = Alignment.Center
                ){
                    // タイトルを組み立て
                    // タイトルテキストを取り出し、準備
                    val titlePrefix = uiModel.shareTitleText.substringBefore("の天気")
                    // The split lets the place name and the suffix get different sizes. For
                    // "東京の天気" the prefix is "東京", and any text after the first "の天気" is dropped. A
                    // title without "の天気" keeps its whole text as the prefix, and the suffix is
                    // still appended.
                    val titleSuffix = "の天気"
                    // These span sizes override the Text style below, so the prefix shows at 16 sp
                    // and the suffix at 10 sp, both bold and white.
                    val titleText = buildAnnotatedString {
                        withStyle(
                            MaterialTheme.typography.titleLarge.copy(
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            ).toSpanStyle()
                        ) {
                            append(titlePrefix)
                        }
                        withStyle(
                            MaterialTheme.typography.titleMedium.copy(
                                color = Color.White,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Bold
                            ).toSpanStyle()
                        ) {
                            append(titleSuffix)
                        }
                    }
                    // タイトル
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        text = titleText,
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = Color.White,
                            lineHeight = 22.sp,
                            textAlign = TextAlign.Center
                        ),
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // ③ 予報エリア
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start,
                ){
                    // 今日・明日の天気情報を配置（両方そろっている場合のみ）
                    val todayView = uiModel.todayViewData
                    val tomorrowView = uiModel.tomorrowViewData
                    // Today and tomorrow are shown only as a pair. If either is null, the whole
                    // row is skipped and the first dashed line becomes the top of the forecast
                    // block.
                    if(todayView != null && tomorrowView != null){
                        Row (
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ){
                            // Both cells use weight 1f, so each takes half of the row width left
                            // after the 14 dp side padding.
                            ShareDialogCustomDaysTodayTomorrow(modifier = Modifier.weight(1f),
                                data = todayView)
                            ShareDialogCustomDaysTodayTomorrow(modifier = Modifier.weight(1f),
                                data = tomorrowView)
                        }
                    }
                    // 破線
                    DashedLine(
                        modifier = Modifier.padding(top = 14.dp, bottom = 14.dp)
                    )
                    // 8 日間ぶんの天気情報を 4 日ずつの行に分けて配置
                    val chunkedList = uiModel.forecastNDaysData.take(8).chunked(4)
                    // take(8).chunked(4) gives at most two rows. For example, 8 items give rows of
                    // 4 and 4, and 6 items give 4 and 2. An empty list gives no rows, but both
                    // dashed lines are still drawn.
                    chunkedList.forEachIndexed { index, dataChunk ->
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // Only the day cells carry weight, so the fixed 8 dp separators are
                            // measured first and the cells split the rest. A full row of 4 has
                            // three separators (24 dp). A row of 2 has one separator, and its two
                            // cells are each wider than in a full row.
                            dataChunk.forEachIndexed { column, dayViewData: AfterNDaysViewData ->
                                CustomDays2To13(
                                    modifier = Modifier.weight(1f),
                                    data = dayViewData
                                )
                                // 曜日バナーの間にライン（線）を追加
                                if (column != dataChunk.lastIndex) {
                                    // A separator is drawn after every cell except the last in its
                                    // row, so a row of n cells has n - 1 separators.
                                    Image(
                                        modifier = Modifier.size(width = 8.dp, height = 16.dp),
                                        painter = painterResource(
                                            R.drawable.share_day_separator
                                        ),
                                        contentScale = ContentScale.FillBounds,
                                        contentDescription = null
                                    )
                                }
                            }
                        }
                        // 最後以外の Row の間隔で Spacer を表示させる
                        if (index != chunkedList.lastIndex){
                            // The gap is added only between rows, so the last row gets no extra
                            // space before the dashed line below it.
                            Spacer(modifier = Modifier.height(10.dp))
                        }
                    }
                    // 破線
                    DashedLine(
                        modifier = Modifier.padding(top = 12.dp, bottom = 10.dp)
                    )
                    // ④ フッター（日時）
                    Box (
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp).padding(bottom = 8.dp),
                        contentAlignment = Alignment.TopStart
                    ){
                        // 日時テキスト
                        val text = uiModel.shareDateTimeText ?: ""
                        // A null date-time text becomes an empty string, so the footer Box and its
                        // padding still take space. The BottomEnd alignment on the Text overrides
                        // the Box's TopStart alignment and places the text at the lower right.
                        Text(
                            modifier = Modifier.align(Alignment.BottomEnd),
                            fontSize = 8.sp,
                            text = text,
                            style = MaterialTheme.typography.labelMedium.withHaloLight()
                        )
                    }
                }
            }
        }
    }
}

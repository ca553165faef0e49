/*
 * Draws a legend card for the radar view: fixed Japanese note lines that explain what each
 * coloured label, the drawn line and a landing point at the centre mean. The lines sit in a padded
 * column inside the shared bordered card. Each line goes through the private row helper, which
 * draws a small swatch beside optional text.
 */
package jwa.or.jp.valnoria.others.contents.gouu.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.contents.theme.themedTextStyle

@Composable
fun GouuRadarNotesCard() {
    // The card supplies the surface colour, outline border and shadow.
    GouuRadarCard {
        Column(
            modifier = Modifier.padding(12.dp)
        )
        {
            // This row holds one empty item, so it adds only a blank square plus padding (10dp +
            // 2dp + 2dp = 14dp tall) above the notes.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(0.dp),
            ) {
                NoteItem(Color.Transparent,"")
            }
            // Every item passes Color.Transparent, so the swatch keeps its space but shows
            // nothing; the colours named in the text are not drawn.
            NoteItem(Color.Transparent, "1時間積算雨量：赤地に黒文字")
            NoteItem(Color.Transparent, "着弾予測時間：赤地に白文字")
            NoteItem(Color.Transparent, "巡回時間あたり降水量：青地に黒文字")
            NoteItem(Color.Transparent, "雨雲中心からの距離：青地に黒文字")
            NoteItem(Color.Transparent, "中心から下向きに着弾する箇所に実線を描画")
            NoteItem(Color.Transparent, "着弾箇所が中心点の場合：モデルデータの動画再生速度が遅すぎるか、データ取得失敗")
            NoteItem(Color.Transparent, "モデルデータの元データが更新されるまで、巡回範囲が同一")
        }
    }
}

@Composable
private fun NoteItem(color: Color, text: String, compact: Boolean = false) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = if (compact) 0.dp else 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // The fixed 10dp swatch keeps each text at the same left offset; SpaceBetween pushes the
        // swatch to the start and the text towards the end.
        Box(modifier = Modifier
            .size(10.dp)
            .background(color)
        )
        if (text.isNotEmpty()){
            Text(
                text = text,
                modifier = Modifier
                    .offset(x = 0.dp, y = 5.dp),
                style = themedTextStyle(MaterialTheme.typography.labelSmall)
            )
        }

    }
}

/*
 * Draws one notice as a card with a header row and the body text below it, separated by a 16-unit
 * margin. In the header the title fills the free width and the public date sits at its right. A
 * null title or date is shown as empty text, so the row keeps its layout when the data is partial.
 */
package jwa.or.jp.valnoria.others.contents.information

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import jwa.or.jp.valnoria.others.contents.base.AppCard
import jwa.or.jp.valnoria.others.contents.base.VMargin16
import jwa.or.jp.valnoria.others.contents.base.getNonScaledSp
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.primaryText
import jwa.or.jp.valnoria.others.contents.theme.secondaryText
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.NoticeData

@Composable
fun NoticeCard(noticeItem: NoticeData.NoticeItem) {
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        defaultElevation = AppTheme.tonalElevation.appCard,
        shadowElevation = 1.dp,
        shape = RoundedCornerShape(4.dp)
    )
    {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the title all the width that the spacer and date leave over, so
                // a long title wraps instead of pushing the date out of the row.
                Text(
                    text = noticeItem.title ?: "",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold).primaryText()
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The date takes only the width of its own text, aligned to the end. Its 8.dp
                // start padding plus the 8.dp Spacer before it put 16.dp between the title and the
                // date. Its font size is labelMedium's size passed through getNonScaledSp, and the
                // colour comes from secondaryText.
                Text(
                    text = noticeItem.publicDate ?: "",
                    modifier = Modifier
                        .wrapContentWidth(Alignment.End)
                        .padding(start = 8.dp),
                    style = MaterialTheme.typography.labelMedium.secondaryText().copy(fontSize = getNonScaledSp(MaterialTheme.typography.labelMedium.fontSize))
                )
            }
            VMargin16()
            // Unlike the title and date, the body is passed straight to Text with no fallback, and
            // it uses the bodyMedium style in the secondary colour.
            Text(text = noticeItem.body, style = MaterialTheme.typography.bodyMedium.secondaryText())
        }

    }
}

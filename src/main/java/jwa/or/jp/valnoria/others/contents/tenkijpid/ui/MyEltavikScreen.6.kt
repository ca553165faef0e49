package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.state.UiState
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.data.apidata.WarnData

@Composable
fun WarnInfo(
    warnState: UiState,
    data: TenkijpIDUserData?,
    activity: Activity
) {
    // Only Empty and Success draw anything; every other state leaves this slot blank.
    when (warnState) {
        is UiState.Empty -> {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(id = R.color.card_background)
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // data may be null here and is passed to getPointName as it is.
                    Text(
                        getPointName(data) + "\u306e\u8b66\u5831\u30fb\u6ce8\u610f\u5831\u306f\u3042\u308a\u307e\u305b\u3093",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        fontSize = 12.sp
                    )
                }
            }
        }

        is UiState.Success -> {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(id = R.color.card_background)
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                Column(
                    modifier = Modifier.background(colorResource(id = R.color.warn_background))
                ) {
                    // This cast throws ClassCastException if a Success state carries anything
                    // other than WarnData.
                    val warnData = warnState.data as WarnData
                    // The highest level in effect decides the icon and the label
                    val iconRes: Int? = if (warnData.isSpecialWarn == 1) {
                        AlertLevel.SPECIAL_WARN.getIconRes()
                    } else if (warnData.isWarn == 1) {
                        AlertLevel.WARN.getIconRes()
                    } else if (warnData.isAlert == 1) {
                        AlertLevel.ALERT.getIconRes()
                    } else {
                        null
                    }
                    val empty = ""
                    // The label uses the same order as the icon: isSpecialWarn, then isWarn, then
                    // isAlert. The empty fallback is never drawn, because the label appears only
                    // when iconRes is non-null.
                    val label = if (warnData.isSpecialWarn == 1) AlertLevel.SPECIAL_WARN.getLabel()
                    else if (warnData.isWarn == 1) AlertLevel.WARN.getLabel()
                    else if (warnData.isAlert == 1) AlertLevel.ALERT.getLabel() else ""
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // With no level set, the card shows the point-name text instead of an icon
                        // and label, but it still shows the first entry's time.
                        if (iconRes == null) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 16.dp)
                            ) {
                                Text(
                                    getPointName(data) + "\u306e\u8b66\u5831\u30fb\u6ce8\u610f\u5831\u306f\u3042\u308a\u307e\u305b\u3093",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp),
                                    fontSize = 12.sp
                                )
                                Spacer(Modifier.size(8.dp))
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.CenterEnd
                                ) {
                                    // Only the first entry's publicDatetime is shown. An empty
                                    // list shows an empty string rather than indexing out of
                                    // range.
                                    Text(
                                        if (warnData.warnPointEntryList.isNotEmpty()) warnData.warnPointEntryList[0].publicDatetime else empty,
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                        fontSize = 12.sp
                                    )
                                }
                            }
                        } else {
                            Image(
                                painter = painterResource(iconRes),
                                contentDescription = "warn",
                                modifier = Modifier
                                    .padding(16.dp)
                                    .size(48.dp)
                            )
                            Column(
                                modifier = Modifier
                                    .padding(top = 16.dp, end = 16.dp)
                                    .weight(1.0f)
                            ) {
                                Text(
                                    label,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Spacer(Modifier.size(8.dp))
                                // A body longer than four lines is cut with an ellipsis.
                                Text(
                                    warnData.body,
                                    fontSize = 12.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 4
                                )
                                Spacer(Modifier.size(8.dp))
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.CenterEnd
                                ) {
                                    Text(
                                        if (warnData.warnPointEntryList.isNotEmpty()) warnData.warnPointEntryList[0].publicDatetime else empty,
                                        fontSize = 12.sp
                                    )
                                }
                                Spacer(Modifier.size(8.dp))
                            }
                        }
                    }
                    // Per-entry rows appear only when a level is in effect. In the no-level case,
                    // only the summary row is drawn.
                    if (iconRes != null) {
                        val size = warnData.warnPointEntryList.size
                        for (entry in warnData.warnPointEntryList) {
                            if (size == 0) {
                                Spacer(modifier = Modifier.padding(8.dp))
                            } else {
                                warnColumn(entry, activity)
                            }
                        }
                    }
                }
            }
        }

        else -> {
        }
    }
}

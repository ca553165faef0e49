package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.model.data.MyTenkiEltavikDiagnosisResultData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

// Click handler of the nearby-weather section: logs the open or close event, then flips the state.
private fun onNearbyWeatherToggleClick(isOpenState: MutableState<Boolean>) {
    // The event is picked from the state before the flip, so an open section logs the close event.
    if (isOpenState.value) {
        FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_WEATHER_CLOSE_BUTTON)
    } else {
        FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_WEATHER_OPEN_BUTTON)
    }
    // The flip must stay after the logging; moving it earlier would log the opposite event.
    isOpenState.value = !isOpenState.value
}

// Evacuation text of the top area; highlighted parts are bold and in their own color.
@Composable
fun StyledText(diagnosisResultData: MyTenkiEltavikDiagnosisResultData) {
    val annotatedString = buildAnnotatedString {
        // Segments are joined in list order with no separator; an empty list gives empty text.
        diagnosisResultData.result.result.topArea.evacuationTypeDetail.forEach {
            if (it.evacuationTypeText.isHighLight) {
                // highLightTextColor must be a string that parseColor accepts, such as "#RRGGBB";
                // otherwise parseColor throws.
                withStyle(
                    style = SpanStyle(
                        color = Color(android.graphics.Color.parseColor(it.evacuationTypeText.highLightTextColor)),
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(it.evacuationTypeText.text)
                }
            } else {
                append(it.evacuationTypeText.text)
            }
        }
    }

    Text(
        text = annotatedString,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        fontSize = 14.sp
    )
}

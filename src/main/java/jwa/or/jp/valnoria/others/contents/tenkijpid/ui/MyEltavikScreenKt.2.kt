package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.MyTenkiEltavikDiagnosisResultData
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

// Logs the tap and opens the 10-day forecast page for the user's registered point.
private fun onTwoWeekForecastClick(activity: Activity, data: TenkijpIDUserData?) {
    FirebaseManager.getInstance()
        .sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_WEATHER_CHECK_TWO_WEEK_BUTTON)
    val launcher = CustomTabLauncher.getInstance()
    val mapAssetsManager = MapAssetsManager.getInstance()
    // Falls back to 0 when there is no user data or prefCode; the code only picks the area here.
    val prefCode = data?.prefCode?.toInt() ?: 0
    // URL path is areaId/prefCode/jwaForecastCode/jisCode/10days.html, with areaId taken from the
    // first area listed for the prefecture.
    launcher.openUrl(
        activity,
        "https://tenki.jp/lite/forecast/" +
            mapAssetsManager.getAreaData(prefCode).first().areaId + "/" +
            data?.prefCode + "/" + data?.jwaForecastCode + "/" + data?.jisCode + "/10days.html",
    )
}

@Composable
fun GoodsInfo(data: MyTenkiEltavikDiagnosisResultData) {
    // Held across recompositions: the button sets it to true, and the dialog's dismiss callback
    // sets it back to false.
    var needExternalBrowser by remember { mutableStateOf(false) }
    CardLabel(text = "あなたに合わせた必需品リスト")
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.card_background),
            ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Image(
            painter = painterResource(id = R.drawable.pasobo_thumbnail),
            contentDescription = "pasoboThumbnail",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        Text(
            text =
                "防災診断結果をもとに、自宅用から避難生活まで、あなたに必要な防災グッズを提案します。\n" +
                    "自由にカスタマイズすることが可能です。pasobo防災ショップであなただけの防災対策グッズを購入することができます。",
            modifier = Modifier
                .background(colorResource(id = R.color.goods_info_background))
                .padding(16.dp),
            fontSize = 14.sp,
        )
        // The tap does not open the link directly. It only raises the flag, so the user goes
        // through the external-site dialog first.
        Button(
            onClick = { needExternalBrowser = true },
            modifier = Modifier
                .background(colorResource(id = R.color.goods_info_background))
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            content = { Text(text = "必需品リストを見る") },
        )
    }
    val url = data.result.result.pasoboPersonalGoodsUrl
    // Clearing the flag on dismiss is what lets the next button tap show the dialog again.
    externalWebsiteDialog(url, needExternalBrowser) {
        needExternalBrowser = false
    }
}

package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MyEltavikViewModel
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

// Disaster-info button actions: log the tap, then open the linked page in a custom tab.
private fun onWeatherAlertClick(activity: Activity) {
    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MYBOUSAI_ELTAVIK_INFO_WEATHER_ALERT_BUTTON)
    CustomTabLauncher.getInstance().openInCustomTab(activity, activity.getString(AppResources.StringIds.weatherAlertUrl))
}

private fun onEarthquakeClick(activity: Activity) {
    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MYBOUSAI_ELTAVIK_INFO_EARTHQUAKE_BUTTON)
    CustomTabLauncher.getInstance().openInCustomTab(activity, activity.getString(AppResources.StringIds.earthquakeUrl))
}

private fun onTsunamiClick(activity: Activity) {
    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MYBOUSAI_ELTAVIK_INFO_TSUNAMI_BUTTON)
    CustomTabLauncher.getInstance().openInCustomTab(activity, activity.getString(AppResources.StringIds.tsunamiUrl))
}

private fun onTyphoonClick(activity: Activity) {
    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MYBOUSAI_ELTAVIK_INFO_TYPHOON_BUTTON)
    CustomTabLauncher.getInstance().openInCustomTab(activity, activity.getString(AppResources.StringIds.typhoonUrl))
}

private fun onVolcanoClick(activity: Activity) {
    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MYBOUSAI_ELTAVIK_INFO_VOLCANO_BUTTON)
    CustomTabLauncher.getInstance().openInCustomTab(activity, activity.getString(AppResources.StringIds.volcanoUrl))
}

@Composable
fun CardLabel(text: String) = Text(
    text = text,
    modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth(),
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold,
)

@Composable
fun PasoboInfo(
    userData: TenkijpIDUserData,
    viewModel: MyEltavikViewModel,
) {
    // Drives HazardCheckDialog visibility: set true by the detail button, reset to false by its
    // onDismiss. A plain remember is not saved, so the dialog closes after the activity is
    // recreated.
    val (flagState, setFlagState) = remember { mutableStateOf(false) }
    CardLabel("自宅周辺の防災タイプと避難場所")
    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(colorResource(AppResources.ColorIds.cardBackground)),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        )
    ) {
        // FillWidth scales the thumbnail to the card's width and keeps its aspect ratio, so its
        // height follows the screen width.
        Image(
            painter = painterResource(AppResources.DrawableIds.pasoboThumbnail),
            contentDescription = "pasoboThumbnail",
            modifier = Modifier
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        // The background comes before the padding, so the colour also fills the 16dp margin around
        // the text.
        Text(
            modifier = Modifier
                .background(colorResource(AppResources.ColorIds.pasoboInfoBackground))
                .padding(16.dp),
            text = "もしもの時、あなたは命を守るための行動がすぐに取れますか？\n「いのちを守る防災診断」は、質問に回答するだけで、あなたの生活圏の災害リスクや立地リスクを分析し、あなたに必要な防災対策や防災グッズをご提案します。",
            fontSize = 14.sp,
        )
        // The analytics event is logged before the flag is set, so every tap is recorded even if
        // the dialog fails to show.
        Button(
            onClick = {
                FirebaseManager.getInstance()
                    .sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_EVACUATION_SITE_READ_DETAIL_BUTTON)
                setFlagState(true) // ここでフラグを立てる.
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(AppResources.ColorIds.pasoboInfoBackground))
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
        ) {
            Text(text = "詳しく見る")
        }
    }
    // Always composed, even while hidden; whether it shows depends only on the flag passed in, so
    // it must stay wired to flagState and onDismiss.
    HazardCheckDialog(
        userData = userData,
        flag = flagState,
        onDismiss = { setFlagState(false) },
        viewModel = viewModel,
    )
}

@Composable
fun CustomOutlineButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    borderColor: Color,
    textColor: Color,
) {
    // The 1dp border in borderColor is always drawn; the button's default outline is never used.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = BorderStroke(1.dp, borderColor),
    ) {
        // icon is a drawable resource id. When it is null, no icon or spacer is drawn and the
        // button shows text only.
        icon?.let { icon ->
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(ButtonDefaults.IconSize),
            )
            Spacer(Modifier.size(ButtonDefaults.IconSpacing))
        }
        Text(
            text = text,
            color = textColor,
            fontWeight = FontWeight.Bold,
        )
    }
}

package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MyEltavikViewModel
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

@Composable
fun HazardCheckDialog(
    userData: TenkijpIDUserData,
    hazardCheckDialogFlag: Boolean,
    onDismiss: () -> Unit,
    viewModel: MyEltavikViewModel,
) {
    // LocalActivity.current is nullable, so this cast throws when the composable is not hosted
    // inside an Activity.
    val activity = LocalActivity.current as Activity
    // This scope lives as long as this composable stays in composition. Coroutines launched by the
    // card content are cancelled when it leaves.
    val composableCoroutineScope = rememberCoroutineScope()

    // When the flag is false the Dialog leaves composition, so the caller closes it by clearing
    // the flag in onDismiss.
    if (hazardCheckDialogFlag) {
        Dialog(
            onDismissRequest = onDismiss,
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // The card and close button share this Box. The card starts 32dp down and the
                // button spans 16dp to 40dp, so the button straddles the card's top edge at the
                // right.
                Box {
                    // チェックダイアログ（カード）
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 32.dp, horizontal = 8.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = colorResource(AppResources.ColorIds.hazardCheckCardBackground)
                        ),
                    ) {
                        HazardCheckCardContent(
                            composableCoroutineScope,
                            viewModel,
                            activity,
                            onDismiss,
                            userData,
                        )
                    }
                    // x閉じるボタン
                    Card(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
                            .size(24.dp)
                            .clickable {
                                // The analytics event is sent before onDismiss, and only from this
                                // button. Dismissal through onDismissRequest (back press or
                                // outside tap) logs nothing.
                                FirebaseManager.getInstance().sendSelectContentsEvent(
                                    SelectContentParams.MYBOUSAI_INTRODUCTION_DIALOG_CANCEL_BUTTON,
                                )
                                onDismiss()
                            },
                        shape = RoundedCornerShape(32.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
                    ) {
                        Icon(
                            xIconVec,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            tint = colorResource(AppResources.ColorIds.closeButtonIconTint),
                        )
                    }

                }
            }
        }
    }
}

@Composable
fun LearnPrevention(
    activity: Activity,
) {
    // The height is fixed at 180dp; the banner fills the width inside it.
    Box(
        modifier = Modifier
            .height(180.dp)
            .fillMaxWidth()
            .background(colorResource(AppResources.ColorIds.learnPreventionBackground))
    ) {
        Image(
            painter = painterResource(AppResources.DrawableIds.learnPreventionBanner),
            contentDescription = "", modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    openLearnPreventionPage(activity)
                }
        )
    }
}

/**
 * The event is logged before the page opens, so a failed launch still counts as a tap.
 */
private fun openLearnPreventionPage(activity: Activity) {
    FirebaseManager.getInstance()
        .sendSelectContentsEvent(SelectContentParams.MYBOUSAI_ELTAVIK_BANNER)

    CustomTabLauncher.getInstance().openInCustomTab(
        activity,
        activity.getString(AppResources.StringIds.learnPreventionUrl),
    )
}

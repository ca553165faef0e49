/*
 * Builds the related-apps section of the menu: a title, thin dividers and one tappable row.
 * Tapping the row records an analytics select-content event, then opens the app whose package name
 * comes from a string resource, or its store page if it cannot be launched. RelatedApps takes the
 * Activity and hands it to the click handler, which uses it for both the resource lookup and
 * startActivity. RelatedMenuItem is a reusable row layout with a leading image, two stacked texts
 * and a trailing arrow.
 */
package jwa.or.jp.valnoria.others.contents.menu.subview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.menu.DividerThickness as MenuDividerStyle
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

@Composable
fun RelatedApps(activity: Activity){
    MenuLabel(title = stringResource(id = R.string.menu_related_apps_title))
    MenuDivider(MenuDividerStyle.THIN.thickness)
    RelatedMenuItem(
        iconId = R.drawable.ic_related_app,
        label = stringResource(id = R.string.related_app_name),
        onClick = {
            launchOrInstallApp(activity)
        },
        relatedText = stringResource(id = R.string.related_app_description)
    )
    MenuDivider(MenuDividerStyle.THIN.thickness)
}
private fun launchOrInstallApp(activity: Activity){
    // The event is sent before any launch attempt, so it is logged even when every launch path
    // fails.
    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_LIST_APPS_SECTION_TOZAN_TENKI_ROW)

    val packageName = activity.getString(R.string.related_app_package_name)
    val pkgMgr = activity.packageManager
    // Returns null when no launchable activity is found for the package, for example when the app
    // is not installed; that null selects the store branch.
    val launchIntent = pkgMgr.getLaunchIntentForPackage(packageName)
    if (launchIntent != null) {
        activity.startActivity(launchIntent)
    } else {
        // The market scheme is handled only if a store app on the device registers for it;
        // otherwise startActivity throws ActivityNotFoundException.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        try {
            activity.startActivity(intent)//アプリストアへのリクエスト
        } catch (e: ActivityNotFoundException) {
            // Falls back to the store's web page, which a browser can open when no store app
            // handles market links.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        } catch (e: Exception) {
            // Any other failure of the store intent is printed and swallowed, so the tap ends with
            // nothing opened.
            e.printStackTrace()
        }
    }
}
@Composable
fun RelatedMenuItem(iconId: Int, label: String, onClick: () -> Unit, relatedText: String){
    // The whole row, not just the text, receives the click, and its background colour comes from a
    // resource.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.menu_item_background))
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ){
        //アイコン
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        ){
            Image(painter = painterResource(id = iconId), contentDescription = "",
                modifier = Modifier.size(44.dp)
            )
        }
        //ラベル（２つ）
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(vertical = 8.dp).weight(1f)
        ){
            Text(text = label,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 16.sp
            )
            Text(text = relatedText,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 12.sp
            )
        }
        //右端のアイコン
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxHeight()
                .padding(16.dp)
        ){
            Icon(
                painter = painterResource(id = R.drawable.ic_menu_arrow),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint= colorResource(id = R.color.menu_arrow_tint)
            )
        }
    }

}

/*
 * Handles a tap on the banner. It opens the banner URL in a custom tab when one exists, then sends
 * a select-content analytics event carrying the unit id.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.State
import jwa.or.jp.valnoria.others.contents.web.MyChromeCustomTab
import jwa.or.jp.valnoria.others.model.data.BrineVanData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

internal class BrineVanBannerClick(
    private val activity: AppCompatActivity?,
    private val brineVanDataState: State<BrineVanData?>,
) {
    operator fun invoke() {
        // If the state value or its banner URL is null, no tab is opened, but the analytics event
        // below is still sent.
        brineVanDataState.value?.bannerUrl?.let { url ->
            MyChromeCustomTab.getInstance().launch(activity, url)
        }
        // The unit id is read from the state again here and may be null.
        Bundle().apply {
            putString(
                SelectContentParams.TOP_BACKGROUND_JACK_BANNER_BUTTON.param2Key,
                brineVanDataState.value?.unitId
            )
        }.also {
            FirebaseManager.getInstance().sendSelectContentsEvent(
                SelectContentParams.TOP_BACKGROUND_JACK_BANNER_BUTTON,
                it
            )
        }
    }
}

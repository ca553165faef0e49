package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.model.data.MyTenkiEltavikDiagnosisResultData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

internal class OpenHazardMapAction(
    private val activity: Activity, private val info: MyTenkiEltavikDiagnosisResultData.HazardMapInfo
) : () -> Unit {

    /**
     * The hazard-map tap is logged before the page opens. info.url goes to CustomTabLauncher as given,
     * with this activity.
     */
    override fun invoke() {
        FirebaseManager.instance
            .sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_EVACUATION_SITE_HAZARD_MAP_INFO_BUTTON)
        CustomTabLauncher.getInstance().openInCustomTab(activity, info.url)
    }

}

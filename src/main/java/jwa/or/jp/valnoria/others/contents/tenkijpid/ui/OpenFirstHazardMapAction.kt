/*
 * Opens the first list entry's url in a custom tab, without sending analytics.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.model.data.MyTenkiEltavikDiagnosisResultData

internal class OpenFirstHazardMapAction(
    private val activity: Activity, private val list: List<*>
) : () -> Unit {

    override fun invoke() {
        // Requires a non-empty list whose first entry is a HazardMapInfo, or the index or the cast
        // throws before any tab opens.
        CustomTabLauncher.getInstance()
            .openInCustomTab(activity, (list[0] as MyTenkiEltavikDiagnosisResultData.HazardMapInfo).url)
    }

}

/*
 * Lets a rationale prompt either resume or abandon the fine-and-coarse location request, holding
 * the activity only weakly; once the activity is collected, both calls do nothing.
 */
package jwa.or.jp.valnoria.contents.settings.point

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class ForecastPointRegistrationActivityOnLocationPermissionSwitchCheckedPermissionRequest(target: ForecastPointRegistrationActivity) : PermissionRequest {

    private val weakTarget: WeakReference<ForecastPointRegistrationActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // 3: request code for the location permission request
        ActivityCompat.requestPermissions(target, PERMISSION_ONLOCATIONPERMISSIONSWITCHCHECKED, 3)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        // Declining the rationale is reported to the activity as a plain denial.
        target.onLocationPermissionDenied()
    }
}

/*
 * Lets the rationale UI resume or drop the location request for a fragment held only weakly, so
 * both calls do nothing once it is gone.
 */
package jwa.or.jp.valnoria.others.contents.settings.point

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class ForecastPointRegistrationFragmentOnLocationPermissionSwitchCheckedPermissionRequest constructor(target: ForecastPointRegistrationFragment) : PermissionRequest {
    private val weakTarget: WeakReference<ForecastPointRegistrationFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // 3 equals the location request code.
        target.requestPermissions(PERMISSION_ONLOCATIONPERMISSIONSWITCHCHECKED, 3)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onLocationPermissionDenied()
    }
}

/*
 * Holds GouuRadarFragment weakly for a location rationale prompt. proceed asks again for both
 * location permissions with REQUEST_ONCLICKLOCATIONBUTTON, and cancel reports a denial. Both do
 * nothing once the fragment has been collected.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class GouuRadarFragmentOnClickLocationButtonPermissionRequest(target: GouuRadarFragment) : PermissionRequest {
    private val weakTarget: WeakReference<GouuRadarFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_ONCLICKLOCATIONBUTTON, REQUEST_ONCLICKLOCATIONBUTTON)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onLocationPermissionDenied()
    }
}

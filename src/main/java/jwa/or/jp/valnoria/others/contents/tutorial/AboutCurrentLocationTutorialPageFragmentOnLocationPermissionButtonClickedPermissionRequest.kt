/*
 * Holds the tutorial fragment weakly, so a pending rationale prompt does not keep it alive.
 * proceed asks for coarse and fine location under request code 1, and cancel reports a denial to
 * the fragment.
 */
package jwa.or.jp.valnoria.others.contents.tutorial

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class AboutCurrentLocationTutorialPageFragmentOnLocationPermissionButtonClickedPermissionRequest(target: AboutCurrentLocationTutorialPageFragment) : PermissionRequest {
    private val weakTarget: WeakReference<AboutCurrentLocationTutorialPageFragment>

    init {
        this.weakTarget = WeakReference(target)
    }

    override fun proceed() {
        // If the fragment has already been collected, both proceed and cancel return without doing
        // anything.
        val target = this.weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_ONLOCATIONPERMISSIONBUTTONCLICKED, REQUEST_ONLOCATIONPERMISSIONBUTTONCLICKED)
    }

    override fun cancel() {
        val target = this.weakTarget.get() ?: return
        target.onLocationPermissionDenied()
    }
}

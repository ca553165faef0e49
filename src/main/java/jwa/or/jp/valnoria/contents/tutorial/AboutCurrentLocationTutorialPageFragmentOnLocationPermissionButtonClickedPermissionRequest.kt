/*
 * Permission request given to the rationale handler: proceed asks for the location permissions
 * with request code 1, and cancel calls the fragment's denial handler.
 */
package jwa.or.jp.valnoria.contents.tutorial

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

// on location permision button clicked PermissionRequest class
internal class AboutCurrentLocationTutorialPageFragmentOnLocationPermissionButtonClickedPermissionRequest(target: AboutCurrentLocationTutorialPageFragment): PermissionRequest {
    /**
     * Held weakly so a pending dialog does not keep a destroyed fragment alive; once it is
     * collected, both methods do nothing.
     */
    private val weakTarget: WeakReference<AboutCurrentLocationTutorialPageFragment> = WeakReference(target)

    override fun proceed() {
        val target: AboutCurrentLocationTutorialPageFragment = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_ONLOCATIONPERMISSIONBUTTONCLICKED, 1)
    }

    override fun cancel() {
        val target: AboutCurrentLocationTutorialPageFragment = weakTarget.get() ?: return
        target.onLocationPermissionDenied()
    }
}

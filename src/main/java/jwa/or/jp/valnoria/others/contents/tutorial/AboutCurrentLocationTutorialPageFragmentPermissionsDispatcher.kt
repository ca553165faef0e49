/*
 * Puts the tutorial fragment's two location buttons behind runtime permission checks, and routes
 * the system's answer back by request code. Each button handler runs at once when its permissions
 * are already held, and otherwise requests them. The full location path may first show a
 * rationale, passing a request object that resumes the flow. The fragment's permission result
 * callback must forward to onRequestPermissionsResult here, or granted requests never reach the
 * button handlers.
 */
package jwa.or.jp.valnoria.others.contents.tutorial

import android.Manifest

import permissions.dispatcher.PermissionUtils

// constants

private const val REQUEST_ONCOARSELOCATIONPERMISSIONBUTTONCLICKED = 0

private val PERMISSION_ONCOARSELOCATIONPERMISSIONBUTTONCLICKED =
    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)

internal const val REQUEST_ONLOCATIONPERMISSIONBUTTONCLICKED = 1

internal val PERMISSION_ONLOCATIONPERMISSIONBUTTONCLICKED =
    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

// methods

fun AboutCurrentLocationTutorialPageFragment.onLocationPermissionButtonClickedWithPermissionCheck() {
    val permissions = PERMISSION_ONLOCATIONPERMISSIONBUTTONCLICKED
    if (PermissionUtils.hasSelfPermissions(this.requireActivity(), *permissions)) {
        this.onLocationPermissionButtonClicked()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
        this.onShowRationale4Location(AboutCurrentLocationTutorialPageFragmentOnLocationPermissionButtonClickedPermissionRequest(this))
    } else {
        this.requestPermissions(permissions, REQUEST_ONLOCATIONPERMISSIONBUTTONCLICKED)
    }
}

fun AboutCurrentLocationTutorialPageFragment.onCoarseLocationPermissionButtonClickedWithPermissionCheck() {
    val permissions = PERMISSION_ONCOARSELOCATIONPERMISSIONBUTTONCLICKED
    if (PermissionUtils.hasSelfPermissions(this.requireActivity(), *permissions)) {
        this.onCoarseLocationPermissionButtonClicked()
    } else {
        this.requestPermissions(permissions, REQUEST_ONCOARSELOCATIONPERMISSIONBUTTONCLICKED)
    }
}

fun AboutCurrentLocationTutorialPageFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ONCOARSELOCATIONPERMISSIONBUTTONCLICKED -> {
            // verifyPermissions needs every entry to be granted; if any is denied, no callback
            // runs for this button.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.onCoarseLocationPermissionButtonClicked()
            }
        }

        REQUEST_ONLOCATIONPERMISSIONBUTTONCLICKED -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.onLocationPermissionButtonClicked()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ONLOCATIONPERMISSIONBUTTONCLICKED)) {
                this.onNeverAskAgainLocationPermission()
            } else {
                this.onLocationPermissionDenied()
            }
        }

        else -> {
        }
    }
}

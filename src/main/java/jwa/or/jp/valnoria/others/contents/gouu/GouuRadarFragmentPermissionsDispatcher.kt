/*
 * Wraps GouuRadarFragment's location actions in runtime permission checks. Each
 * WithPermissionCheck function runs its action at once when every permission is held; otherwise it
 * requests them with its own request code. onRequestPermissionsResult, which the fragment must
 * call with the results, sends each reply back by that code. The full check covers coarse and fine
 * location and may show a rationale first, while the coarse-only check requests directly.
 */
@file:JvmName("GouuRadarFragmentPermissionsDispatcher")

package jwa.or.jp.valnoria.others.contents.gouu

import permissions.dispatcher.PermissionUtils

internal const val REQUEST_ONCLICKLOCATIONBUTTON = 4

/**
 * Both permissions must be granted for the check and the result verification to pass; coarse alone
 * is not enough here.
 */
internal val PERMISSION_ONCLICKLOCATIONBUTTON = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")

private const val REQUEST_ONCLICKLOCATIONBUTTON4COARSE = 5

private val PERMISSION_ONCLICKLOCATIONBUTTON4COARSE = arrayOf("android.permission.ACCESS_COARSE_LOCATION")

fun GouuRadarFragment.onClickLocationButtonWithPermissionCheck() {
    val context = requireActivity()
    if (PermissionUtils.hasSelfPermissions(context, *PERMISSION_ONCLICKLOCATIONBUTTON)) {
        onClickLocationButton()
    } else {
        // A rationale is shown only when the system says one is due; the prompt then decides
        // through proceed or cancel.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ONCLICKLOCATIONBUTTON)) {
            onShowRationale4Location(GouuRadarFragmentOnClickLocationButtonPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_ONCLICKLOCATIONBUTTON, REQUEST_ONCLICKLOCATIONBUTTON)
        }
    }
}

fun GouuRadarFragment.onClickLocationButton4CoarseWithPermissionCheck() {
    val context = requireActivity()
    if (PermissionUtils.hasSelfPermissions(context, *PERMISSION_ONCLICKLOCATIONBUTTON4COARSE)) {
        onClickLocationButton4Coarse()
    } else {
        requestPermissions(PERMISSION_ONCLICKLOCATIONBUTTON4COARSE, REQUEST_ONCLICKLOCATIONBUTTON4COARSE)
    }
}

fun GouuRadarFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ONCLICKLOCATIONBUTTON -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onClickLocationButton()
            } else {
                // After a refusal, a rationale that is no longer due is treated as "never ask
                // again"; otherwise it is a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ONCLICKLOCATIONBUTTON)) {
                    onNeverAskAgainLocationPermission()
                } else {
                    onLocationPermissionDenied()
                }
            }
        }
        // A refused coarse-only request has no callback, so nothing happens and the user sees no
        // reply.
        REQUEST_ONCLICKLOCATIONBUTTON4COARSE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onClickLocationButton4Coarse()
            }
        }
    }
}

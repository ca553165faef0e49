/*
 * Puts two location features behind runtime permission checks. If the permissions are held, each
 * check runs its feature at once; otherwise it requests them under its own request code.
 * onRequestPermissionsResult routes the result back by that code, so the activity has to forward
 * its permission results here. Only the fine-and-coarse path shows a rationale first and tells
 * never-ask-again apart from a plain denial; a denied coarse-only request does nothing.
 */
@file:JvmName("ForecastPointRegistrationActivityPermissionsDispatcher")

package jwa.or.jp.valnoria.contents.settings.point

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Code 2 keeps coarse-only results apart from the code 3 fine-and-coarse path.
 */
private const val REQUEST_ONCOARSELOCATIONPERMISSIONSWITCHCHECKED = 2

private val PERMISSION_ONCOARSELOCATIONPERMISSIONSWITCHCHECKED = arrayOf("android.permission.ACCESS_COARSE_LOCATION")

fun ForecastPointRegistrationActivity.onLocationPermissionSwitchCheckedWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_ONLOCATIONPERMISSIONSWITCHCHECKED)) {
        onLocationPermissionSwitchChecked()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ONLOCATIONPERMISSIONSWITCHCHECKED)) {
            // The request object's proceed sends the same request under code 3, so its result
            // arrives in the REQUEST_ONLOCATIONPERMISSIONSWITCHCHECKED branch below.
            onShowRationale4Location(ForecastPointRegistrationActivityOnLocationPermissionSwitchCheckedPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_ONLOCATIONPERMISSIONSWITCHCHECKED, REQUEST_ONLOCATIONPERMISSIONSWITCHCHECKED)
        }
    }
}

/**
 * This must equal the literal 3 used by the permission request class, or requests resumed from the
 * rationale would not be routed.
 */
private const val REQUEST_ONLOCATIONPERMISSIONSWITCHCHECKED = 3

/**
 * Internal so the permission request class can request the same pair.
 */
internal val PERMISSION_ONLOCATIONPERMISSIONSWITCHCHECKED = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")

fun ForecastPointRegistrationActivity.onCoarseLocationPermissionSwitchCheckedWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_ONCOARSELOCATIONPERMISSIONSWITCHCHECKED)) {
        onCoarseLocationPermissionSwitchChecked()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_ONCOARSELOCATIONPERMISSIONSWITCHCHECKED, REQUEST_ONCOARSELOCATIONPERMISSIONSWITCHCHECKED)
    }
}


fun ForecastPointRegistrationActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ONCOARSELOCATIONPERMISSIONSWITCHCHECKED -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            onCoarseLocationPermissionSwitchChecked()
        }
        REQUEST_ONLOCATIONPERMISSIONSWITCHCHECKED -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            onLocationPermissionSwitchChecked()
        } else {
            // After a denial, a false rationale answer is read as never ask again, and a true one
            // as a plain denial.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ONLOCATIONPERMISSIONSWITCHCHECKED)) {
                onNeverAskAgainLocationPermission()
            } else {
                onLocationPermissionDenied()
            }
        }
    }
}

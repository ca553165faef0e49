/*
 * Gates two fragment actions behind runtime location permissions using PermissionsDispatcher's
 * PermissionUtils. Each WithPermissionCheck extension runs its action at once when every listed
 * permission is already held, and otherwise asks the system under its own request code. The
 * fragment has to pass the results to onRequestPermissionsResult, which maps each code back to its
 * action. Only the location path offers a rationale and tells never-ask-again apart from a plain
 * denial.
 */
@file:JvmName("ForecastPointRegistrationFragmentPermissionsDispatcher")

package jwa.or.jp.valnoria.others.contents.settings.point

import permissions.dispatcher.PermissionUtils

private const val REQUEST_ONLOCATIONPERMISSIONSWITCHCHECKED = 3

/**
 * Both coarse and fine location are needed, because the checks pass only when every entry is
 * granted.
 */
internal val PERMISSION_ONLOCATIONPERMISSIONSWITCHCHECKED = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")

private const val REQUEST_ONCOARSELOCATIONPERMISSIONSWITCHCHECKED = 2

private val PERMISSION_ONCOARSELOCATIONPERMISSIONSWITCHCHECKED = arrayOf("android.permission.ACCESS_COARSE_LOCATION")

fun ForecastPointRegistrationFragment.onLocationPermissionSwitchCheckedWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_ONLOCATIONPERMISSIONSWITCHCHECKED)) {
        onLocationPermissionSwitchChecked()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ONLOCATIONPERMISSIONSWITCHCHECKED)) {
        // The request object gives the fragment's rationale UI the choice of proceeding or
        // cancelling later.
        onShowRationale4Location(ForecastPointRegistrationFragmentOnLocationPermissionSwitchCheckedPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_ONLOCATIONPERMISSIONSWITCHCHECKED, REQUEST_ONLOCATIONPERMISSIONSWITCHCHECKED)
    }
}

fun ForecastPointRegistrationFragment.onCoarseLocationPermissionSwitchCheckedWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_ONCOARSELOCATIONPERMISSIONSWITCHCHECKED)) {
        onCoarseLocationPermissionSwitchChecked()
    } else {
        requestPermissions(PERMISSION_ONCOARSELOCATIONPERMISSIONSWITCHCHECKED, REQUEST_ONCOARSELOCATIONPERMISSIONSWITCHCHECKED)
    }
}

fun ForecastPointRegistrationFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ONLOCATIONPERMISSIONSWITCHCHECKED -> {
            when {
                PermissionUtils.verifyPermissions(*grantResults) -> onLocationPermissionSwitchChecked()
                // After a denial, a false rationale flag is read as never-ask-again.
                !PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ONLOCATIONPERMISSIONSWITCHCHECKED) -> onNeverAskAgainLocationPermission()
                else -> onLocationPermissionDenied()
            }
        }
        // On a denial here, no callback runs.
        REQUEST_ONCOARSELOCATIONPERMISSIONSWITCHCHECKED -> {
            when {
                PermissionUtils.verifyPermissions(*grantResults) -> onCoarseLocationPermissionSwitchChecked()
            }

        }
    }
}

/*
 * Guards the fragment's location actions behind runtime permission checks and routes the
 * permission result back to the matching action. Each WithPermissionCheck function runs its action
 * at once if the permissions are already held. Otherwise it asks for them under its own request
 * code. The fragment must pass its permission result to onRequestPermissionsResult here so the
 * code can be matched to the right branch.
 */
@file:JvmName("AboutCurrentLocationTutorialPageFragmentPermissionsDispatcher")

package jwa.or.jp.valnoria.contents.tutorial

import android.Manifest
import permissions.dispatcher.PermissionUtils

/**
 * Request code for the combined coarse and fine request; it must stay distinct from the
 * coarse-only code 0 so the result can be told apart.
 */
private const val REQUEST_ONLOCATIONPERMISSIONBUTTONCLICKED = 1

internal val PERMISSION_ONLOCATIONPERMISSIONBUTTONCLICKED = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

fun AboutCurrentLocationTutorialPageFragment.onLocationPermissionButtonClickedWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_ONLOCATIONPERMISSIONBUTTONCLICKED)) {
        onLocationPermissionButtonClicked()
    } else {
        // When the user has already declined once, the fragment is given a request object to show
        // its rationale, instead of prompting again straight away.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ONLOCATIONPERMISSIONBUTTONCLICKED)) {
            onShowRationale4Location(AboutCurrentLocationTutorialPageFragmentOnLocationPermissionButtonClickedPermissionRequest(this))
        } else {
            requestPermissions(PERMISSION_ONLOCATIONPERMISSIONBUTTONCLICKED, REQUEST_ONLOCATIONPERMISSIONBUTTONCLICKED)
        }
    }
}

private const val REQUEST_ONCOARSELOCATIONPERMISSIONBUTTONCLICKED = 0

private val PERMISSION_ONCOARSELOCATIONPERMISSIONBUTTONCLICKED = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)

/**
 * The coarse-only path has no rationale or denial callbacks, so a refusal here ends silently.
 */
fun AboutCurrentLocationTutorialPageFragment.onCoarseLocationPermissionButtonClickedWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_ONCOARSELOCATIONPERMISSIONBUTTONCLICKED)) {
        onCoarseLocationPermissionButtonClicked()
    } else {
        requestPermissions(PERMISSION_ONCOARSELOCATIONPERMISSIONBUTTONCLICKED, REQUEST_ONCOARSELOCATIONPERMISSIONBUTTONCLICKED)
    }
}

/**
 * A granted result is judged only on grantResults. Unknown request codes fall through the when and
 * are ignored.
 */
fun AboutCurrentLocationTutorialPageFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ONCOARSELOCATIONPERMISSIONBUTTONCLICKED -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onCoarseLocationPermissionButtonClicked()
            }
        }
        REQUEST_ONLOCATIONPERMISSIONBUTTONCLICKED -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onLocationPermissionButtonClicked()
            } else {
                // After a refusal, a false rationale flag means the system will no longer show the
                // prompt, so this is treated as never ask again. A true flag is treated as an
                // ordinary denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_ONLOCATIONPERMISSIONBUTTONCLICKED)) {
                    onNeverAskAgainLocationPermission()
                } else {
                    onLocationPermissionDenied()
                }
            }
        }
    }
}

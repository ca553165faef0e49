/*
 * Adapts the view model's location-permission request into a no-argument callback for a fixed
 * activity.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.TenkijpIDViewModel

internal class LocationPermissionAction(
    private val viewModel: TenkijpIDViewModel,
    private val activity: Activity?,
) : () -> Unit {
    override fun invoke() {
        // A null activity is passed on unchanged.
        viewModel.requestLocationPermission(this.activity)
    }
}

/*
 * Asks the view model for an access token, tagged with the target for updating app settings.
 */
package jwa.or.jp.valnoria.others.contents.settings.point

import android.app.Activity

internal suspend fun UpdateAppSettingsAction(
    viewModel: ForecastPointRegistrationViewModel,
    activity: Activity,
) {
    viewModel.getAccessToken(
        activity,
        ForecastPointRegistrationViewModel.UpdateTarget.UpdateAppSettings
    )
}

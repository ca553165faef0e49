/*
 * Asks the view model for an access token with the activity, tagged with the target for updating
 * member settings.
 */
package jwa.or.jp.valnoria.others.contents.settings.point

import android.app.Activity

internal suspend fun UpdateMemberSettingsAction(
    viewModel: ForecastPointRegistrationViewModel,
    activity: Activity,
) {
    viewModel.getAccessToken(
        activity,
        ForecastPointRegistrationViewModel.UpdateTarget.UpdateMemberSettings
    )
}

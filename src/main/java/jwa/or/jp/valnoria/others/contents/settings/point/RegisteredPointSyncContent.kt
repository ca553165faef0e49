/*
 * Builds the body of a dialog that asks whether to sync registered points, offering cancel plus
 * two overwrite choices. The constructor holds the modifier, view model, coroutine scope and
 * activity; renderContent lays out a title, a question and a right-aligned column of three
 * buttons. Cancel calls viewModel.hideProgress directly. Each overwrite button launches a
 * coroutine in the held scope that runs UpdateAppSettingsAction or UpdateMemberSettingsAction with
 * the view model and activity.
 */
package jwa.or.jp.valnoria.others.contents.settings.point

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.contents.base.AppDialogButton
import jwa.or.jp.valnoria.others.contents.base.verticalMargin16
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.applyStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 登録地点の同期ダイアログコンテンツ
 *
 * @param modifier Modifier
 * @param viewModel ForecastPointRegistrationViewModel
 * @param scope CoroutineScope
 * @param activity Activity
 */
class RegisteredPointSyncContent(
    private val modifier: Modifier,
    private val viewModel: ForecastPointRegistrationViewModel,
    private val scope: CoroutineScope,
    private val activity: Activity,
) {
    /**
     * コンテンツを表示する
     */
    @Composable
    fun renderContent() {
        // The 24 dp horizontal and 16 dp vertical padding is added on top of whatever the caller's
        // modifier already carries.
        Column(
            modifier = modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title takes the applied titleSmall style, then copy replaces only its color and
            // sets the size to 20 sp.
            Text(
                text = "登録地点の同期",
                style =
                    applyStyle(MaterialTheme.typography.titleSmall).copy(
                        color = AppTheme.colors.textColors.onSurfacePrimaryText,
                        fontSize = 20.sp,
                    ),
            )
            verticalMargin16()
            Text(
                text = "登録地点を同期しますか？",
                style = applyStyle(MaterialTheme.typography.bodyMedium),
            )
            verticalMargin16()
            // Alignment.End stacks the three buttons vertically against the trailing edge, in the
            // order cancel, app overwrite, membership overwrite.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                AppDialogButton(
                    text = "キャンセル",
                    onClick = { onCancelClicked(viewModel) },
                    color = AppTheme.colors.textColors.secondary,
                )
                // Both overwrite buttons use the error text color, setting them apart from the
                // secondary-colored cancel.
                AppDialogButton(
                    text = "アプリの設定を上書き",
                    onClick = {
                        overwriteAppSettings(
                            scope,
                            viewModel,
                            activity,
                        )
                    },
                    color = AppTheme.colors.textColors.error,
                )
                AppDialogButton(
                    text = "メンバーシップの設定を上書き",
                    onClick = {
                        overwriteMembershipSettings(
                            scope,
                            viewModel,
                            activity,
                        )
                    },
                    color = AppTheme.colors.textColors.error,
                )
            }
        }
    }

    /**
     * キャンセルが押下された場合の処理
     *
     * @param viewModel ForecastPointRegistrationViewModel
     */
    private fun onCancelClicked(viewModel: ForecastPointRegistrationViewModel) {
        // Cancel does no sync work; it only asks the view model to hide its progress.
        viewModel.hideProgress()
    }

    /**
     * アプリの設定を上書きアクションの呼び出し
     *
     * @param scope CoroutineScope
     * @param viewModel ForecastPointRegistrationViewModel
     * @param activity Activity
     */
    private fun overwriteAppSettings(
        scope: CoroutineScope,
        viewModel: ForecastPointRegistrationViewModel,
        activity: Activity,
    ) {
        // The action runs in a new coroutine so the click handler returns at once; cancelling
        // scope cancels this work too.
        scope.launch {
            UpdateAppSettingsAction(viewModel, activity)
        }
    }

    /**
     * メンバーシップの設定を上書きアクションの呼び出し
     *
     * @param scope CoroutineScope
     * @param viewModel ForecastPointRegistrationViewModel
     * @param activity Activity
     */
    private fun overwriteMembershipSettings(
        scope: CoroutineScope,
        viewModel: ForecastPointRegistrationViewModel,
        activity: Activity,
    ) {
        // Same pattern as overwriteAppSettings, but running the membership-side action; the
        // parameters shadow the identically named fields, which callers pass in.
        scope.launch {
            UpdateMemberSettingsAction(viewModel, activity)
        }
    }
}

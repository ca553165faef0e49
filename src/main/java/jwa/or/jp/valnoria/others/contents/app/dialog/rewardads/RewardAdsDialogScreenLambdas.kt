/*
 * Holds the two button-content lambdas for the reward-ads dialog, each handing its RowScope
 * receiver to the matching render function.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.rewardads

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object RewardAdsDialogScreenLambdas {
    val textLambda: @Composable RowScope.() -> Unit = {
        ButtonTextLambda.renderText(this)
    }
    val iconTextLambda: @Composable RowScope.() -> Unit = {
        ButtonIconTextLambda.renderIconText(this)
    }
}

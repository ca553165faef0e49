package jp.or.valnoria.others.customview.bottomsheet.additionalcontentappeal.subview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.R

object PointLimitUnlockOverviewSingletons {
    /** 回数制限解除の　CardViewの中身 */
    val pointLimitUnlockLambda: @Composable ColumnScope.() -> Unit = ColumnScope@{
        // stringResource is composable, so the text is resolved here during composition and the
        // information block receives a plain string.
        val text = stringResource(R.string.point_limit_unlock_overview_message)
        AdditionalContentAppealLitePlanInformation(text, Modifier.padding(horizontal = 24.dp, vertical = 16.dp))
    }
}

package jp.or.valnoria.others.customview.bottomsheet.additionalcontentappeal.subview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.AppResources

/**
 * The content lambda is created once in this object, so every caller receives the same instance;
 * it must run inside a ColumnScope.
 */
internal object CurrentLocationRainCloudSingletons {
    // Card content showing the lite plan information
    val cardContent: @Composable ColumnScope.() -> Unit = {
        AdditionalContentAppealLitePlanInformation(
            title = stringResource(AppResources.StringIds.lite_plan_information_title),
            modifier = Modifier.padding(
                horizontal = 24.dp,
                vertical = 16.dp
            )
        )
    }
}

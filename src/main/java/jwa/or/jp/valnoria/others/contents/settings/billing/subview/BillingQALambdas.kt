package jwa.or.jp.valnoria.others.contents.settings.billing.subview

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import jwa.or.jp.valnoria.others.contents.theme.fromTypography

/**
 * Answer content of the first question in BillingQA, kept as one object val like
 * BillingOverviewSingletons.
 */
internal object BillingQALambdas {
    val content: @Composable () -> Unit = {
        Text(
            text = "広告なしで快適に使えるほか、天気予報の地点を20か所登録できるなど、様々な機能が利用できるサブスクサービスです。",
            style = MaterialTheme.typography.bodyLarge.fromTypography()
        )
    }
}

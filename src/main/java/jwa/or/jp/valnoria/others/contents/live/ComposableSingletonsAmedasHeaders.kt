/*
 * Holds five fixed composable lambdas, each built once when the object first initializes and then
 * shared by every reader of its property. Each block is wrapped with composableLambdaInstance and
 * cast to a plain composable function type, which the UNCHECKED_CAST suppression covers.
 */
package jwa.or.jp.valnoria.others.contents.live

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import jwa.or.jp.valnoria.others.R

@Suppress("PropertyName", "UNCHECKED_CAST")
internal object `ComposableSingletons$AmedasHeadersKt` {
    /**
     * The key serves as this lambda's group key in composition, so it should stay stable and
     * distinct from the other keys here.
     */
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        key = -1968026009,
        tracked = false,
        block = @Composable { ItemLiveAmedasLabel("10分ごとの観測値") }
    ) as @Composable () -> Unit

    internal var lambda_2: @Composable () -> Unit = composableLambdaInstance(
        key = 237868928,
        tracked = false,
        block = @Composable { ItemLiveRadarPublishedDateLabel("10分ごとの観測値") }
    ) as @Composable () -> Unit

    internal var lambda_3: @Composable () -> Unit = composableLambdaInstance(
        key = -1581898955,
        tracked = false,
        block = @Composable {
            // All three arguments are fixed values, so every invocation draws the same entry.
            RecentEntryItem(
                R.drawable.icon_live_temp,
                "風",
                "99.9°"
            )
        }
    ) as @Composable () -> Unit

    internal var lambda_4: @Composable () -> Unit = composableLambdaInstance(
        key = 1008461095,
        tracked = false,
        block = @Composable { ItemRecentEntryExtreme(extremePreviewData) }
    ) as @Composable () -> Unit

    internal var lambda_5: @Composable () -> Unit = composableLambdaInstance(
        key = -1219411735,
        tracked = false,
        block = @Composable {
            ItemLiveRecentEntries(recentPreviewData, extremePreviewData)
        }
    ) as @Composable () -> Unit
}

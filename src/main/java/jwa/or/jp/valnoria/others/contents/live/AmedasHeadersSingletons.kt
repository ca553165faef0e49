/*
 * Wraps fixed sample data and literal text into composable slots for the live Amedas helpers. Each
 * getter is itself @Composable, so it can only be read during composition, and each read returns a
 * new lambda.
 */
package jwa.or.jp.valnoria.others.contents.live

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import jwa.or.jp.valnoria.others.AppResources

object AmedasHeadersSingletons {
    val headerRow: (@Composable () -> Unit) @Composable get() = {
        recentEntries(
            sampleRecent,
            sampleExtreme
        )
    }
    val sunshineDurationHeader: (@Composable () -> Unit) @Composable get() = {
        recentExtreme(
            sampleExtreme
        )
    }

    /**
     * Fixed wind entry: a literal value string and a red tint on the direction icon, so this slot
     * never shows a measured reading.
     */
    val windDirectionItem: (@Composable () -> Unit) @Composable get() = {
        recentEntryItem(
            AppResources.DrawableIds.windDirectionIcon,
            "風",
            "99.9°",
            colorFilter = ColorFilter.tint(Color.Red)
        )
    }

    /**
     * Both label properties pass the same text, "observation values every 10 minutes", to two
     * different label composables.
     */
    val observationTimeLabelSmall: (@Composable () -> Unit) @Composable get() = {
        publishedDateLabel("10分ごとの観測値")
    }

    val observationTimeLabel: (@Composable () -> Unit) @Composable get() = {
        amedasLabel("10分ごとの観測値")
    }
}

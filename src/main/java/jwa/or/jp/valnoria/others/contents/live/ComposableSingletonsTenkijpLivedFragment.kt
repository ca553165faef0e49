/*
 * Holds one icon composable, built once when the object initializes and shared by every reader of
 * lambda_1.
 */
package jwa.or.jp.valnoria.others.contents.live

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.R

@Suppress("PropertyName", "UNCHECKED_CAST")
internal object `ComposableSingletons$TenkijpLivedFragmentKt` {
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        key = -18119028,
        tracked = false,
        block = @Composable {
            // Draws a drawable resource at 32 dp square; the null content description marks the
            // icon as decorative, so accessibility services do not announce it.
            Icon(
                painterResource(R.drawable.wide_menu_live_near),
                null,
                Modifier.size(32.dp)
            )
        }
    ) as @Composable () -> Unit
}

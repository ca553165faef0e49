/*
 * Produces sp text sizes that ignore the user's font scale setting.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

val TextUnit.nonScaledSp: TextUnit
    /**
     * With fontScale 1.5, 12 becomes 8sp, which renders as 12sp would at scale 1.
     */
    @Composable get() = (value / LocalDensity.current.fontScale).sp

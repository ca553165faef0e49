/*
 * Two fixed divider line thicknesses, 0.5dp and 1dp, as Dp values.
 */
package jwa.or.jp.valnoria.others.contents.menu

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class DividerThickness(val thickness: Dp) {
    THIN(0.5.dp),
    NORMAL(1.dp)
}

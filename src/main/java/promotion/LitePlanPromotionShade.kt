package promotion

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A dimming layer over a list row that only the lite plan unlocks; a tap on it runs [onClick]
 * (the plan's appeal) instead of the row's own action.
 */
@Composable
fun LitePlanPromotionShade(modifier: Modifier, onClick: () -> Unit) {
    Box(modifier.background(Color.Black.copy(alpha = 0.4f)).clickable(onClick = onClick))
}

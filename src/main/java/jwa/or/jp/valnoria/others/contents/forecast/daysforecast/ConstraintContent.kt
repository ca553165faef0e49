/*
 * Draws an icon and its label inside a ConstraintLayout scope. The icon sits at the parent's start
 * and matches the label's height, and the label follows the icon. The scope's helpers hash is read
 * before the reset. After both children are placed, the callback runs if that hash has changed.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import jwa.or.jp.valnoria.others.contents.theme.secondaryText
import jwa.or.jp.valnoria.others.model.data.DaysReadingViewData

private class ConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val data: DaysReadingViewData
)  {
    @Composable
    operator fun invoke(){
        // Read before the reset so that the check at the end compares against the state from
        // before this pass.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        val (image, text) = scope.createRefs()
        Icon(
            painter = painterResource(data.iconId),
            contentDescription = null,
            modifier = with(scope) {
                // The constraint block is remembered with text as its key, so it is rebuilt only
                // when that reference changes; the label's block below does the same with image.
                Modifier
                    .width(12.dp)
                    .constrainAs(image, remember(text){ TextConstraints(text) })
            },
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            text = data.iconText,
            modifier = with(scope) {
                Modifier
                    .constrainAs(text, remember(image){ TextStartConstraint(image) })
                    .padding(start = 8.dp)
            },
            style = MaterialTheme.typography.labelLarge.secondaryText()
        )

        // Tells the caller only when this pass changed the scope's helpers.
        if(scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}

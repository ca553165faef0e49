/*
 * Constraint block that sets an element's start at the given reference's end. ConstraintContent
 * uses it to place the label after the icon.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TextStartConstraint(
    private val image: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope){
        constrainAs.apply {
            start.linkTo(image.end)
        }
    }
}

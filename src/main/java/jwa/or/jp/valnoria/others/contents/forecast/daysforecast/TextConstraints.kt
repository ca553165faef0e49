/*
 * Constraint block that ties an element's vertical edges to a given reference. ConstraintContent
 * applies it to the icon, using the label as the reference.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TextConstraints(
    private val text: ConstrainedLayoutReference
) :  (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope){
        constrainAs.apply {
            // 親の start に寄せ、高さを text の上下に合わせる
            start.linkTo(parent.start)
            top.linkTo(text.top)
            bottom.linkTo(text.bottom)
            // fillToConstraints makes the height span the two vertical links instead of using the
            // content's own height.
            height = Dimension.fillToConstraints
        }
    }
}

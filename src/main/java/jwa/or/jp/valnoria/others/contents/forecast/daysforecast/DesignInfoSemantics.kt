/*
 * Used as a semantics block that sets the ConstraintLayout measurer as the node's design info
 * provider, so the layout's design information is exposed through semantics.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

private class DesignInfoSemantics(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(semantics: SemanticsPropertyReceiver){
        semantics.designInfoProvider = measurer
    }
}

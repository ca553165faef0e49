/*
 * Supplies the fragment's arguments bundle on demand and throws IllegalStateException when none
 * were set, so callers never receive null.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProducer(private val fragment: Fragment): Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

}

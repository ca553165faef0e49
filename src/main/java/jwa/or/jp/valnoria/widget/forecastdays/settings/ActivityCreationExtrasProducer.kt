/*
 * Supplies creation extras for an activity-scoped view model: a given producer's result is used
 * first, otherwise the hosting activity's default extras.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(private val producer: Function0<CreationExtras>?, private val fragment: Fragment): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

}

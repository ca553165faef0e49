/*
 * Returns the hosting activity's default view model factory each time it is called, so view models
 * are built by the activity's factory rather than the fragment's.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}

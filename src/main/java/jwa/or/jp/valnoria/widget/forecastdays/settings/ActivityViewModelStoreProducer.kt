/*
 * Hands out the hosting activity's view model store, so view models fetched through it are shared
 * by every fragment of that activity.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}

/*
 * Returns the host activity's ViewModelStore, so view models kept there live in the activity's
 * scope. It throws while the fragment is detached.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RequireActivityViewModelStore(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

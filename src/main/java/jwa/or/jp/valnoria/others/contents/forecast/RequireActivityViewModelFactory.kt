/*
 * Returns the default ViewModelProvider.Factory of the fragment's activity, read at each invoke.
 * It throws if the fragment has no activity.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RequireActivityViewModelFactory(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

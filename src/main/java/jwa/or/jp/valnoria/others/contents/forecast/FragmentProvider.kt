/*
 * Wraps a fixed Fragment as a no-argument function that always returns it.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}

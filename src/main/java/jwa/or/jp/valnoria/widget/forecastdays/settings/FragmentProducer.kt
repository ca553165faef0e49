/*
 * Returns the same fragment it was built with on every call, as a deferred producer.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}

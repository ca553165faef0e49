/*
 * Returns the given producer's extras, or the host activity's default CreationExtras when no
 * producer is given. requireActivity throws if the fragment is not attached to an activity.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class RequireActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

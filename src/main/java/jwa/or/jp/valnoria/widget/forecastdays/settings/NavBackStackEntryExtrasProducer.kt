/*
 * Picks creation extras for a view model bound to a navigation owner: the given producer's extras
 * first, then the owner's defaults, then empty extras.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class NavBackStackEntryExtrasProducer(private val producer: Function0<CreationExtras>?, private val ownerLazy: Lazy<ViewModelStoreOwner>): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // When no producer is given, control falls through, and only then is ownerLazy resolved.
        producer?.invoke()?.also { return it }
        return ownerLazy.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
    }

}

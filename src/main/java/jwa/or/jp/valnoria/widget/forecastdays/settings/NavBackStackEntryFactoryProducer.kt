/*
 * Chooses the view model factory for a navigation owner: the owner's own default factory when it
 * offers one, otherwise the fragment's default factory.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class NavBackStackEntryFactoryProducer(private val fragment: Fragment, private val ownerLazy: Lazy<ViewModelStoreOwner>): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerLazy.value here runs its initializer on first use, so the owner is looked
        // up when a factory is requested, not at construction.
        ownerLazy.value.let { owner ->
            return when (owner) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
                else -> fragment.defaultViewModelProviderFactory
            }
        }
    }

}

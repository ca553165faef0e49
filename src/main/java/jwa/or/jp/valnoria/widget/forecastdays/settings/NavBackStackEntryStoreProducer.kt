/*
 * Resolves the lazily obtained owner on first use and returns its view model store, so the stored
 * view models live as long as that owner.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NavBackStackEntryStoreProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}

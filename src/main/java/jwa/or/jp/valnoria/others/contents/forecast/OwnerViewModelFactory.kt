/*
 * Chooses the ViewModelProvider.Factory. It uses the lazy owner's default factory when the owner
 * implements HasDefaultViewModelProviderFactory. Otherwise it falls back to the fragment's own
 * default factory. Because that property is non-null, the fallback happens only when the cast
 * fails, and invoking resolves the lazy owner.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactory(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

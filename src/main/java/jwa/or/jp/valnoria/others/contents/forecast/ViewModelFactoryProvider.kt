/*
 * Picks a ViewModel factory when invoked: the owner's default factory if the owner offers one,
 * otherwise the fragment's own default factory.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider protected constructor(): () -> ViewModelProvider.Factory {
    /**
     * Both fields must be set before invoke runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment: Fragment
    lateinit var ownerLazy: Lazy<ViewModelStoreOwner>
    override fun invoke(): ViewModelProvider.Factory {
        return ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory)
    }
}

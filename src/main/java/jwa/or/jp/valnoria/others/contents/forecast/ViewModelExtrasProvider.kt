/*
 * Supplies CreationExtras when asked, preferring an explicit producer, then the owner's default
 * extras, then CreationExtras.Empty, so the result is never null.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val produceExtras: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner Lazy is only read when no producer was given.
        return produceExtras?.invoke()
            ?: ((ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty)
    }
}

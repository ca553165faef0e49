/*
 * Reads viewModelStore from the lazy owner at each invoke, resolving the owner the first time.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStore(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = owner.value.viewModelStore
}

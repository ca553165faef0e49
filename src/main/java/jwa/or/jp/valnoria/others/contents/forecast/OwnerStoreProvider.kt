/*
 * Calls the supplied producer on every invoke and returns its ViewModelStoreOwner without keeping
 * it.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}

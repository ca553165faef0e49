/*
 * Adapts an owner-producing function to a function type, calling the producer anew on each invoke.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}

/*
 * Wraps a producer function and calls it again on every invoke, returning whatever owner it
 * yields.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val producer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return producer()
    }

}

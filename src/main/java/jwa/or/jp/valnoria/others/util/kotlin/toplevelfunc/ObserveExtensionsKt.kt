/*
 * Wraps function in an Observer bound to owner's lifecycle; each value is passed on unchanged.
 */
package jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, function: (T) -> Unit) {
    observe(owner, Observer(function))
}

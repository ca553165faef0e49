/*
 * Wraps LiveData observation so the given observer is skipped when a new value equals the previous
 * one, and both variants keep that previous value in a local captured by the lambda.
 */
package jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 値が変わったときだけ呼ばれるようにするための[LiveData.observe]のextensionfunction。
 */
fun <T> LiveData<T>.observeOnChanged(owner: LifecycleOwner, observer: Observer<T>) {
    // Each call keeps its own prev, which starts null, so the first value is always forwarded.
    var prev: T? = null
    observe(owner) {
        if (prev == null || prev != it) {
            observer.onChanged(it)
        }
        // Updated even when the value was not forwarded, so comparison is always against the
        // latest value.
        prev = it
    }
}

/**
 * 値が変わったときだけ呼ばれるようにするための[LiveData.observeForever]のextensionfunction。
 */
fun <T> LiveData<T>.observeForeverOnChanged(observer: Observer<T>) {
    var prev: T? = null
    observeForever {
        if (prev == null || prev != it) {
            observer.onChanged(it)
        }
        prev = it
    }
}

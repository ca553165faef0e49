/*
 * Wraps LiveData observation so the given observer is called only when a value differs by equals
 * from the one just before it. Each registration keeps its own last value in a captured variable.
 */
package jwa.or.jp.valnoria.util.kotlin.toplevelfunc

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 同じ引数が来たら最初の1回目以外は無視するように変更
 */
fun <T> LiveData<T>.observeOnChanged(owner: LifecycleOwner, observer: Observer<T>) =
        with(this) {
            var prev: T? = null
            observe(owner, Observer<T> {
                // A null previous value always forwards. So the first value, any value after a
                // null, and repeated nulls all pass through.
                if (prev?.equals(it) != true) {
                    observer.onChanged(it)
                }
                prev = it
            })
        }

/**
 * 同じ引数が来たら最初の1回目以外は無視するように変更
 */
fun <T> LiveData<T>.observeForeverOnChanged(observer: Observer<T>) =
        with(this) {
            var prev: T? = null
            observeForever(Observer<T> {
                if (prev?.equals(it) != true) {
                    observer.onChanged(it)
                }
                prev = it
            })
        }

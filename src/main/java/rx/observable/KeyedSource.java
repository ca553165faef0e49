/*
 * Flowable base that holds one key, set at construction.
 */
package rx.observable;

import io.reactivex.Flowable;

public abstract class KeyedSource<K,T> extends Flowable<T> {
	/**
	 * Final, so the key never changes after the constructor runs.
	 */
	final K value;
	protected KeyedSource(K keyedValue) { value = keyedValue; }
}

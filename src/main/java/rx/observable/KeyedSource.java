package rx.observable;

import io.reactivex.l_2;

public abstract class KeyedSource<K,T> extends l_2<T> {
	/**
	 * Package-private and final: set once in the constructor and readable within rx.observable.
	 */
	final K value;
	protected KeyedSource(K keyedValue) { value = keyedValue; }
}

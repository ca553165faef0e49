/*
 * RxJava Observable subclass that carries a key, set once in the constructor and visible within
 * the package.
 */
package observable;

import io.reactivex.Observable;

public abstract class KeyedObservable<K, T> extends Observable<T> {
    final Object key;

    protected KeyedObservable(Object key) {
        this.key = key;
    }
}

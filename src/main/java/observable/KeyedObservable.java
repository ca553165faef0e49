package observable;

import io.reactivex.B_2;

public abstract class KeyedObservable<K, T> extends B_2<T> {
    /**
     * Set once by the constructor and package-visible; it is not checked for null.
     */
    final Object key;

    protected KeyedObservable(Object key) {
        this.key = key;
    }
}

package observable;

import functions.Consumer;

import io.reactivex.B_2;

public abstract class ObservableBase<T> extends B_2<T> {
    /**
     * Subclasses put their subscription logic here; it takes a Consumer rather than an observer.
     */
    public abstract void subscribeActual(Consumer consumer);
}

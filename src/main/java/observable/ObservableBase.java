/*
 * RxJava Observable base adding an abstract subscribeActual that takes a functions.Consumer, which
 * subclasses must supply.
 */
package observable;

import functions.Consumer;

import io.reactivex.Observable;

public abstract class ObservableBase<T> extends Observable<T> {
    public abstract void subscribeActual(Consumer consumer);
}

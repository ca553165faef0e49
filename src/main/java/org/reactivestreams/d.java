/*
 * Subscriber callbacks for items, an error, completion and the e subscription.
 */
package org.reactivestreams;

public interface d<T> {
    void onComplete();

    void onError(Throwable throwable);

    void onNext(Object item);

    void onSubscribe(e subscription);
}

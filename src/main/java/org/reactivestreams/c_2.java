/*
 * Publisher contract: a single subscribe call that attaches a d subscriber.
 */
package org.reactivestreams;

public interface c_2<T> {
    void subscribe(d subscriber);
}

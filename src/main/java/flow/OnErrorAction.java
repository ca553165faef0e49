/*
 * Four error-handling choices, each of which is itself a function from a Long and a Throwable to a
 * choice.
 */
package flow;

import annotations.Experimental;

@Experimental
public enum OnErrorAction implements functions.BiFunction<Long, Throwable, OnErrorAction> {
    STOP,
    ERROR,
    SKIP,
    RETRY;


    /**
     * Ignores both arguments and returns the receiver, so RETRY.apply(5L, e) gives RETRY.
     */
    @Override
    public OnErrorAction apply(Long value, Throwable error) {
        return this;
    }
}

/*
 * Base for a source split into a fixed number of rails: subclasses report the rail count and
 * accept one subscriber per rail.
 */
package flow;

import subscriptions.EmptySubscription;

@annotations.Beta
public abstract class ParallelBase<T> {
    public abstract int parallelism();

    public abstract void subscribeAll(org.reactivestreams.Subscriber[] subscribers);

    /**
     * Returns true only when the array holds exactly parallelism() subscribers; otherwise each one
     * is handed the same IllegalArgumentException through EmptySubscription.error and false comes
     * back, e.g. parallelism 4 with 3 subscribers gives "parallelism = 4, subscribers = 3".
     */
    protected final boolean validateSubscribers(org.reactivestreams.Subscriber[] subscribers) {
        int p = parallelism();
        if (subscribers.length != p) {
            IllegalArgumentException iae = new IllegalArgumentException("parallelism = " + p + ", subscribers = " + subscribers.length);
            for (org.reactivestreams.Subscriber s : subscribers) {
                EmptySubscription.error(iae, s);
            }
            return false;
        }
        return true;
    }
}

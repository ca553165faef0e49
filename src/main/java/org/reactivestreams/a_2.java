package org.reactivestreams;

import java.util.concurrent.Flow;

/**
 * Adapters between {@link Flow} types and their Reactive Streams counterparts.
 */
public final class a_2 {

    /**
     * A Flow Subscription that delegates to a Reactive Streams Subscription.
     *
     */
    static final class d implements Flow.Subscription {
        /**
         * Every call is forwarded to this subscription with no added state.
         */
        final org.reactivestreams.e a;

        /**
         * Wraps the Reactive Streams Subscription.
         *
         * @param s the Subscription to wrap
         */
        public d(org.reactivestreams.e s) {
            this.a = s;
        }

        @Override
        public void cancel() {
            a.cancel();
        }

        @Override
        public void request(long n) {
            // n is passed unchanged, so zero or negative requests reach the delegate as they are.
            a.request(n);
        }
    }

    /**
     * A Flow Subscriber that delegates to a Reactive Streams Subscriber.
     *
     */
    static final class c_2<T> implements Flow.Subscriber<T> {
        /**
         * Raw-typed delegate: items reach it as Object, with no cast or check.
         */
        final org.reactivestreams.d a;

        /**
         * Wraps the Reactive Streams Subscriber.
         *
         * @param s the Subscriber to wrap
         */
        public c_2(org.reactivestreams.d s) {
            this.a = s;
        }

        @Override
        public void onComplete() {
            a.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            a.onError(t);
        }

        @Override
        public void onNext(Object t) {
            a.onNext(t);
        }

        @Override
        public void onSubscribe(Flow.Subscription s) {
            // A null subscription stays null rather than being wrapped, so the delegate's own null
            // handling still runs.
            a.onSubscribe(s == null ? null : new h_2(s));
        }
    }

    /**
     * A Reactive Streams Processor that delegates to a Flow Processor.
     *
     */
    static final class f<T, U> implements org.reactivestreams.b_2<T, U> {
        /**
         * Both directions meet here: incoming subscriptions and outgoing subscribers are each
         * converted to Flow types.
         */
        Flow.Processor a;

        @Override
        public void onComplete() {
            a.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            a.onError(t);
        }

        @Override
        public void onNext(Object t) {
            a.onNext(t);
        }

        @Override
        public void onSubscribe(org.reactivestreams.e s) {
            a.onSubscribe(s == null ? null : new d(s));
        }

        @Override
        public void subscribe(org.reactivestreams.d s) {
            // Each call creates a new wrapper, so subscribing one subscriber twice gives two
            // distinct Flow subscribers.
            a.subscribe(s == null ? null : new c_2<>(s));
        }
    }

    /**
     * A Reactive Streams Publisher that delegates to a Flow Publisher.
     *
     */
    static final class e<T> implements org.reactivestreams.c_2<T> {
        Flow.Publisher a;

        @Override
        public void subscribe(org.reactivestreams.d s) {
            a.subscribe(s == null ? null : new c_2<>(s));
        }
    }

    /**
     * A Reactive Streams Subscription that delegates to a Flow Subscription.
     *
     */
    static final class h_2 implements org.reactivestreams.e {
        final Flow.Subscription a;

        /**
         * Wraps the Flow Subscription.
         *
         * @param s the Subscription to wrap
         */
        public h_2(Flow.Subscription s) {
            this.a = s;
        }

        @Override
        public void cancel() {
            a.cancel();
        }

        @Override
        public void request(long n) {
            // Forwarded unchanged, including non-positive counts.
            a.request(n);
        }
    }

    /**
     * A Reactive Streams Subscriber that delegates to a Flow Subscriber.
     *
     */
    static final class g_2<T> implements org.reactivestreams.d<T> {
        final Flow.Subscriber a;

        /**
         * Wraps the Flow Subscriber.
         *
         * @param s the Subscriber to wrap
         */
        public g_2(Flow.Subscriber s) {
            this.a = s;
        }

        @Override
        public void onComplete() {
            a.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            a.onError(t);
        }

        @Override
        public void onNext(Object t) {
            a.onNext(t);
        }

        @Override
        public void onSubscribe(org.reactivestreams.e s) {
            // Same null pass-through; a non-null subscription is converted to the Flow type.
            a.onSubscribe(s == null ? null : new d(s));
        }
    }

    /**
     * A Flow Processor that delegates to a Reactive Streams Processor.
     *
     */
    static final class b_2<T, U> implements Flow.Processor<T, U> {
        /**
         * Mirror of the Flow-to-Reactive-Streams processor adapter; it converts in the opposite
         * direction.
         */
        org.reactivestreams.b_2 a;

        @Override
        public void onComplete() {
            a.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            a.onError(t);
        }

        @Override
        public void onNext(Object t) {
            a.onNext(t);
        }

        @Override
        public void onSubscribe(Flow.Subscription s) {
            a.onSubscribe(s == null ? null : new h_2(s));
        }

        @Override
        public void subscribe(Flow.Subscriber s) {
            // A new wrapper is made per call, and null is forwarded as null.
            a.subscribe(s == null ? null : new g_2<>(s));
        }
    }

    /**
     * A Flow Publisher that delegates to a Reactive Streams Publisher.
     *
     */
    static final class a_3<T> implements Flow.Publisher<T> {
        org.reactivestreams.c_2 a;

        @Override
        public void subscribe(Flow.Subscriber s) {
            // Same per-call wrapping and null pass-through as the other subscribe adapters.
            a.subscribe(s == null ? null : new g_2<>(s));
        }
    }
}

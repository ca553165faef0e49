/*
 * Static helpers over AtomicReference: getValue and setValue are plain get and set.
 */
package kotlinx.coroutines.internal;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.ReferenceAction;

public final class Concurrent_commonKt {
    public static final <T> void loop(AtomicReference<T> reference, ReferenceAction action) {
        // The loop has no exit of its own, and only an exception thrown from action ends it; on
        // each pass action gets the reference and a freshly read current value.
        while (true) {
            action.invoke(reference, getValue(reference));
        }
    }

    public static final <T> T getValue(AtomicReference<T> reference) {
        return reference.get();
    }

    // Holder for the annotations of the value property.
    public static void getValue$annotations(AtomicReference reference) {}

    public static final <T> void setValue(AtomicReference<T> reference, T value) {
        reference.set(value);
    }
}

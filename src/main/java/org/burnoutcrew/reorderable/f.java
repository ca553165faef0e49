/*
 * Implements c_2. The suspending call ignores its arguments and completes at once with Unit, while
 * the two getters return the stored long and position.
 */
package org.burnoutcrew.reorderable;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Metadata
@StabilityInferred(parameters = 0)
public final class f implements c_2 {
    private long b;
    private e a;

    @Override
    public Object a(e position, long offset, Continuation continuation) {
        // Because a value is returned rather than the suspend marker, the call completes without
        // suspending.
        return Unit.INSTANCE;
    }

    @Override
    public long b() {
        return this.b;
    }

    @Override
    public e getPosition() {
        return this.a;
    }
}

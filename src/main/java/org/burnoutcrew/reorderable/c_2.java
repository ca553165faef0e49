/*
 * Interface with a suspending call that takes an e and a long, plus two getters.
 */
package org.burnoutcrew.reorderable;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface c_2 {
    Object a(e position, long offset, Continuation continuation);

    long b();

    e getPosition();
}

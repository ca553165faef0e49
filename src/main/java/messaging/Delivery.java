/*
 * Four delivery modes ending with UNKNOWN. ENTRIES caches the values for Kotlin's entries list.
 */
package messaging;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.k0_2;

@Metadata
@kotlin.internal.b_2
@k0_2
@Guarded
public enum Delivery {
    AT_MOST_ONCE,
    AT_LEAST_ONCE,
    EXACTLY_ONCE,
    UNKNOWN;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}

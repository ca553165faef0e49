/*
 * Empty base marker interface that Deliverable, Receivable and Sendable extend, tagged Guarded.
 */
package messaging;

import kotlin.Metadata;
import kotlin.k0_2;

@Metadata
@kotlin.internal.b_2
@k0_2
@Guarded
public interface Message {
}

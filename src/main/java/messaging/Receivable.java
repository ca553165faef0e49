/*
 * Empty marker interface extending Message, tagged with the Guarded annotation.
 */
package messaging;

import kotlin.Metadata;
import kotlin.k0_2;

@Metadata
@kotlin.internal.b_2
@k0_2
@Guarded
public interface Receivable extends Message {
}

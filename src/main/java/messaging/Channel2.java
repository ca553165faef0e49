/*
 * Empty interface whose only member is an empty nested Defaults class.
 */
package messaging;

import kotlin.Metadata;
import kotlin.k0_2;

@Metadata
@kotlin.internal.b_2
@k0_2
@Guarded
public interface Channel2 {

    @Metadata
    final class Defaults {
    }
}

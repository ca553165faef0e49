/*
 * Subtype of ForecastHoursAfter11To13Item with an empty nested holder class.
 */
package matching;

import kotlin.Metadata;

@Metadata
public interface Flushable extends ForecastHoursAfter11To13Item {

    @Metadata
    final class FlushableHolder {
    }
}

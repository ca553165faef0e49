/*
 * Subtype of ForecastHoursAfter11To13Item whose tester passes its argument straight to the parent
 * type's tester and returns that result.
 */
package matching;

import kotlin.Metadata;

@Metadata
public interface Stoppable extends ForecastHoursAfter11To13Item {

    @Metadata
    final class StoppableTester {

        public static boolean test(final Stoppable stoppable) {
            return ForecastHoursAfter11To13Item.ForecastHoursAfter11To13ItemTester.test(stoppable);
        }
    }
}

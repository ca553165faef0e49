/*
 * Subtype of ForecastHoursAfter11To13Item whose tester passes its argument straight to the parent
 * type's tester and returns that result.
 */
package matching;

import kotlin.Metadata;

@Metadata
public interface Startable extends ForecastHoursAfter11To13Item {

    @Metadata
    final class StartableTester {

        public static boolean test(final Startable startable) {
            return ForecastHoursAfter11To13Item.ForecastHoursAfter11To13ItemTester.test(startable);
        }
    }
}

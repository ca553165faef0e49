/*
 * Subtype of ForecastHoursAfter11To13Item whose tester passes its argument straight to the parent
 * type's tester and returns that result.
 */
package matching;

import kotlin.Metadata;

@Metadata
public interface Dismissible extends ForecastHoursAfter11To13Item {

    @Metadata
    final class DismissibleTester {

        public static boolean test(final Dismissible dismissible) {
            return ForecastHoursAfter11To13Item.ForecastHoursAfter11To13ItemTester.test(dismissible);
        }
    }

}

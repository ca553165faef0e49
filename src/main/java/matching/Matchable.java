/*
 * Subtype of ForecastHoursAfter11To13Item whose tester passes its argument straight to the parent
 * type's tester and returns that result.
 */
package matching;

import kotlin.Metadata;

@Metadata
public interface Matchable extends ForecastHoursAfter11To13Item {

    @Metadata
    final class MatchableTester {

        public static boolean test(final Matchable matchable) {
            return ForecastHoursAfter11To13Item.ForecastHoursAfter11To13ItemTester.test(matchable);
        }
    }

}

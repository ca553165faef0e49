/*
 * Immutable snapshot of three status codes and a Dimensions pair; isSufficient folds the pair into
 * one code and hands the overall result to StateCheck.
 */
package app.ad.state;

public final class AdSlotState {
    public final Dimensions dimensions;
    public final int primary;
    public final int secondary;
    public final int tertiary;

    public AdSlotState(int primary, int secondary, int tertiary, Dimensions dimensions) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.dimensions = dimensions;
    }

    public final boolean isSufficient() {
        // The pair is resolved first, so codes 1, 2, 1 with pair 1, 1 give an inner 1 and then an
        // outer 2, the first code that is not 1.
        return StateCheck.isSufficient(AdPriority.resolve(this.primary, this.secondary, this.tertiary, AdPriority.resolve(this.dimensions.width, this.dimensions.height)));
    }
}

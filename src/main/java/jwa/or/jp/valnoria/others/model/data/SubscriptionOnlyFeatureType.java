/*
 * Models subscription-gated features as a closed set of singleton classes that share one interface
 * method listing the plans that unlock each feature. Each nested class has a private constructor
 * and a static INSTANCE, so there is exactly one object per feature and callers can compare by
 * identity. Three features answer SUGOTOKU and LITE_PLAN; AdsFree is the only one that also lists
 * REWARDED_VIDEO_ADS. Adding a feature means adding another nested singleton with its own plan
 * list.
 */
package jwa.or.jp.valnoria.others.model.data;

import annotations3.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public interface SubscriptionOnlyFeatureType {
    /**
     * Each implementation builds and returns a new list on every call, in a fixed order with
     * SUGOTOKU first.
     */
    @NotNull
    List<SubscriptionPlanType> availablePlans();

    @Metadata
    @StabilityInferred(parameters = 1)
    final class CurrentLocationRainCloudPush implements SubscriptionOnlyFeatureType {
        public static final int $stable = 0;

        /**
         * The private constructor makes this the only instance, so equality checks against
         * INSTANCE are reliable.
         */
        @NotNull
        public static final SubscriptionOnlyFeatureType.CurrentLocationRainCloudPush INSTANCE = new SubscriptionOnlyFeatureType.CurrentLocationRainCloudPush();

        private CurrentLocationRainCloudPush() { }

        @Override
        @NotNull
        public List<SubscriptionPlanType> availablePlans() {
            // Lists SUGOTOKU and LITE_PLAN only, so a REWARDED_VIDEO_ADS entry is absent here.
            return CollectionsKt.listOf(new SubscriptionPlanType[]{SubscriptionPlanType.SUGOTOKU, SubscriptionPlanType.LITE_PLAN});
        }
    }

    @Metadata
    @StabilityInferred(parameters = 1)
    final class ExtensionForecastPoints implements SubscriptionOnlyFeatureType {
        public static final int $stable = 0;

        @NotNull
        public static final SubscriptionOnlyFeatureType.ExtensionForecastPoints INSTANCE = new SubscriptionOnlyFeatureType.ExtensionForecastPoints();

        private ExtensionForecastPoints() { }

        @Override
        @NotNull
        public List<SubscriptionPlanType> availablePlans() {
            // Same two plans as CurrentLocationRainCloudPush; a change to one list does not carry
            // over to the other.
            return CollectionsKt.listOf(new SubscriptionPlanType[]{SubscriptionPlanType.SUGOTOKU, SubscriptionPlanType.LITE_PLAN});
        }
    }

    @Metadata
    @StabilityInferred(parameters = 1)
    final class EarlyAccess implements SubscriptionOnlyFeatureType {
        public static final int $stable = 0;

        @NotNull
        public static final SubscriptionOnlyFeatureType.EarlyAccess INSTANCE = new SubscriptionOnlyFeatureType.EarlyAccess();

        private EarlyAccess() { }

        @Override
        @NotNull
        public List<SubscriptionPlanType> availablePlans() {
            // Again SUGOTOKU and LITE_PLAN only, kept as a separate literal list.
            return CollectionsKt.listOf(new SubscriptionPlanType[]{SubscriptionPlanType.SUGOTOKU, SubscriptionPlanType.LITE_PLAN});
        }
    }

    @Metadata
    @StabilityInferred(parameters = 1)
    final class AdsFree implements SubscriptionOnlyFeatureType {
        public static final int $stable = 0;

        /**
         * Sole instance of AdsFree, guarded by the private constructor below.
         */
        @NotNull
        public static final SubscriptionOnlyFeatureType.AdsFree INSTANCE = new SubscriptionOnlyFeatureType.AdsFree();

        private AdsFree() { }

        @Override
        @NotNull
        public List<SubscriptionPlanType> availablePlans() {
            // The only list of the four that contains REWARDED_VIDEO_ADS, so a membership check
            // for that plan succeeds here and fails for every other feature.
            return CollectionsKt.listOf(new SubscriptionPlanType[]{SubscriptionPlanType.SUGOTOKU, SubscriptionPlanType.LITE_PLAN, SubscriptionPlanType.REWARDED_VIDEO_ADS});
        }
    }
}

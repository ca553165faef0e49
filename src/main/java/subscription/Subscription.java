/*
 * Models subscription status as one of two singleton states, Subscribed or Unsubscribed, next to
 * enums for a purchase outcome and a restore mode. Callers use the shared SUBSCRIBED and
 * UNSUBSCRIBED instances, and equality is decided by class, so two objects of the same state class
 * always compare equal.
 */
package subscription;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Metadata
public interface Subscription {

    @StabilityInferred(parameters = 1)
    @Metadata
    public static final class Subscribed implements Subscription {
        public static final Subscribed SUBSCRIBED = new Subscribed();

        private Subscribed() {
        }

        /**
         * Equal to itself and to any Subscribed, never to Unsubscribed or null, since instanceof
         * is false for both.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Subscribed)) {
                return false;
            }
            return true;
        }

        /**
         * A fixed constant keeps hashCode consistent with equals, because every Subscribed equals
         * every other.
         */
        @Override
        public int hashCode() {
            return 1384970279;
        }

        @Override
        public String toString() {
            return "Subscribed";
        }
    }

    @StabilityInferred(parameters = 1)
    @Metadata
    public static final class Unsubscribed implements Subscription {
        public static final Unsubscribed UNSUBSCRIBED = new Unsubscribed();

        private Unsubscribed() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Unsubscribed)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 90610752;
        }

        @Override
        public String toString() {
            return "Unsubscribed";
        }
    }

    @Metadata
    public enum PurchaseResult {
        CANCELLED,
        COMPLETED,
        ALREADY_PURCHASED;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }

    @Metadata
    public enum RestoreMode {
        NORMAL,
        RESTORE;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }
}

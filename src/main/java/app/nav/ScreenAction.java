/*
 * Four navigation actions, each a stateless singleton reached through its INSTANCE field. Each one
 * overrides equals, hashCode and toString in the manner of a Kotlin data object, so actions
 * compare by type and print as their bare names.
 */
package app.nav;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Metadata;

@Metadata
public interface ScreenAction {

    @StabilityInferred(parameters = 1)
    @Metadata
    public static final class Dismiss implements ScreenAction {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
        }

        /**
         * Any Dismiss is equal; the private constructor leaves INSTANCE as the only one created in
         * this code.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof Dismiss;
        }

        public int hashCode() {
            // A fixed constant stays consistent with equals, since all Dismiss values are equal.
            return 1668313890;
        }

        /**
         * There are no fields, so only the type name is printed.
         */
        public String toString() {
            return "Dismiss";
        }
    }

    @StabilityInferred(parameters = 1)
    @Metadata
    public static final class Finish implements ScreenAction {
        public static final Finish INSTANCE = new Finish();

        private Finish() {
        }

        /**
         * Equality is decided by type alone, as for Dismiss.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof Finish;
        }

        public int hashCode() {
            // A fixed constant, because every Finish is equal to every other.
            return -304719621;
        }

        public String toString() {
            return "Finish";
        }
    }

    @StabilityInferred(parameters = 1)
    @Metadata
    public static final class GoBack implements ScreenAction {
        public static final GoBack INSTANCE = new GoBack();

        private GoBack() {
        }

        /**
         * Equality is decided by type alone; INSTANCE is the only value made here.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof GoBack;
        }

        public int hashCode() {
            // A constant hash matches the type-only equality.
            return -271868329;
        }

        public String toString() {
            return "GoBack";
        }
    }

    @StabilityInferred(parameters = 1)
    @Metadata
    public static final class NavigateToTutorialScreen implements ScreenAction {
        public static final NavigateToTutorialScreen INSTANCE = new NavigateToTutorialScreen();

        private NavigateToTutorialScreen() {
        }

        /**
         * Equality is decided by type alone, like the other three actions.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof NavigateToTutorialScreen;
        }

        public int hashCode() {
            // A fixed hash, consistent with the type-only equals above.
            return -966784322;
        }

        public String toString() {
            return "NavigateToTutorialScreen";
        }
    }
}

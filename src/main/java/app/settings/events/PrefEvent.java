/*
 * Preference events as one interface with five implementations. Four carry no data and each exists
 * as one shared INSTANCE: OnPrefApplied, OnPrefCleared, OnPrefDismissed and OnPrefReset. Their
 * private constructors stop any other instance from being made, so a reference check against
 * INSTANCE is enough. OnPrefSelected carries a pref id and compares by value instead.
 */
package app.settings.events;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Metadata;

@Metadata
public interface PrefEvent {

  @StabilityInferred(
      parameters = 1
  )
  @Metadata
  final class OnPrefApplied implements PrefEvent {
    /**
     * Sole instance; the private constructor below keeps it that way.
     */
    public static final OnPrefApplied INSTANCE = new OnPrefApplied();

    private OnPrefApplied() {
    }
  }

  @StabilityInferred(
      parameters = 1
  )
  @Metadata
  final class OnPrefCleared implements PrefEvent {
    public static final OnPrefCleared INSTANCE = new OnPrefCleared();

    private OnPrefCleared() {
    }
  }

  @StabilityInferred(
      parameters = 1
  )
  @Metadata
  final class OnPrefDismissed implements PrefEvent {
    public static final OnPrefDismissed INSTANCE = new OnPrefDismissed();

    private OnPrefDismissed() {
    }
  }

  @StabilityInferred(
      parameters = 1
  )
  @Metadata
  final class OnPrefReset implements PrefEvent {
    public static final OnPrefReset INSTANCE = new OnPrefReset();

    private OnPrefReset() {
    }
  }

  @StabilityInferred(
      parameters = 1
  )
  @Metadata
  final class OnPrefSelected implements PrefEvent {
    private final int prefId;

    public OnPrefSelected(int prefId) {
        this.prefId = prefId;
    }

    public final int getPrefId() {
        return this.prefId;
    }

    @Override
    public String toString() {
        return "OnPrefSelected(prefId=" + this.prefId + ")";
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.prefId);
    }

    /**
     * Equality depends only on prefId, matching hashCode. For example, two new OnPrefSelected(3)
     * objects are equal and both hash to 3.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also returns false for a null argument.
        if (!(other instanceof OnPrefSelected)) {
            return false;
        }
        OnPrefSelected onPrefSelected = (OnPrefSelected) other;
        return this.prefId == onPrefSelected.prefId;
    }
  }
}

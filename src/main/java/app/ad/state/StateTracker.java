/*
 * Tracks a unit id and a foreground code (2 when foreground, 3 otherwise) in an immutable
 * Dimensions snapshot guarded by a lock. The constructor seeds both from the player config. Each
 * StateEvent then replaces only the code and keeps the id, and getCurrentState returns the latest
 * snapshot.
 */
package app.ad.state;

import events.StateEvent;
import observer.StateCallback;
import observer.StateObserver;
import player.PlayerConfig;

public final class StateTracker implements StateObserver {
    public final StateCallback callback;
    public Dimensions currentState;
    public final Object lock;

    public StateTracker(int adwUnitId, PlayerConfig adPlayerConfig, StateCallback callback) {
        this.lock = new Object();
        boolean foreground = adPlayerConfig.foreground;
        // Width carries the unit id and height carries the foreground code.
        this.currentState = new Dimensions(adwUnitId, foreground ? 2 : 3);
        this.callback = callback;
    }

    @Override
    public final void onStateEvent(StateEvent event) {
        // This only reads the event, so it is worked out before the lock is taken.
        int foreground = event.config.foreground ? 2 : 3;
        synchronized (this.lock) {
            Dimensions dimensions = this.currentState;
            this.currentState = new Dimensions(dimensions.width, foreground);
        }
    }

    public final Dimensions getCurrentState() {
        Dimensions dimensions;
        synchronized (this.lock) {
            dimensions = this.currentState;
        }
        return dimensions;
    }
}

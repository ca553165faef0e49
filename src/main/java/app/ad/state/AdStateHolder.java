/*
 * Holds one AdSlotState behind a lock, along with weakly referenced listeners. addListener
 * registers a listener and returns the current snapshot, and getState reads the snapshot.
 * setActive swaps in a new snapshot whose secondary code is 2 or 3, then pushes it to the
 * listeners.
 */
package app.ad.state;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import util.WeakListenerSet;

public final class AdStateHolder {
    public final WeakListenerSet listeners;
    public final Object lock;
    public AdSlotState state;

    public AdStateHolder(Dimensions dimensions) {
        this.lock = new Object();
        // All three codes start at 1, the value AdPriority.resolve skips in favour of any other.
        this.state = new AdSlotState(1, 1, 1, dimensions);
        this.listeners = new WeakListenerSet();
    }

    public final AdSlotState addListener(com.five_corp.ad.a_2 adSlotStateListener) {
        AdSlotState adSlotState;
        synchronized (this.lock) {
            this.listeners.references.add(new WeakReference<>(adSlotStateListener));
            adSlotState = this.state;
        }
        return adSlotState;
    }

    public final AdSlotState getState() {
        AdSlotState adSlotState;
        synchronized (this.lock) {
            adSlotState = this.state;
        }
        return adSlotState;
    }

    public final void setActive(boolean isSufficient) {
        AdSlotState adSlotState;
        ArrayList<com.five_corp.ad.a_2> arrayList;
        synchronized (this.lock) {
            AdSlotState state = this.state;
            // Snapshots are immutable, so a new one is built and readers still holding the old one
            // never see it change.
            this.state = new AdSlotState(state.primary, isSufficient ? 2 : 3, state.tertiary, state.dimensions);
            adSlotState = this.state;
            WeakListenerSet listenerSet = this.listeners;
            arrayList = new ArrayList<>();
            // The listeners are copied into a local list while the lock is still held, so the loop
            // below works on a fixed list.
            listenerSet.collectInto(arrayList);
        }
        // Listeners are notified outside the lock.
        for (com.five_corp.ad.a_2 adSlotStateListener : arrayList) {
            adSlotStateListener.f(adSlotState);
        }
    }
}

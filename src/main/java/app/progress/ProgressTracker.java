/*
 * Holds the current ProgressSnapshot and pushes changes to observers. update ignores a snapshot
 * equal to the current one. Otherwise it stores the snapshot and walks a copy of the observer
 * list, casting each observer to ProgressHost (any other type throws). For each host it sets the
 * host's snapshot, calls every ProgressListener among its listener values and relays out its view
 * at its current size.
 */
package app.progress;

import java.util.ArrayList;
import java.util.Map;

import util.ObserverList;

public final class ProgressTracker
{
    public final ObserverList observers = new ObserverList();
    public ProgressSnapshot snapshot;

    public ProgressTracker(final ProgressSnapshot snapshot)
    {
        this.snapshot = snapshot;
    }

    public void update(final ProgressSnapshot nextSnapshot)
    {
        // snapshot is dereferenced here, so the constructor must be given a non-null one.
        if (snapshot.equals(nextSnapshot))
        {
            return;
        }
        snapshot = nextSnapshot;
        // Iterating a copy keeps this loop unaffected if a callback adds or removes observers.
        final ArrayList<ProgressObserver> list = new ArrayList<>();
        observers.copyTo(list);
        for (final ProgressObserver observer : list)
        {
            final ProgressHost host = (ProgressHost) observer;
            host.snapshot = nextSnapshot;
            for (final Map.Entry<?, ?> entry : host.listeners.entrySet())
            {
                if (entry.getValue() instanceof ProgressListener)
                {
                    ((ProgressListener) entry.getValue()).onProgress(host.snapshot);
                }
            }
            host.relayout(host.view.getWidth(), host.view.getHeight());
        }
    }
}

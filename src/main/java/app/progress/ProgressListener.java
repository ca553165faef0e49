/*
 * Callback that ProgressTracker.update invokes with a host's new snapshot after each change.
 */
package app.progress;

public interface ProgressListener
{
    void onProgress(ProgressSnapshot snapshot);
}

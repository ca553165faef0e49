/*
 * Immutable progress state: items done, total, items remaining, fraction done, and three flags.
 * Callers normally build it through create, which clamps completed and derives remaining and ratio
 * from it. ProgressTracker compares snapshots with equals to ignore updates that change none of
 * the five stored inputs.
 */
package app.progress;

public final class ProgressSnapshot
{
    public final int completed;
    public final int total;
    public final int remaining;
    public final float ratio;
    public final boolean skipped;
    public final boolean rewarded;
    public final boolean closed;

    public ProgressSnapshot(final int completed,
                            final int total,
                            final int remaining,
                            final float ratio,
                            final boolean skipped,
                            final boolean rewarded,
                            final boolean closed)
    {
        this.completed = completed;
        this.total = total;
        this.remaining = remaining;
        this.ratio = ratio;
        this.skipped = skipped;
        this.rewarded = rewarded;
        this.closed = closed;
    }

    public static ProgressSnapshot create(
        final int completed,
        final int total,
        final boolean skipped,
        final boolean rewarded,
        final boolean closed)
    {
        final float ratio;
        final int normalizedCompleted;
        // A skipped item counts as fully done, so create(2, 10, true, ...) gives completed 10,
        // remaining 0 and ratio 1.
        if (skipped)
        {
            normalizedCompleted = total;
            ratio = 1f;
        }
        else if (total <= 0)
        {
            // With no positive total there is nothing to divide by; remaining then equals total,
            // so total 0 gives 0 and total -3 gives -3.
            normalizedCompleted = 0;
            ratio = 0f;
        }
        else
        {
            // completed is capped at total: create(15, 10, ...) gives 10 of 10 and ratio 1, while
            // create(3, 10, ...) gives ratio 0.3 and remaining 7.
            normalizedCompleted = Math.min(completed, total);
            ratio = normalizedCompleted / (float) total;
        }

        return new ProgressSnapshot(
            normalizedCompleted,
            total,
            total - normalizedCompleted,
            ratio,
            skipped,
            rewarded,
            closed);
    }

    // remaining and ratio are derived, so they take no part in equality
    @Override
    public boolean equals(final Object other)
    {
        if (!(other instanceof ProgressSnapshot))
        {
            return false;
        }
        final ProgressSnapshot o = (ProgressSnapshot) other;
        return o.completed == completed
            && o.total == total
            && o.skipped == skipped
            && o.rewarded == rewarded
            && o.closed == closed;
    }

    @Override
    public int hashCode()
    {
        // Mixes the five fields that equals compares, so equal snapshots hash alike.
        int result = completed * 13 + total;
        result = 13 * result + Boolean.hashCode(skipped);
        result = 13 * result + Boolean.hashCode(rewarded);
        result = 13 * result + Boolean.hashCode(closed);
        return result;
    }
}

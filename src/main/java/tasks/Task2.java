/*
 * Marked for use on a worker thread: run takes a Callable whose execute yields an Object, and
 * returns an Object.
 */
package tasks;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface Task2 {

    public interface Callable<T> {
        Object execute();
    }

    Object run(Callable callable);
}

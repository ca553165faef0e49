/*
 * Assisted factory that creates RainCloudPushRetryWorker from a context and worker parameters.
 */
package jwa.or.jp.valnoria.others.worker;

import androidx.hilt.work.WorkerAssistedFactory;

@dagger.assisted.AssistedFactory
public interface RainCloudPushRetryWorkerFactory extends WorkerAssistedFactory<RainCloudPushRetryWorker> {
}

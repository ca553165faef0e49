/*
 * Dagger member injector that assigns the supplied HiltWorkerFactory directly to MainApplication's
 * workerFactory field, which therefore cannot be private.
 */
package jwa.or.jp.valnoria.appcommon;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WorkerFactoryInjector {

  public static void injectWorkerFactory(MainApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

}

package jwa.or.jp.valnoria.appcommon;

import W1.g_2;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.internal.e;
import dagger.internal.x_2;

@e
@x_2
public final class WorkerFactoryInjector implements g_2<MainApplication> {

  /**
   * Writes the field directly, so MainApplication.workerFactory must stay non-private and in this
   * package.
   */
  public static void injectWorkerFactory(MainApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

}

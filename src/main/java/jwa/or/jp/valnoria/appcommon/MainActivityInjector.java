package jwa.or.jp.valnoria.appcommon;

import dagger.hilt.e;

@e
@g2.a_2
@i2.e
public interface MainActivityInjector {
  /**
   * HiltInjectedActivity calls this at most once, when a context first becomes available.
   */
  void injectMainActivity(MainActivity mainActivity);
}

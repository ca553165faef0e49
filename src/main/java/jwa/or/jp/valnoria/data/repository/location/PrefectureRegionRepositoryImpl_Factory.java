package jwa.or.jp.valnoria.data.repository.location;

import dagger.internal.Factory;

public final class PrefectureRegionRepositoryImpl_Factory implements Factory {
  @Override
  public PrefectureRegionRepositoryImpl get() {
    return newInstance();
  }

  public static PrefectureRegionRepositoryImpl_Factory create() {
    // Every caller shares one stateless factory, created on first use of InstanceHolder. get()
    // still builds a new repository each time.
    return InstanceHolder.INSTANCE;
  }

  public static PrefectureRegionRepositoryImpl newInstance() {
    return new PrefectureRegionRepositoryImpl();
  }

  public static final class InstanceHolder {
    static final PrefectureRegionRepositoryImpl_Factory INSTANCE = new PrefectureRegionRepositoryImpl_Factory();

    private InstanceHolder() {}
  }
}

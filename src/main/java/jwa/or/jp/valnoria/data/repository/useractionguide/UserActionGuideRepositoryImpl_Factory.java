package jwa.or.jp.valnoria.data.repository.useractionguide;

import android.content.Context;

import unnamed.mu5;

/**
 * A creation factory for {@link UserActionGuideRepositoryImpl}.
 */
public final class UserActionGuideRepositoryImpl_Factory
    implements mu5 {
  private final mu5 contextProvider;

  private UserActionGuideRepositoryImpl_Factory(mu5 contextProvider) {
    this.contextProvider = contextProvider;
  }

  /** Creates a new factory */
  public static UserActionGuideRepositoryImpl_Factory create(
      mu5 contextProvider) {
    return new UserActionGuideRepositoryImpl_Factory(contextProvider);
  }

  /** Creates a new instance accessing dependencies directly */
  public static UserActionGuideRepositoryImpl newInstance(Context context) {
    return new UserActionGuideRepositoryImpl(context);
  }

  /**
   * Each call yields a new repository around the context the provider returns now. A result that
   * is not a Context fails the cast.
   */
  @Override
  public UserActionGuideRepositoryImpl get() {
    return newInstance((Context) contextProvider.get());
  }
}

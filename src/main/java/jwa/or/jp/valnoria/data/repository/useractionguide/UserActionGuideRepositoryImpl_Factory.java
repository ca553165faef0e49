/*
 * Builds UserActionGuideRepositoryImpl objects for injection. create stores a Context provider,
 * and get passes the provider's Context to newInstance, which constructs the repository.
 */
package jwa.or.jp.valnoria.data.repository.useractionguide;

import android.content.Context;

import dagger.internal.Factory;

/**
 * A creation factory for {@link UserActionGuideRepositoryImpl}.
 */
public final class UserActionGuideRepositoryImpl_Factory
    implements Factory {
  private final Factory contextProvider;

  private UserActionGuideRepositoryImpl_Factory(Factory contextProvider) {
    this.contextProvider = contextProvider;
  }

  /** Creates a new factory */
  public static UserActionGuideRepositoryImpl_Factory create(
      Factory contextProvider) {
    return new UserActionGuideRepositoryImpl_Factory(contextProvider);
  }

  /** Creates a new instance accessing dependencies directly */
  public static UserActionGuideRepositoryImpl newInstance(Context context) {
    return new UserActionGuideRepositoryImpl(context);
  }

  @Override
  public UserActionGuideRepositoryImpl get() {
    // A new repository is built on each call. The Context it receives is whatever the provider
    // returns at that moment.
    return newInstance((Context) contextProvider.get());
  }
}

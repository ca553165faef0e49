/*
 * Supplies FirebaseManager for injection without any dependencies, delegating to FirebaseModule's
 * provideFirebaseManager.
 */
package jwa.or.jp.valnoria.others.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseManagerFactory implements Factory<FirebaseManager> {
  @Override
  public FirebaseManager get() {
    // Just forwards to the static method, so every call goes back to the module.
    return provideFirebaseManager();
  }

  public static FirebaseManager provideFirebaseManager() {
    // Wraps the result in a null check that throws a NullPointerException if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseManager());
  }

  private static final class InstanceHolder {
    static final FirebaseManagerFactory INSTANCE = new FirebaseManagerFactory();
  }
}

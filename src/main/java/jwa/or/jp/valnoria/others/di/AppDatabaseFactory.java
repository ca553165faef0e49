/*
 * Supplies the MyRoomDatabase for injection, handing a Context from its provider to
 * DatabaseModule's provideMyRoomDatabase.
 */
package jwa.or.jp.valnoria.others.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppDatabaseFactory implements Factory<MyRoomDatabase> {
  private Provider<Context> contextProvider;

  public AppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyRoomDatabase get() {
    // Resolves the context on each call; how often the database itself is created depends on the
    // module method.
    return provideAppDatabase(contextProvider.get());
  }

  public static MyRoomDatabase provideAppDatabase(Context context) {
    // A null result from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMyRoomDatabase(context));
  }
}

/*
 * Supplies MyRoomDatabase by resolving a Context and passing it to DatabaseModule.provideDatabase,
 * which adds the migrations and callback and builds the database.
 */
package jwa.or.jp.valnoria.data.di;

import android.content.Context;

import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Provider<MyRoomDatabase> {
  private final Provider<Context> contextProvider;

  private DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyRoomDatabase get() {
    // Each call runs provideDatabase again, so this factory keeps no instance and builds a new
    // database object on every get().
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  public static MyRoomDatabase provideDatabase(Context context) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context));
  }
}

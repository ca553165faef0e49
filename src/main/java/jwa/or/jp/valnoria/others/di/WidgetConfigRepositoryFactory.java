/*
 * Supplies WidgetConfigRepository for injection, built by RepositoryModule's
 * provideWidgetConfigRepository from the MyRoomDatabase its provider resolves.
 */
package jwa.or.jp.valnoria.others.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase;
import jwa.or.jp.valnoria.others.model.repository.widget.WidgetConfigRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetConfigRepositoryFactory implements Factory<WidgetConfigRepository> {
  /**
   * Queried only inside get, never at construction time.
   */
  private Provider<MyRoomDatabase> databaseProvider;

  public WidgetConfigRepositoryFactory(Provider<MyRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WidgetConfigRepository get() {
    // Resolves the database and calls the module again on every request.
    return provideWidgetConfigRepository(databaseProvider.get());
  }

  public static WidgetConfigRepository provideWidgetConfigRepository(MyRoomDatabase database) {
    // A null result throws a NullPointerException rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideWidgetConfigRepository(database));
  }
}

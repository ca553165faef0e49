/*
 * Builds InformationStateRepositoryImpl from three inputs: a PreferencesAccessor, an
 * InformationVersionDataSource and the NoticeDataApi. get() resolves the providers in that order
 * and passes the results by position to newInstance. No repository is kept, so each call returns a
 * new one.
 */
package jwa.or.jp.valnoria.others.data.repository.information;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.infra.datasource.InformationVersionDataSource;

import jwa.or.jp.valnoria.others.model.api.each.NoticeDataApi;

import jwa.or.jp.valnoria.others.infra.datasource.PreferencesAccessor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoticeRepositoryFactory implements Factory<InformationStateRepositoryImpl> {
  /**
   * Named for a database but typed PreferencesAccessor. It is passed as the constructor's first
   * argument, db.
   */
  private Provider<PreferencesAccessor> dbProvider;

  /**
   * Despite its name, it supplies the InformationVersionDataSource that newInstance receives as
   * versionDataSource.
   */
  private Provider<InformationVersionDataSource> clockProvider;

  private Provider<NoticeDataApi> apiProvider;

  @Override
  public InformationStateRepositoryImpl get() {
    // Argument order here must match newInstance's parameters, because the second and third values
    // are of different types, and swapping the fields would not compile.
    return newInstance(dbProvider.get(), clockProvider.get(), apiProvider.get());
  }

  /** Proxies {@link InformationStateRepositoryImpl#InformationStateRepositoryImpl}. */
  public static InformationStateRepositoryImpl newInstance(
      PreferencesAccessor db, InformationVersionDataSource versionDataSource, NoticeDataApi api) {
    return new InformationStateRepositoryImpl(db, versionDataSource, api);
  }
}

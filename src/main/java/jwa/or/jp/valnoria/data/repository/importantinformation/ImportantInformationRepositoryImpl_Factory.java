/*
 * Supplies ImportantInformationRepositoryImpl instances to the dependency graph, each wrapping an
 * ImportantInformationDataApi taken from a provider. create holds the provider, and it is asked
 * for a value only inside get(), which then constructs a new repository through newInstance.
 */
package jwa.or.jp.valnoria.data.repository.importantinformation;

import jwa.or.jp.valnoria.data.api.each.ImportantInformationDataApi;

import dagger.internal.Provider;

public final class ImportantInformationRepositoryImpl_Factory implements Provider {
  private final Provider<ImportantInformationDataApi> importantInformationDataApiProvider;

  private ImportantInformationRepositoryImpl_Factory(
      Provider<ImportantInformationDataApi> importantInformationDataApiProvider) {
    this.importantInformationDataApiProvider = importantInformationDataApiProvider;
  }

  @Override
  public ImportantInformationRepositoryImpl get() {
    // One provider lookup per call; any exception it raises propagates and no repository is
    // created.
    return newInstance(importantInformationDataApiProvider.get());
  }

  public static ImportantInformationRepositoryImpl_Factory create(
      Provider<ImportantInformationDataApi> importantInformationDataApiProvider) {
    return new ImportantInformationRepositoryImpl_Factory(importantInformationDataApiProvider);
  }

  public static ImportantInformationRepositoryImpl newInstance(
      ImportantInformationDataApi importantInformationDataApi) {
    return new ImportantInformationRepositoryImpl(importantInformationDataApi);
  }
}

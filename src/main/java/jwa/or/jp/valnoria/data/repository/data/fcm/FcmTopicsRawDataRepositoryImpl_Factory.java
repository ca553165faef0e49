/*
 * Supplies FcmTopicsRawDataRepositoryImpl for dependency injection from providers of an
 * AnalyticsLogger and an FcmTopicsRawDataApi. create stores both providers, get resolves them when
 * called, and newInstance hands the values to the constructor, logger first.
 */
package jwa.or.jp.valnoria.data.repository.data.fcm;

import jwa.or.jp.valnoria.data.api.fcm.FcmTopicsRawDataApi;

import javax.inject.Provider;

import unnamed.AnalyticsLogger;

public final class FcmTopicsRawDataRepositoryImpl_Factory implements Provider<FcmTopicsRawDataRepositoryImpl> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<FcmTopicsRawDataApi> apiProvider;

  private FcmTopicsRawDataRepositoryImpl_Factory(Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<FcmTopicsRawDataApi> apiProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Resolves both providers on each call, so every call builds a separate repository.
   */
  @Override
  public FcmTopicsRawDataRepositoryImpl get() {
    return newInstance(analyticsLoggerProvider.get(), apiProvider.get());
  }

  public static FcmTopicsRawDataRepositoryImpl_Factory create(
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<FcmTopicsRawDataApi> apiProvider) {
    return new FcmTopicsRawDataRepositoryImpl_Factory(analyticsLoggerProvider, apiProvider);
  }

  /**
   * The argument order must match the repository's constructor: logger, then API.
   */
  public static FcmTopicsRawDataRepositoryImpl newInstance(AnalyticsLogger analyticsLogger,
      FcmTopicsRawDataApi api) {
    return new FcmTopicsRawDataRepositoryImpl(analyticsLogger, api);
  }
}

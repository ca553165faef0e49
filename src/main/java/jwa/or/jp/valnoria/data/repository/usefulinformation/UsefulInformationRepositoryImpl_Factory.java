/*
 * Builds UsefulInformationRepositoryImpl objects for injection. create keeps a provider of the
 * CommonUsefulInformationDaoV2 database access object, and get asks it for the DAO and passes that
 * to newInstance.
 */
package jwa.or.jp.valnoria.data.repository.usefulinformation;

import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.CommonUsefulInformationDaoV2;

import dagger.internal.Factory;

/**
 * A creation factory for {@link UsefulInformationRepositoryImpl}.
 */
public final class UsefulInformationRepositoryImpl_Factory
    implements Factory {
  private final Factory commonUsefulInformationDaoV2Provider;

  private UsefulInformationRepositoryImpl_Factory(
      Factory commonUsefulInformationDaoV2Provider) {
    this.commonUsefulInformationDaoV2Provider = commonUsefulInformationDaoV2Provider;
  }

  /** Creates a new factory */
  public static UsefulInformationRepositoryImpl_Factory create(
      Factory commonUsefulInformationDaoV2Provider) {
    return new UsefulInformationRepositoryImpl_Factory(commonUsefulInformationDaoV2Provider);
  }

  /** Creates a new instance accessing dependencies directly */
  public static UsefulInformationRepositoryImpl newInstance(
      CommonUsefulInformationDaoV2 commonUsefulInformationDaoV2) {
    return new UsefulInformationRepositoryImpl(commonUsefulInformationDaoV2);
  }

  @Override
  public UsefulInformationRepositoryImpl get() {
    // The provider is consulted on every call, so each repository receives whatever DAO the
    // provider returns at that moment. A result of the wrong type throws ClassCastException here.
    return newInstance((CommonUsefulInformationDaoV2) commonUsefulInformationDaoV2Provider.get());
  }
}

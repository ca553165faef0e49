/*
 * Supplies DeviceLocationRepositoryImpl objects through Dagger's Factory interface. create keeps
 * the data-source provider, and get pulls a DeviceLocationDataSource from it and hands it to
 * newInstance, which gives a new repository on each call.
 */
package jwa.or.jp.valnoria.data.repository.location;

import jwa.or.jp.valnoria.data.datasource.local.device.DeviceLocationDataSource;

import dagger.internal.Factory;

public final class DeviceLocationRepositoryImpl_Factory implements Factory {
  private final Factory deviceLocationDataSourceProvider;

  private DeviceLocationRepositoryImpl_Factory(Factory deviceLocationDataSourceProvider) {
    this.deviceLocationDataSourceProvider = deviceLocationDataSourceProvider;
  }

  @Override
  public DeviceLocationRepositoryImpl get() {
    // The provider is queried on every get, so whether repositories share one data source depends
    // on that provider, not on this class.
    return newInstance((DeviceLocationDataSource) deviceLocationDataSourceProvider.get());
  }

  public static DeviceLocationRepositoryImpl_Factory create(Factory deviceLocationDataSourceProvider) {
    return new DeviceLocationRepositoryImpl_Factory(deviceLocationDataSourceProvider);
  }

  public static DeviceLocationRepositoryImpl newInstance(
      DeviceLocationDataSource deviceLocationDataSource) {
    return new DeviceLocationRepositoryImpl(deviceLocationDataSource);
  }
}

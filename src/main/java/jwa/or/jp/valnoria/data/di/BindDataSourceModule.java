/*
 * Pairs five data-source interfaces with concrete classes, each through an abstract method whose
 * single parameter is the implementation and whose return type is the interface. None of the
 * methods has a body, so the pairing lives entirely in the signatures, and changing an
 * implementation means changing only the parameter type here.
 */
package jwa.or.jp.valnoria.data.di;

import jwa.or.jp.valnoria.data.datasource.SecureDataSource;
import jwa.or.jp.valnoria.data.datasource.local.db.ImageUrlDataSource;
import jwa.or.jp.valnoria.data.datasource.local.device.DeviceLocationDataSource;
import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource;
import jwa.or.jp.valnoria.data.datasource.remote.PushContentRemoteConfigDataSource;
import jwa.or.jp.valnoria.data.infra.SecureDataSourceImpl;
import jwa.or.jp.valnoria.data.infra.datasource.local.FusedLocationDeviceLocationDataSource;
import jwa.or.jp.valnoria.data.infra.datasource.local.ResourceImageUrlDataSource;
import jwa.or.jp.valnoria.data.infra.datasource.remote.FirebaseRemoteConfigPushContentAccessor;
import jwa.or.jp.valnoria.data.infra.datastore.PreferencesDataStoreAccessor;

/**
 * Abstract and without state or constructor, it cannot be instantiated and only carries the
 * binding signatures below.
 */
public abstract class BindDataSourceModule {
    public abstract PreferenceDataSource bindPreferenceDataSource(PreferencesDataStoreAccessor impl);

    /**
     * The push-content interface is backed by FirebaseRemoteConfigPushContentAccessor; swapping it
     * changes where push content configuration is read from for every consumer of the interface.
     */
    public abstract PushContentRemoteConfigDataSource bindPushContentRemoteConfigDataSource(FirebaseRemoteConfigPushContentAccessor impl);

    public abstract SecureDataSource bindSecureDataSource(SecureDataSourceImpl impl);

    public abstract ImageUrlDataSource bindImageUrlDataSource(ResourceImageUrlDataSource impl);

    public abstract DeviceLocationDataSource bindDeviceLocationDataSource(FusedLocationDeviceLocationDataSource impl);
}

/*
 * Builds data sources that need constructor arguments a plain binding cannot supply: a billing
 * source around a shared holder, an authentication provider assembled from three MsalApplication
 * instances and string resources, and Room-backed sources wrapping DAOs taken from MyRoomDatabase.
 * The matching factory classes call these methods on INSTANCE and reject a null result. Each
 * method creates a new object per call and keeps no state of its own.
 */
package jwa.or.jp.valnoria.data.di;

import android.content.Context;

import java.util.Objects;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.data.datasource.AppBillingDataSource;
import jwa.or.jp.valnoria.data.datasource.InformationVersionDataBaseDataSource;
import jwa.or.jp.valnoria.data.datasource.local.db.BackgroundModeDataBaseDataSource;
import jwa.or.jp.valnoria.data.datasource.migrate.DataSourceMigratorImpl;
import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource;
import jwa.or.jp.valnoria.data.datasource.remote.AuthenticationDataSource;
import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase;
import jwa.or.jp.valnoria.data.db.room.migrate.DataSourceMigrator;
import jwa.or.jp.valnoria.data.infra.RevenueCatAppBillingDataSource;
import jwa.or.jp.valnoria.data.infra.RoomInformationVersionDataBaseDataSource;
import jwa.or.jp.valnoria.data.infra.authenticator.MsalAuthenticationProvider;
import jwa.or.jp.valnoria.data.infra.datasource.local.RoomBackgroundModeDataBaseDataSource;

import unnamed.MsalApplication;
import unnamed.RevenueCatHolder;
import unnamed.StringListUtil;

public final class DataSourceModule {
    /**
     * Sole instance, since the constructor is private; the factories call every provide method
     * through it.
     */
    public static final DataSourceModule INSTANCE = new DataSourceModule();

    private DataSourceModule() {
    }


    public final AppBillingDataSource provideAppBillingDataSource() {
        // Every call builds a new billing source, but all of them wrap the same
        // RevenueCatHolder.INSTANCE.
        return new RevenueCatAppBillingDataSource(RevenueCatHolder.INSTANCE);
    }


    public final AuthenticationDataSource provideAuthenticationDataSource(
            Context context,
            MsalApplication signInMsal,
            MsalApplication signUpMsal,
            MsalApplication unsubscribeMsal) {

        // The three MsalApplication arguments have the same type, so their order here decides
        // which one serves sign-in, sign-up and unsubscribe. requireNonNull throws if either
        // authority resource comes back null, and the scope resource is turned into a list by
        // StringListUtil.toList.
        return new MsalAuthenticationProvider(
                signInMsal,
                signUpMsal,
                unsubscribeMsal,
                Objects.requireNonNull(context.getString(R.string.auth_config_authority_url_signin)),
                Objects.requireNonNull(context.getString(R.string.auth_config_authority_url_signup)),
                StringListUtil.toList(context.getString(R.string.auth_config_scope))
        );
    }


    public final BackgroundModeDataBaseDataSource provideBackgroundModeDataBaseDataSource(
            MyRoomDatabase db) {

        // Wraps only the background-mode DAO, so the source never touches other tables directly.
        return new RoomBackgroundModeDataBaseDataSource(db.getBackgroundModeDao());
    }


    public final DataSourceMigrator provideDataSourceMigrator(
            MyRoomDatabase db,
            PreferenceDataSource preferenceDataSource) {

        // The migrator gets both the whole database and the preference source, so it can move data
        // between the two stores.
        return new DataSourceMigratorImpl(db, preferenceDataSource);
    }


    public final InformationVersionDataBaseDataSource provideInformationVersionDataBaseDataSource(
            MyRoomDatabase db) {

        // The information-version source is backed by the integer cache DAO rather than a
        // dedicated table.
        return new RoomInformationVersionDataBaseDataSource(db.getIntegerCacheDao());
    }
}

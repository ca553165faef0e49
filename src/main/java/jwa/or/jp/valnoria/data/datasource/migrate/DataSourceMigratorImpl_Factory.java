/*
 * Dagger factory that keeps providers for a MyRoomDatabase and a PreferenceDataSource. Each get()
 * fetches both and constructs a new DataSourceMigratorImpl through newInstance, which callers can
 * also use directly with resolved values.
 */
package jwa.or.jp.valnoria.data.datasource.migrate;

import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource;
import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase;

import dagger.internal.Factory;

public final class DataSourceMigratorImpl_Factory implements Factory {
    private final Factory myRoomDatabaseProvider;
    private final Factory preferenceDataSourceProvider;

    /**
     * Private, so instances come only from create(), which takes the database provider first and
     * the preference provider second.
     */
    private DataSourceMigratorImpl_Factory(Factory myRoomDatabaseProvider, Factory preferenceDataSourceProvider) {
        this.myRoomDatabaseProvider = myRoomDatabaseProvider;
        this.preferenceDataSourceProvider = preferenceDataSourceProvider;
    }

    public static DataSourceMigratorImpl_Factory create(Factory myRoomDatabaseProvider, Factory preferenceDataSourceProvider) {
        return new DataSourceMigratorImpl_Factory(myRoomDatabaseProvider, preferenceDataSourceProvider);
    }

    public static DataSourceMigratorImpl newInstance(MyRoomDatabase myRoomDatabase, PreferenceDataSource preferenceDataSource) {
        return new DataSourceMigratorImpl(myRoomDatabase, preferenceDataSource);
    }

    @Override
    public DataSourceMigratorImpl get() {
        // The database is fetched before the preferences. A provider yielding the wrong type fails
        // here with a ClassCastException.
        return newInstance((MyRoomDatabase) this.myRoomDatabaseProvider.get(), (PreferenceDataSource) this.preferenceDataSourceProvider.get());
    }
}

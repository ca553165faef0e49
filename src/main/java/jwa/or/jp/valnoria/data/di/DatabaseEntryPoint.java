/*
 * Declares accessors for MyRoomDatabase and DataSourceMigrator, for callers that obtain both
 * through one interface.
 */
package jwa.or.jp.valnoria.data.di;

import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase;
import jwa.or.jp.valnoria.data.db.room.migrate.DataSourceMigrator;

public interface DatabaseEntryPoint {
    MyRoomDatabase myRoomDatabase();

    DataSourceMigrator dataSourceMigrator();
}

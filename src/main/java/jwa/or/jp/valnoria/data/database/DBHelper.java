/*
 * Owns the single ORMLite SQLite helper for the app database. On first creation it makes every
 * entity table and then seeds the days-indexes table for the current location and for each
 * registered city. On a version change it creates any tables that are absent. When coming from
 * version 2 or lower, it also runs the same seeding. Both seeding steps read GPS and
 * registered-city rows through their models, so the tables must already exist when they run.
 * Failures in either path are rethrown as RuntimeException.
 */
package jwa.or.jp.valnoria.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.ads.house.InHouseAdsDataEntity;
import jwa.or.jp.valnoria.data.database.entity.DataEntityContentCache;
import jwa.or.jp.valnoria.data.database.entity.DataEntityGPS;
import jwa.or.jp.valnoria.data.database.entity.DataEntityInformation;
import jwa.or.jp.valnoria.data.database.entity.DataEntityPosition;
import jwa.or.jp.valnoria.data.database.entity.DataEntityToken;
import jwa.or.jp.valnoria.data.database.entity.DataEntityWidget;
import jwa.or.jp.valnoria.data.database.entity.RegisteredCityEntity;
import jwa.or.jp.valnoria.data.database.model.DataModelGPS;
import jwa.or.jp.valnoria.data.database.model.RegisteredCityModel;
import jwa.or.jp.valnoria.mvvm.model.db.entity.DaysIndexesEntity;
import jwa.or.jp.valnoria.mvvm.model.db.entity.RegisteredIndexesEntity;
import jwa.or.jp.valnoria.mvvm.model.db.model.DaysIndexesModel;
import jwa.or.jp.valnoria.util.log.Logger;

/**
 * データベースヘルパの実装
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = DBHelper.class.getSimpleName();
    /**
     * シングルトンインスタンス
     */
    private static DBHelper instance = null;
    /**
     * データベースファイル名
     */
    private static final String DATABASE_NAME = "ormlite.valnoria";
    /**
     * データベースバージョン。
     * スキーマが変更された時は必ず 1 加算する事！
     */
    private static final int DATABASE_VERSION = 3;

    /**
     * コンストラクタ
     */
    private DBHelper(Context context) {
        // The null argument selects the default cursor factory. When the stored version is lower
        // than DATABASE_VERSION, the framework calls onUpgrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Lazily builds the one helper from the application context. The method is synchronized, so
     * concurrent first calls cannot create two helpers over the same database file.
     */
    public static synchronized DBHelper getInstance() {
        if( instance == null ) {
            instance = new DBHelper(MyApplication.getInstance());
        }
        return instance;
    }

    /**
     * データベースをはじめて生成した場合に呼ばれる
     * このメソッドの実装は 必須である。
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        Logger.d(TAG + ":onCreate()", DATABASE_NAME);
        Log.d(TAG + ":onCreate()", DATABASE_NAME);
        try {
            // Order matters: tables are created first, because the two setup steps read and write
            // rows in them.
            createTables();
            setupCurrentLocationIndexesTable();
            setupRegisteredCityIndexesTable();
        } catch (SQLException e) {
            // The override cannot declare SQLException, so it is wrapped unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * app update時に呼ばれる。必要に応じて alter table を実行すると良い
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Logger.d(TAG, "DBHelper.onUpgrade()");
        try {
            Logger.d(TAG + ":onUpgrade()", "oldVersion = " + oldVersion + "\t newVersion = " + newVersion);
            // createTableIfNotExists leaves existing tables and their rows untouched. Tables added
            // in later versions are created, and re-running the step is harmless.
            createTables();
            // Seeding runs only when upgrading from version 1 or 2. An upgrade starting at version
            // 3 or later skips it.
            if( oldVersion <= 2 ) {
                setupCurrentLocationIndexesTable();
                setupRegisteredCityIndexesTable();
            }
        } catch( Exception e ) {
            // Errors are logged and rethrown, so the version is not marked upgraded and the
            // upgrade runs again on the next open.
            Logger.e(TAG, "DBアップグレードエラー", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Each entity class becomes one table. A table that already exists is left as is.
     */
    private void createTables() throws SQLException {
        TableUtils.createTableIfNotExists(this.connectionSource, DataEntityContentCache.class);
        TableUtils.createTableIfNotExists(this.connectionSource, RegisteredCityEntity.class);
        TableUtils.createTableIfNotExists(this.connectionSource, DataEntityGPS.class);
        TableUtils.createTableIfNotExists(this.connectionSource, DataEntityInformation.class);
        TableUtils.createTableIfNotExists(this.connectionSource, DataEntityPosition.class);
        TableUtils.createTableIfNotExists(this.connectionSource, InHouseAdsDataEntity.class);
        TableUtils.createTableIfNotExists(this.connectionSource, DataEntityToken.class);
        TableUtils.createTableIfNotExists(this.connectionSource, DataEntityWidget.class);
        TableUtils.createTableIfNotExists(this.connectionSource, DaysIndexesEntity.class);
        TableUtils.createTableIfNotExists(this.connectionSource, RegisteredIndexesEntity.class);
    }

    /**
     * 現在地用の指標テーブルの初期化
     *
     */
    private void setupCurrentLocationIndexesTable() {
        DataModelGPS model = new DataModelGPS(MyApplication.getInstance());
        DataEntityGPS entity = model.find();
        // With no stored GPS row, the current-location indexes are initialised with jiscode 0.
        int jiscode = 0;
        if( entity != null ) {
            jiscode = entity.getJiscode();
        }
        DaysIndexesModel.initialize(jiscode, DaysIndexesEntity.ForecastTabType.CURRENT_LOCATION);
    }

    /**
     * 登録地用の指標テーブルの初期化
     *
     */
    private void setupRegisteredCityIndexesTable() {
        RegisteredCityModel modelRegisteredCity = new RegisteredCityModel(MyApplication.getInstance());
        List<RegisteredCityEntity> entityList = modelRegisteredCity.findAll();
        // A null or empty list seeds nothing. Otherwise, each registered city gets one initialize
        // call with its own jiscode.
        if( entityList != null && !entityList.isEmpty() ) {
            for( RegisteredCityEntity entity : entityList ) {
                DaysIndexesModel.initialize(entity.getJiscode(), DaysIndexesEntity.ForecastTabType.REGISTERED_CITY);
            }
        }
    }
}

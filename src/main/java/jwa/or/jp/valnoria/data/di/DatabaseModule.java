/*
 * Builds the app's Room database and exposes two of its DAOs. provideDatabase registers a chain of
 * schema migrations and a creation callback, then builds the database, and the DAO methods read
 * DAOs from a database passed in. INSTANCE is the only instance, and the matching factories call
 * these methods through it.
 */
package jwa.or.jp.valnoria.data.di;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase;
import jwa.or.jp.valnoria.data.db.room.widget.AppWidgetDao;
import jwa.or.jp.valnoria.data.db.room.widget.forecast.ForecastDaysWidgetDao;

public final class DatabaseModule {
    public static final DatabaseModule INSTANCE = new DatabaseModule();

    private DatabaseModule() {
    }

    public final MyRoomDatabase provideDatabase(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Precondition: the application context must be an Application, or this cast throws
        // ClassCastException; some migrations need it.
        Application application = (Application) applicationContext;

        // Room picks migrations by their start and end versions, so the order of this list does
        // not matter, but a version that is not covered has no upgrade path. The callback from the
        // companion runs on Room's database lifecycle events.
        return Room.databaseBuilder(context, MyRoomDatabase.class, "tenkijp.room.db")
                .addMigrations(MyRoomDatabase.Companion.migrate3to4(),
                        MyRoomDatabase.Companion.migrate4to5(application),
                        MyRoomDatabase.Companion.migrate5to6(),
                        MyRoomDatabase.Companion.migrate6to7(application),
                        MyRoomDatabase.Companion.migrate7to8(application),
                        MyRoomDatabase.Companion.migrate8to9(application),
                        MyRoomDatabase.Companion.migrate9to10(application),
                        MyRoomDatabase.Companion.migrate10to11(),
                        MyRoomDatabase.Companion.migrate11to12(),
                        MyRoomDatabase.Companion.migrate12to13(),
                        MyRoomDatabase.Companion.migrate13to14(),
                        MyRoomDatabase.Companion.migrate14to15(),
                        MyRoomDatabase.Companion.migrate15to16(),
                        MyRoomDatabase.Companion.migrate16to17(),
                        MyRoomDatabase.Companion.migrate19to20(),
                        MyRoomDatabase.Companion.migrate20to21(),
                        MyRoomDatabase.Companion.migrate21to22(),
                        MyRoomDatabase.Companion.migrate22to23())
                .addCallback(MyRoomDatabase.Companion.getRoomDataBaseCallBack())
                .build();
    }

    /**
     * Only reads the DAO from the given database; no instance is cached here.
     */
    public final AppWidgetDao provideAppWidgetDao(MyRoomDatabase db) {
        return db.getAppWidgetDao();
    }

    /**
     * Same pattern as above, for the forecast-days widget DAO.
     */
    public final ForecastDaysWidgetDao provideForecastDaysWidgetDao(MyRoomDatabase db) {
        return db.getForecastDaysWidgetDao();
    }
}

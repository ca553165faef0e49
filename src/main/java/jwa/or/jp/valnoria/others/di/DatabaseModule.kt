/*
 * Builds the single Room database behind all persistent data and exposes two widget DAOs from it.
 * The chain of migrations lets an installed database at any version from 3 upward reach the
 * current schema. The open callback is attached before build.
 */
package jwa.or.jp.valnoria.others.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.widget.AppWidgetDao
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetDao

@InstallIn(SingletonComponent::class)
@Module
internal object DatabaseModule {
	@Singleton
	@Provides
	fun provideMyRoomDatabase(
		@ApplicationContext context: Context,
	): MyRoomDatabase {
		// Some migrations need the Application. The cast throws ClassCastException if the
		// application context is not an Application.
		val application = context.applicationContext as Application
		// Room runs these migrations in sequence, 3→4 through 16→17. A schema bump needs a
		// matching migration appended here, or Room fails to open an older database.
		return Room
			.databaseBuilder(
				context, MyRoomDatabase::class.java,
				"tenkijp.room.db",
			)
			.addMigrations(
				MyRoomDatabase.migrate3to4(),
				MyRoomDatabase.migrate4to5(application),
				MyRoomDatabase.migrate5to6(),
				MyRoomDatabase.migrate6to7(application),
				MyRoomDatabase.migrate7to8(application),
				MyRoomDatabase.migrate8to9(application),
				MyRoomDatabase.migrate9to10(application),
				MyRoomDatabase.migrate10to11(),
				MyRoomDatabase.migrate11to12(),
				MyRoomDatabase.migrate12to13(),
				MyRoomDatabase.migrate13to14(),
				MyRoomDatabase.migrate14to15(),
				MyRoomDatabase.migrate15to16(),
				MyRoomDatabase.migrate16to17(),
			)
			.addCallback(MyRoomDatabase.roomDataBaseCallBack)
			.build()
	}

	/**
	 * Each DAO comes from the singleton database, so every consumer shares that one database
	 * instance.
	 */
	@Singleton
	@Provides
	fun provideAppWidgetDao(
		db: MyRoomDatabase,
	): AppWidgetDao = db.appWidgetDao

	@Singleton
	@Provides
	fun provideForecastDaysWidgetDao(
		db: MyRoomDatabase,
	): ForecastDaysWidgetDao = db.forecastDaysWidgetDao
}

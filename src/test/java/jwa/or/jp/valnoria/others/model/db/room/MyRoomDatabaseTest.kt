/*
 * Opens the on-disk database with the same migrations and callback the app uses, and writes a
 * cache row. It then rewinds the file by hand to the version 16 layout and reopens it, so Room
 * runs the migrations again from version 16. The checks are that the seeded map type survives both
 * opens, the cache row is gone after migrating, and the widget table can be written and read.
 */
package jwa.or.jp.valnoria.others.model.db.room

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import jwa.or.jp.valnoria.others.model.db.room.cache.json.JsonCacheEntity
import jwa.or.jp.valnoria.others.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.others.model.db.room.maptype.MapType
import jwa.or.jp.valnoria.others.model.db.room.widget.article.ArticleListWidgetEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyRoomDatabaseTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    // Built as the app's DatabaseModule builds it: every migration and the seeding callback.
    private fun open(): MyRoomDatabase = Room
        .databaseBuilder(app, MyRoomDatabase::class.java, MyRoomDatabase.DB_NAME)
        .addMigrations(
            MyRoomDatabase.migrate3to4(), MyRoomDatabase.migrate4to5(app), MyRoomDatabase.migrate5to6(),
            MyRoomDatabase.migrate6to7(app), MyRoomDatabase.migrate7to8(app), MyRoomDatabase.migrate8to9(app),
            MyRoomDatabase.migrate9to10(app), MyRoomDatabase.migrate10to11(), MyRoomDatabase.migrate11to12(),
            MyRoomDatabase.migrate12to13(), MyRoomDatabase.migrate13to14(), MyRoomDatabase.migrate14to15(),
            MyRoomDatabase.migrate15to16(), MyRoomDatabase.migrate16to17(),
        )
        .addCallback(MyRoomDatabase.roomDataBaseCallBack)
        .build()

    @Test
    fun createsSeedsAndMigratesFromVersion16() = runBlocking {
        // The first open creates the file at the current version, and the callback seeds the map
        // type row that is read next.
        val created = open()
        assertEquals(MapType.NONE, created.mapTypeDao.find()?.mapType)
        created.jsonCacheDao.upsert(JsonCacheEntity("key", JsonCacheType.NONE, "{}"))
        assertEquals("{}", created.jsonCacheDao.find("key")?.json)
        // Closed before the raw SQLite edit, so Room holds no connection to the file while its
        // schema is changed.
        created.close()

        // Back to the version 16 layout: no widget tables of 18, json_cache still there.
        val path = app.getDatabasePath(MyRoomDatabase.DB_NAME).path
        // Opened directly with SQLite, so tables can be dropped and the version changed without
        // Room validating the schema.
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            listOf("article_list_widget", "hourly_temperature_graph_widget", "current_weather_information_widget")
                .forEach { db.execSQL("DROP TABLE `$it`") }
            // Room compares this user_version with its own version on the next open to choose
            // which migrations to run.
            db.version = 16
        }

        val migrated = open()
        // 16 -> 17 drops the cache, 17 -> 18 recreates it empty and adds the widget tables.
        assertNull(migrated.jsonCacheDao.find("key"))
        migrated.articleListWidgetDao.upsert(ArticleListWidgetEntity(7, "13101", false))
        assertEquals("13101", migrated.articleListWidgetDao.find(7)?.municipalityID)
        // The map type row was not touched by the rewind, so it still reads NONE after migrating.
        assertEquals(MapType.NONE, migrated.mapTypeDao.find()?.mapType)
        migrated.close()
    }
}

/*
 * Exercises ForecastPointDaoV2 on a fresh in-memory database for each test. Main-thread queries
 * are allowed so the DAO calls can run inside runBlocking on the test thread. point fixes every
 * other column, so only id, type, order and name differ between rows. The first test checks
 * ordering, the maximum order number, the count for one type and the bulk delete of registered
 * cities. The second checks that an update keyed on type replaces the whole row, id included.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The registered points behind the forecast tabs: tab order, the home tab kept apart, one row per fixed type. */
@RunWith(RobolectricTestRunner::class)
class ForecastPointDaoV2Test {
    private lateinit var db: MyRoomDatabase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), MyRoomDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = db.close()

    /**
     * The type is stored as its value converted to a string, and the type-based queries below are
     * passed the same string form.
     */
    private fun point(id: String, type: ForecastPointType, order: Int, name: String = "千代田区") =
        ForecastPointEntityV2(id, type.value.toString(), "3", "13", "13101", null, name, "44132", "東京", order)

    @Test
    fun pointsComeInTabOrderAndUserRegistrationsGoTogether() = runBlocking {
        val dao = db.forecastPointDaoV2
        // Inserted with orders 3, 1, 2, so findAll has to sort by order number, not insertion
        // order, to give home, city1, city2.
        dao.insert(point("city2", ForecastPointType.REGISTERED_CITY, 3))
        dao.insert(point("home", ForecastPointType.HOME, 1))
        dao.insert(point("city1", ForecastPointType.REGISTERED_CITY, 2))

        assertEquals(listOf("home", "city1", "city2"), dao.findAll().map { it.id })
        assertEquals(3, dao.getMaxOrderNumber())
        // Two of the three rows are REGISTERED_CITY; the HOME row is not counted.
        assertEquals(2, dao.countByForecastPointType(ForecastPointType.REGISTERED_CITY.value.toString()))
        // Returns the number of rows deleted: the two registered cities, which leaves only home.
        assertEquals(2, dao.deleteUserRegistrationsPoint())
        assertEquals(listOf("home"), dao.findAll().map { it.id })
    }

    @Test
    fun updateByTypeRewritesTheOneRowOfThatType() = runBlocking {
        val dao = db.forecastPointDaoV2
        dao.insert(point("old", ForecastPointType.HOME, 1))
        val moved = point("new", ForecastPointType.HOME, 1, name = "新宿区")
        // Selects the row by the HOME type and overwrites every column, including id, so the row
        // changes from old to new.
        dao.updateByForecastPointType(
            id = moved.id,
            forecastPointType = moved.forecastPointType,
            areaID = moved.areaID,
            prefectureID = moved.prefectureID,
            municipalityID = moved.municipalityID,
            leisureFacilityID = null,
            forecastPointName = moved.forecastPointName,
            amedasID = moved.amedasID,
            amedasName = moved.amedasName,
            orderNumber = moved.orderNumber,
        )

        // The only row equals moved in every field, so nothing of the old row remains and no
        // second row was added.
        assertEquals(listOf(moved), dao.findAll())
    }
}

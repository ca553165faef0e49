/*
 * Builds a FlagRepository for the terms-of-use flag over a fresh in-memory database for each test.
 * It is created through an empty anonymous subclass. initFlags has to run before a read: it stores
 * the flag as false, and a later call keeps a saved true. Without initFlags there is no row, and
 * reading the flag throws.
 */
package jwa.or.jp.valnoria.others.model.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.flag.FlagType
import jwa.or.jp.valnoria.others.model.repository.flag.FlagRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The terms-of-use flag of the start-up gate: closed after the first start, open once agreed. */
@RunWith(RobolectricTestRunner::class)
class FlagRepositoryTest {
    private lateinit var db: MyRoomDatabase
    private lateinit var termOfUse: FlagRepository

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), MyRoomDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        // FlagRepository can only be created through a subclass here, so an empty object
        // subclasses it for this one flag type.
        termOfUse = object : FlagRepository(db.flagDao, FlagType.AGREE_TERM_OF_USE_V2) {}
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun termsOfUseAreAgreedOnlyAfterSaving() = runBlocking {
        db.initFlags(Dispatchers.Unconfined)
        assertFalse(termOfUse.getFlag())

        termOfUse.save(true)
        assertTrue(termOfUse.getFlag())
        // Both the suspend read and the flow read see the saved value.
        assertTrue(termOfUse.flagAsFlow.first())

        // A later start keeps the stored answer.
        db.initFlags(Dispatchers.Unconfined)
        assertTrue(termOfUse.getFlagAsFlow().first())
    }

    @Test
    fun aFlagNeverStoredCannotBeRead() = runBlocking {
        try {
            // initFlags is never called in this test, so the flag has no row to read.
            termOfUse.getFlag()
            fail("a missing flag must not read as a value")
        } catch (expected: Exception) {
        }
    }
}

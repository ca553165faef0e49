/*
 * Seeds an in-memory database with one registered forecast point and installs it as the shared
 * instance. Picks are made through the selection view model, clicking an item and confirming its
 * dialog each time. Fresh list view models then read back what was stored. Every asynchronous step
 * goes through settle(), which drives the main looper until a condition holds.
 */
package jwa.or.jp.valnoria.others.contents.settings.indexes.register

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import auth.platform.PlatformHolder
import com.google.firebase.FirebaseApp
import jwa.or.jp.valnoria.appshared.platform.Platform
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.settings.indexes.SelectedTarget
import jwa.or.jp.valnoria.others.contents.settings.indexes.register.selection.IndexesSelectionViewModel
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 14: indexes picked for a registered city, listed and reordered; the limit of picks. */
@RunWith(RobolectricTestRunner::class)
class RegisteredIndexesListViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: MyRoomDatabase

    @Before
    fun setUp() = runBlocking {
        PlatformHolder.setPlatform(Platform.GOOGLE)
        db = Room.inMemoryDatabaseBuilder(app, MyRoomDatabase::class.java)
            .addCallback(MyRoomDatabase.roomDataBaseCallBack).build()
        // What the app's start (MyRoomDatabase.initAndInsertInitialValue) leaves behind, without its
        // Remote Config fetch: the shared database with its flags, marked ready.
        MyRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
        db.initFlags(Dispatchers.IO)
        @Suppress("UNCHECKED_CAST")
        (MyRoomDatabase::class.java.getDeclaredField("_isInitialized").apply { isAccessible = true }
            .get(null) as MutableStateFlow<Boolean>).value = true
        FirebaseApp.initializeApp(app)
        // The values "a" and "13103" in this entity match the ids passed to both view model
        // factories below, so both view models address this one point.
        ForecastPointRepositoryV2(app).add(ForecastPointEntityV2("a", "2", "3", "13", "13103", null, "港区", "44132", "東京", 2))
    }

    @After
    fun tearDown() = db.close()

    /**
     * Checks done() before each pass, so it returns at once if the condition already holds. It
     * gives up silently after 20 seconds and leaves the failure to the caller's assertions.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun selection(): IndexesSelectionViewModel {
        val vm = IndexesSelectionViewModel.ViewModelFactory(app, SelectedTarget.CITY, 13103, "a")
            .create(IndexesSelectionViewModel::class.java)
        // Waits until the selection map is loaded; before that, choices() would be empty.
        settle { vm.selectedIndexesState.value.isNotEmpty() }
        return vm
    }

    /**
     * Flattens the map's values into one list in the map's iteration order; the indexes passed to
     * pick() refer to this list.
     */
    private fun choices(vm: IndexesSelectionViewModel) = vm.selectedIndexesState.value.values.flatten()

    /** Taps an index and confirms the dialog that asks to register it. */
    private fun pick(vm: IndexesSelectionViewModel, index: Int) {
        val item = choices(vm)[index]
        vm.onItemClick(item)
        // A click on an unchecked item first raises a register request, the dialog, which must be
        // confirmed before anything is stored.
        settle { vm.registerRequest.value == item }
        vm.onRegisteredDialogButtonClick(item)
        // Closes the dialog as the user's button would, before the next pick.
        vm.dismissRegisterRequest()
        // Waits at the same position, so the flattened order must stay stable while picks are
        // made.
        settle { choices(vm)[index].isChecked }
    }

    private fun registeredList(): RegisteredIndexesListViewModel {
        val vm = RegisteredIndexesListViewModel.RegisteredIndexesListViewModelFactory(
            app, false, 13103, "a", ForecastPointType.REGISTERED_CITY, "港区",
        ).create(RegisteredIndexesListViewModel::class.java)
        // Waits for the stored picks to load into items.
        settle { vm.items.value.isNotEmpty() }
        return vm
    }

    @Test
    fun pickedIndexesAreListedAndKeepTheirNewOrder() {
        val selection = selection()
        val first = choices(selection)[0].indexesType.name
        val second = choices(selection)[1].indexesType.name
        pick(selection, 0)
        pick(selection, 1)

        val list = registeredList()
        // The list shows the picks in the order they were made.
        assertEquals(listOf(first, second), list.items.value.map { it.usefulInformationID })

        // moveItem changes only the in-memory order; saveSortOrder writes it out.
        list.moveItem(0, 1)
        list.saveSortOrder()
        shadowOf(Looper.getMainLooper()).idle()
        // Builds a new view model on each check, so the swapped order must come from storage, not
        // from this view model's memory.
        settle { registeredList().items.value.map { it.usefulInformationID } == listOf(second, first) }
        assertEquals(listOf(second, first), registeredList().items.value.map { it.usefulInformationID })
    }

    @Test
    fun atTheLimitAFurtherPickIsRefusedButAPickedOneCanBeRemoved() {
        val selection = selection()
        (0 until app.resources.getInteger(R.integer.indexesLimit)).forEach { pick(selection, it) }

        // Choice 5 is unpicked only while the indexesLimit resource is at most 5; clicking it at
        // the limit raises the limit dialog instead of a register request.
        selection.onItemClick(choices(selection)[5])
        settle { selection.limitDialog.value }
        assertTrue(selection.limitDialog.value)

        val picked = choices(selection)[0]
        // Clicking an already checked item asks to delete it, which stays possible at the limit.
        selection.onItemClick(picked)
        settle { selection.deleteRequest.value == picked }
        assertEquals(picked, selection.deleteRequest.value)
    }
}

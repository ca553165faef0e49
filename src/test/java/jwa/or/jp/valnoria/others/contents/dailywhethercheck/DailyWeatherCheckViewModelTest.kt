/*
 * Each test runs against an in-memory MyRoomDatabase that replaces the app's singleton, and the
 * local StubServer is started before the test and stopped after it. The view model is built from
 * real repositories and APIs, but its AuthRepository just returns a fixed token. settled drives
 * the main looper until uiState reaches Success or Failure. One test views the screen twice with
 * the same token on the same server and expects coins only the first time. The other expects an
 * unknown token to end in an UnauthorizedError failure.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import auth.platform.PlatformHolder
import dailycheck.ui.DailyWeatherCheckScreenUiState
import dailycheck.ui.FetchErrorState
import jwa.or.jp.valnoria.appshared.platform.Platform
import jwa.or.jp.valnoria.id.repository.auth.AuthRepository
import jwa.or.jp.valnoria.others.model.api.each.GmoItemsDataApi
import jwa.or.jp.valnoria.others.model.api.each.WeatherCheckConsecutiveResultApi
import jwa.or.jp.valnoria.others.model.api.each.WeatherCheckRewardDataApi
import jwa.or.jp.valnoria.others.model.api.each.WeatherCheckTodayResultApi
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckCampaignRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckInformationRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipAccessAchievementPeriodStatusRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipAccessRewardRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipTodayAccessAchievementStatusRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.DailyWeatherCheckTimeAchievementType
import jwa.or.jp.valnoria.others.model.repository.gmopoint.GMOPointItemRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Job 19: the daily weather check of a member against the membership server stand-in; a second check; an unknown member. */
@RunWith(RobolectricTestRunner::class)
class DailyWeatherCheckViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: MyRoomDatabase

    @Before
    fun setUp() = runBlocking {
        PlatformHolder.setPlatform(Platform.GOOGLE)
        // The callback passed to the builder runs on this fresh database, and each test starts
        // from an empty in-memory store.
        db = Room.inMemoryDatabaseBuilder(app, MyRoomDatabase::class.java)
            .addCallback(MyRoomDatabase.roomDataBaseCallBack).build()
        // Reflection writes the private static "instance" field so code asking MyRoomDatabase for
        // its instance gets this database. A renamed field makes this throw NoSuchFieldException.
        MyRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
        db.initFlags(Dispatchers.IO)
        // Marks the database as initialized only after initFlags has returned, so readers of this
        // flow never see it ready before its flags are written.
        @Suppress("UNCHECKED_CAST")
        (MyRoomDatabase::class.java.getDeclaredField("_isInitialized").apply { isAccessible = true }
            .get(null) as MutableStateFlow<Boolean>).value = true
        StubServer.start()
        // Makes the runBlocking block yield Unit, so setUp stays a void method as JUnit 4 requires
        // of @Before methods.
        Unit
    }

    @After
    fun tearDown() {
        // The server is stopped before the database is closed. Both are rebuilt in setUp, so
        // nothing carries over between tests.
        StubServer.stop()
        db.close()
    }

    /** Built as DaggerAppComponent builds it; the membership sign-in (MSAL) is not run, it hands over the member's token. */
    private fun signedInAs(token: String): DailyWeatherCheckViewModel {
        // Every read succeeds with the given token. Whether the token is known is decided only by
        // the server's answer.
        val auth = object : AuthRepository {
            override suspend fun read() = Result.success(token)
        }
        return DailyWeatherCheckViewModel(
            app, GMOPointItemRepositoryImpl(GmoItemsDataApi(app)),
            MembershipTodayAccessAchievementStatusRepositoryImpl(auth, WeatherCheckTodayResultApi(app)),
            MembershipAccessAchievementPeriodStatusRepositoryImpl(auth, WeatherCheckConsecutiveResultApi(app)),
            MembershipAccessRewardRepositoryImpl(auth, WeatherCheckRewardDataApi(app)),
            DailyWeatherCheckCampaignRepositoryImpl(), SubscriptionOnlyFeatureRepositoryImpl(),
            DailyWeatherCheckInformationRepositoryImpl(),
        )
    }

    /**
     * The do-while idles at least once before checking the state. On timeout it returns whatever
     * state is current, so a caller's cast to Success then fails.
     */
    private fun settled(vm: DailyWeatherCheckViewModel): DailyWeatherCheckScreenUiState {
        val deadline = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline &&
            vm.uiState.value !is DailyWeatherCheckScreenUiState.Success &&
            vm.uiState.value !is DailyWeatherCheckScreenUiState.Failure)
        return vm.uiState.value
    }

    @Test
    fun aCheckEarnsCoinsOnceASection() {
        // The first view in a section: the server grants coins, and the model marks a time of day
        // as ACCESSED.
        val vm = signedInAs("member-token-1")
        val first = (settled(vm) as DailyWeatherCheckScreenUiState.Success).uiModel

        assertTrue(first.dailyWeatherCheckBonusAcquisitionDialogUiState!!.earnedCoins > 0)
        assertTrue(first.todayBonusAchievementUiModel.dayPartStatuses
            .any { it.achievementType == DailyWeatherCheckTimeAchievementType.ACCESSED })
        assertEquals(listOf("Amazonギフトカード 500円分", "QUOカードPay 300円分"), first.pointUsageItems.map { it.description })

        // Back on the screen in the same section: the server answers CONFLICT and no coins are shown.
        val again = signedInAs("member-token-1")
        val second = (settled(again) as DailyWeatherCheckScreenUiState.Success).uiModel
        assertNull(second.dailyWeatherCheckBonusAcquisitionDialogUiState)
    }

    @Test
    fun anUnknownMemberIsTurnedAway() {
        assertEquals(
            DailyWeatherCheckScreenUiState.Failure(FetchErrorState.UnauthorizedError),
            settled(signedInAs("no-such-token")),
        )
    }
}

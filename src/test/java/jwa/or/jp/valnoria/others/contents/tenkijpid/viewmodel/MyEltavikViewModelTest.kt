/*
 * Drives the diagnosis view model against a StubServer that runs once for the whole class.
 * signedInAs builds the view model with an AuthStateHolder and a token use case that marks that
 * holder signed in. diagnose starts a token request on the main dispatcher and pumps the
 * Robolectric main looper until the token has appeared and been cleared again. The tests then read
 * the diagnosis state and, in one case, the hazard-map state. Each test signs in with its own
 * token, so the server can answer one member with a result and the other with none.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.resources2.AuthStateHolder
import jwa.or.jp.valnoria.id.usecase.ApplicationContextUseCase
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MyEltavikViewModel.DiagnosisAction
import jwa.or.jp.valnoria.others.model.repository.data.MyTenkiEltavikHazardMapRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.MyTenkiEltavikRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.WarnDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.forecast.PointWeatherForecastPackageRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Job 20: a member's hazard diagnosis and shelter list from the membership ID's server stand-in; a member never diagnosed. */
@RunWith(RobolectricTestRunner::class)
class MyEltavikViewModelTest {

    /**
     * The server starts before the first test and stops after the last, so both tests share one
     * running server.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            StubServer.stop()
        }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Built as its factory builds it; the membership sign-in (MSAL) is not run, it hands over the member's token. */
    private fun signedInAs(token: String): MyEltavikViewModel {
        // A new holder for each view model, so the sign-in state of one test does not carry into
        // the other.
        val auth = AuthStateHolder()
        // Replaces the token use case: executing it skips any real sign-in and records the given
        // token as a successful silent sign-in on auth, where the view model reads it.
        val signIn = object : ApplicationContextUseCase {
            override suspend fun execute(input: Context) {
                auth.setSilentAuthenticationSuccessful("member", token)
            }
        }
        return MyEltavikViewModel(
            app, MyTenkiEltavikRepositoryImpl(app), TenkijpIdRepositoryImpl(app), WarnDataRepositoryImpl(app),
            PointWeatherForecastPackageRepositoryImpl(app), MyTenkiEltavikHazardMapRepositoryImpl(app),
            authManager = auth, getAccessTokenUseCase = signIn,
        )
    }

    /** Asks for a new diagnosis and waits until the view model has handled it (it then drops the token). */
    private fun diagnose(vm: MyEltavikViewModel, token: String) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tokens = mutableListOf<String?>()
        // Collects every value the flow emits. settle can then see that the token was set, even
        // though it is cleared again before the loop checks the current value.
        val watch = GlobalScope.launch(Dispatchers.Main) { vm.tokenStateFlow.collect { tokens += it } }
        // Runs on Dispatchers.Main, which under Robolectric only progresses when settle idles the
        // main looper.
        val job = GlobalScope.launch(Dispatchers.Main) { vm.getAccessToken(activity, DiagnosisAction.UpdateDiagnosis) }
        // Done once the token has been seen and the flow is back to null. If that never happens,
        // settle gives up at its deadline and the asserts that follow report the failure.
        settle { token in tokens && vm.tokenStateFlow.value == null }
        // Both GlobalScope jobs are cancelled so their coroutines do not outlive the test.
        job.cancel()
        watch.cancel()
    }

    /**
     * Polls done, idling the main looper and sleeping 20 ms between checks, for at most 20
     * seconds. It never fails by itself; the caller's asserts decide the outcome.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aMembersDiagnosisLeadsToTheSheltersNearby() {
        val vm = signedInAs("member-token-1")
        diagnose(vm, "member-token-1")

        assertEquals("在宅避難", vm.getDiagnosisResultState.value!!.result.result.topArea.evacuationType)
        // Fetched only after the diagnosis has settled; settle then waits until the hazard-map
        // state is non-null.
        vm.fetchHazardMap()
        settle { vm.getHazardMapState.value != null }
        assertEquals("皇居外苑", vm.getHazardMapState.value!!.areaList.first().name)
    }

    @Test
    fun aMemberNeverDiagnosedHasNoResult() {
        val vm = signedInAs("member-token-2")
        diagnose(vm, "member-token-2")

        // Null means the view model holds no diagnosis for this member once the request has been
        // handled.
        assertNull(vm.getDiagnosisResultState.value)
    }
}

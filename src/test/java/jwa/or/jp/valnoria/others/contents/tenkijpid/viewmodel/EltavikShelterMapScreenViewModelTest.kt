/*
 * Builds the shelter map view model from a diagnosis parsed from inline JSON and a Gson-parsed
 * hazard-map list holding two area entries and one center entry. Each test varies only the
 * emergency shelter URL inside the diagnosis. With a URL, the state lists shelter points and a
 * flood filter narrows them. With an empty URL, the state is the home-only one.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import android.os.Looper
import app.shelter.ShelterMarker
import app.shelter.ShelterState
import app.shelter.ShelterType
import com.google.gson.Gson
import jwa.or.jp.valnoria.others.model.data.MyTenkiEltavikDiagnosisResultData
import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 20: the shelter map built from a diagnosis result and the hazard-map list, and its filter. */
@RunWith(RobolectricTestRunner::class)
class EltavikShelterMapScreenViewModelTest {
    /**
     * The URL is spliced into the JSON text as is, so it must contain no quote characters.
     */
    private fun diagnosis(shelterUrl: String) = MyTenkiEltavikDiagnosisResultData.fromJson(
        """{"version":"1","result":{"hazard_map_area":{"hazard_google_map":{"position_for_google_map":
        {"lat":35.0,"lng":139.0}},"shelter_info":{"emergency_shelter_url":"$shelterUrl"}}}}"""
    )

    /**
     * A has flood 1 and B has tsunami 1; C, in the center list, carries neither flag, so the flood
     * filter keeps only A.
     */
    private val hazardMaps = Gson().fromJson(
        """{"area":[{"name":"A","address":"a","flood":1,"tsunami":0,"lat":35.01,"lng":139.01},
        {"name":"B","address":"b","flood":0,"tsunami":1,"lat":35.02,"lng":139.02}],
        "center":[{"name":"C","address":"c","lat":35.03,"lng":139.03}]}""",
        MyTenkiEltavikDiagnosisHazardMapsListData::class.java
    )

    private fun viewModel(shelterUrl: String) =
        EltavikShelterMapViewModelFactory(diagnosis(shelterUrl), hazardMaps)
            .create(EltavikShelterMapScreenViewModel::class.java)

    @Test
    fun checkingAFilterKeepsOnlyTheSheltersOfThatType() {
        val vm = viewModel("http://127.0.0.1:8089/shelter")
        val initial = vm.state.value as ShelterState.ShelterPoints
        assertEquals(listOf("A", "B", "C"), initial.shelterPoints.map { it.name })

        vm.toggleFilter(ShelterType.FLOOD)
        // The looper is idled so that the filtered state is in place before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val filtered = vm.state.value as ShelterState.ShelterPoints
        assertEquals(listOf("A"), filtered.shelterPoints.map { it.name })
        // The one remaining marker must be A, and it must be an Area marker because A comes from
        // the area list.
        assertTrue(filtered.shelterPoints.single() is ShelterMarker.Area)
    }

    @Test
    fun withoutAnEmergencyShelterUrlOnlyTheHomeIsShown() {
        assertTrue(viewModel("").state.value is ShelterState.MyHome)
    }
}

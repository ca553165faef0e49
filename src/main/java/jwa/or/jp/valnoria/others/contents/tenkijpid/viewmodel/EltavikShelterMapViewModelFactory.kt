/*
 * Builds the shelter map view model from the diagnosis result and optional hazard map list it was
 * given, so a ViewModelProvider can create it with those constructor arguments.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import jwa.or.jp.valnoria.others.model.data.MyTenkiEltavikDiagnosisResultData
import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData

/**
 * ViewModel factory for [EltavikShelterMapScreenViewModel]
 *
 * @property diagnosisResultData [MyTenkiEltavikDiagnosisResultData]
 * @property hazardMaps [MyTenkiEltavikDiagnosisHazardMapsListData]
 */
class EltavikShelterMapViewModelFactory(
    private val diagnosisResultData: MyTenkiEltavikDiagnosisResultData,
    private val hazardMaps: MyTenkiEltavikDiagnosisHazardMapsListData?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts the view model class or any supertype of it, such as ViewModel itself; any other
        // class throws.
        if (!modelClass.isAssignableFrom(EltavikShelterMapScreenViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        // The cast holds because the check above ensures T is this class or a supertype.
        @Suppress("UNCHECKED_CAST")
        return EltavikShelterMapScreenViewModel(
            diagnosisResultData = diagnosisResultData,
            hazardMaps = hazardMaps,
        ) as T
    }
}

/*
 * Supplies a ViewModelProvider factory that builds a LiveRadarViewModel from area, prefecture and
 * area-type values plus a repository, all fixed when the factory is constructed.
 */
package jwa.or.jp.valnoria.others.contents.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import jwa.or.jp.valnoria.others.model.repository.data.LiveRadarDataRepository

class LiveRadarViewModelFactory(
    private val areaId: Int,
    private val areaName: String,
    private val prefId: Int,
    private val prefName: String,
    private val selectedAreaType: TenkijpLivedRadarAreaType,
    private val liveRadarDataRepo: LiveRadarDataRepository,
): ViewModelProvider.Factory {

    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // Each id is paired with its name as AreaInfo or PrefInfo, and these are bundled with the
        // area type into one ViewData.
        return LiveRadarViewModel(
            viewData = LiveRadarViewModel.ViewData(
                LiveRadarViewModel.ViewData.AreaInfo(areaId, areaName),
                LiveRadarViewModel.ViewData.PrefInfo(prefId, prefName),
                selectedAreaType
            ),
            liveRadarDataRepo
        ) as T
    }
}

/*
 * Builds a fixed list of section-title and image resource IDs and exposes it as LiveData. The list
 * is held in a MutableStateFlow that starts empty. init launches one coroutine that logs each
 * value the flow holds, and a second that fills the list and emits it once. Observers of
 * dataListLive can therefore see the empty list before the filled one.
 */
package jwa.or.jp.valnoria.contents.settings.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class HideAdsSamplesViewModel : ViewModel() {

    /**
     * Starts as an empty list, so collectors get [] until the second init coroutine emits.
     */
    private val dataListStateFlow: MutableStateFlow<List<ItemViewData>> = MutableStateFlow(listOf())
    /**
     * asLiveData collects the StateFlow only while the LiveData has active observers.
     */
    val dataListLive: LiveData<List<ItemViewData>> = dataListStateFlow.asLiveData()

    init {
        viewModelScope.launch {
            // A StateFlow collect never completes, so this coroutine runs until viewModelScope is
            // cancelled.
            dataListStateFlow.collect {
                Timber.d("dataListStateFlow.collect $it")
            }
        }

        viewModelScope.launch {
            mutableListOf<ItemViewData>().apply {
                add(ItemViewData.SectionTitle(R.string.settings_billing_hide_ads_sample_section_title_forecast))
                // The first section gets three images; each later section gets one.
                add(ItemViewData.Images(listOf(
                    R.drawable.img_hide_ads_forecast_days,
                    R.drawable.img_hide_ads_forecast_days_reading,
                    R.drawable.img_hide_ads_forecast_hours
                )
                ))
                add(ItemViewData.SectionTitle(R.string.settings_billing_hide_ads_sample_section_title_gou))
                add(ItemViewData.Images(listOf(R.drawable.img_hide_ads_gou)))
                add(ItemViewData.SectionTitle(R.string.settings_billing_hide_ads_sample_section_title_earthquake))
                add(ItemViewData.Images(listOf(R.drawable.img_hide_ads_earthquake)))
                add(ItemViewData.SectionTitle(R.string.settings_billing_hide_ads_sample_section_title_reading))
                add(ItemViewData.Images(listOf(R.drawable.img_hide_ads_reading)))
            }.also {
                // Emits eight items in total, with a SectionTitle before each Images entry.
                dataListStateFlow.emit(it)
            }
        }
    }

    /**
     * A consumer tells the two item kinds apart by their concrete type.
     */
    interface ItemViewData {
        data class SectionTitle(val titleResId: Int) : ItemViewData
        data class Images(val imageResIdList: List<Int>) : ItemViewData
    }
}

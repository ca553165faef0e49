/*
 * Builds the fixed list of section titles and sample images for the hide-ads sample screen and
 * exposes it as LiveData. A MutableStateFlow holds the list and starts empty. Init launches one
 * coroutine that passes every value to the logging collector and another that emits the full list
 * once.
 */
package jwa.or.jp.valnoria.others.contents.settings.billing

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HideAdsSamplesViewModel(app: Application) : ScreenTrackingViewModel(app, ScreenViewEvents.HIDE_ADS_SAMPLE_SCREEN) {
    /**
     * Observers may see this empty list before the populated one arrives.
     */
    private val dataListStateFlow = MutableStateFlow<List<HideAdsSampleItem>>(emptyList())
    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val dataList: LiveData<List<HideAdsSampleItem>> = dataListStateFlow.asLiveData()

    /**
     * The list alternates items: a SectionTitle holding a string resource id, followed by an
     * Images group of drawable resource ids belonging to that title.
     */
    sealed interface HideAdsSampleItem {
        data class Images(val imageResIdList: List<Int>) : HideAdsSampleItem
        data class SectionTitle(@param:StringRes val titleResId: Int) : HideAdsSampleItem
    }

    init {
        // Collecting a StateFlow never completes, so this coroutine runs until viewModelScope is
        // cancelled.
        viewModelScope.launch {
            dataListStateFlow.collect(HideAdsSamplesCollector.instance)
        }

        viewModelScope.launch {
            // Five title-and-images pairs make ten items; the first section has four images and
            // each of the others has one.
            dataListStateFlow.emit(mutableListOf<HideAdsSampleItem>().apply {
                add(HideAdsSampleItem.SectionTitle(AppResources.StringIds.hide_ads_sample_title_first))
                add(HideAdsSampleItem.Images(listOf(
                    AppResources.DrawableIds.hide_ads_sample_first_1,
                    AppResources.DrawableIds.hide_ads_sample_first_2,
                    AppResources.DrawableIds.hide_ads_sample_first_3,
                    AppResources.DrawableIds.hide_ads_sample_first_4
                )))
                add(HideAdsSampleItem.SectionTitle(AppResources.StringIds.hide_ads_sample_title_second))
                add(HideAdsSampleItem.Images(listOf(
                    AppResources.DrawableIds.hide_ads_sample_second
                )))
                add(HideAdsSampleItem.SectionTitle(AppResources.StringIds.hide_ads_sample_title_third))
                add(HideAdsSampleItem.Images(listOf(
                    AppResources.DrawableIds.hide_ads_sample_third
                )))
                add(HideAdsSampleItem.SectionTitle(AppResources.StringIds.hide_ads_sample_title_fourth))
                add(HideAdsSampleItem.Images(listOf(
                    AppResources.DrawableIds.hide_ads_sample_fourth
                )))
                add(HideAdsSampleItem.SectionTitle(AppResources.StringIds.hide_ads_sample_title_fifth))
                add(HideAdsSampleItem.Images(listOf(
                    AppResources.DrawableIds.hide_ads_sample_fifth
                )))
            })
        }
    }
}

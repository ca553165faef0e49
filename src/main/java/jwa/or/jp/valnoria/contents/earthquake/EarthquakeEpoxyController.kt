/*
 * Turns the earthquake screen data into RecyclerView rows and finishes each row once it is bound.
 * buildModels emits a top row, then an optional ad row, then one row per remaining entry, in that
 * order. onModelBound then picks the level icon for the two earthquake row types and starts an ad
 * load for the ad row. The ad model is held in a field that is assigned from outside this class,
 * so it must be set before any build that shows ads.
 */
package jwa.or.jp.valnoria.contents.earthquake

import android.app.Application
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.TypedEpoxyController
import com.google.android.gms.ads.AdSize

import jwa.or.jp.valnoria.ListItemEarthquakeAdDfpBindingModel_
import jwa.or.jp.valnoria.ListItemEarthquakeBindingModel_
import jwa.or.jp.valnoria.ListItemEarthquakeTopBindingModel_
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.ads.gam.AdSpace
import jwa.or.jp.valnoria.ads.gam.MyAdListener
import jwa.or.jp.valnoria.ads.gam.MyAdRequestBuilder
import jwa.or.jp.valnoria.databinding.ListItemEarthquakeAdDfpBinding
import jwa.or.jp.valnoria.databinding.ListItemEarthquakeBinding
import jwa.or.jp.valnoria.databinding.ListItemEarthquakeTopBinding
import jwa.or.jp.valnoria.model.repository.ads.HideAdsRepository

class EarthquakeEpoxyController(
        private val app : Application
) : TypedEpoxyController<EarthquakeViewModel.EarthquakeRecyclerViewViewData>() {

    /**
     * The same model instance is added on every build that shows ads rather than being recreated
     * each time; it has no initial value, so reading it before it is assigned throws.
     */
    lateinit var adsItem : ListItemEarthquakeAdDfpBindingModel_

    override fun buildModels(data : EarthquakeViewModel.EarthquakeRecyclerViewViewData) {

        // The headline text serves as the Epoxy id, which is how rows are matched between
        // rebuilds.
        ListItemEarthquakeTopBindingModel_()
            .viewData(data.topViewData)
            .id(data.topViewData.earthquakeEntry.headlineText)
            .addTo(this)


        // The ad row sits second, right after the top row, and is added only while the hide-ads
        // state holds false.
        if (!HideAdsRepository.isHideAdsState().value!!) adsItem.addTo(this)

        data.normalViewDataList.forEach { viewData ->
            ListItemEarthquakeBindingModel_()
                .viewData(viewData)
                .id(viewData.earthquakeEntry.headlineText)
                .addTo(this)
        }
    }

    override fun onModelBound(
            holder : EpoxyViewHolder,
            boundModel : EpoxyModel<*>,
            position : Int,
            previouslyBoundModel : EpoxyModel<*>?
    ) {

        // マストな処理
        super.onModelBound(holder, boundModel, position, previouslyBoundModel)

        // Top rows and normal rows share the same icon logic; only the binding type differs.
        when (boundModel) {
            is ListItemEarthquakeTopBindingModel_ -> {

                val binding = DataBindingUtil.getBinding<ListItemEarthquakeTopBinding>(holder.itemView)
                val data = boundModel.viewData()

                // Without a data binding on the item view there is nothing to set, so the method
                // ends here.
                binding ?: return

                // A named icon is looked up at run time as a drawable in the app's own package;
                // with no name, the fixed no-level icon is shown instead.
                if (data.maxLevelIconName != null) {
                    // 動的にリソースIDを生成する
                    val id = app.resources.getIdentifier(data.maxLevelIconName,
                                                         "drawable",
                                                         app.packageName)
                    binding.maxLevelIcon.setImageResource(id)
                } else {
                    binding.maxLevelIcon.setImageResource(R.drawable.icon_earthquake_level_none)
                }
            }
            is ListItemEarthquakeBindingModel_ -> {

                val binding = DataBindingUtil.getBinding<ListItemEarthquakeBinding>(holder.itemView)
                val data = boundModel.viewData()

                binding ?: return

                if (data.maxLevelIconName != null) {
                    // 動的にリソースIDを生成する
                    val id = app.resources.getIdentifier(data.maxLevelIconName,
                                                         "drawable",
                                                         app.packageName)
                    binding.maxLevelIcon.setImageResource(id)
                } else {
                    binding.maxLevelIcon.setImageResource(R.drawable.icon_earthquake_level_none)
                }

            }
            is ListItemEarthquakeAdDfpBindingModel_ -> {

                // Unlike the other row types, a missing binding here raises an exception instead
                // of returning quietly.
                val binding : ListItemEarthquakeAdDfpBinding =
                    DataBindingUtil.getBinding<ListItemEarthquakeAdDfpBinding>(holder.itemView) ?: throw Exception(
                        "ListItemEarthquakeAdDfpBindingModel_で data binding インスタンス取得失敗")

                val adSpace = AdSpace.EARTHQUAKE
                val listener = MyAdRequestBuilder.getAdRequestBuilder(
                    binding.root.context.applicationContext as Application, adSpace)

                // create
                val request = listener.build()

                // This runs on every bind of the ad row, so each bind builds a fresh request and
                // loads a new ad into the view.
                binding.adView.apply {
                    // Stops the ad view's children from taking focus.
                    descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER)
                    // The listener is given the view, the builder that produced the request, the
                    // view's unit id and the ad space.
                    adListener = MyAdListener(
                        this,
                        listener,
                        this.adUnitId,
                        adSpace
                    )
                }

                // load
                binding.adView.loadAd(request)

            }
        }
    }
}

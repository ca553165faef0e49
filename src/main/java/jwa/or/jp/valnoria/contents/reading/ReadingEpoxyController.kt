/*
 * Turns reading view data into RecyclerView models: a top entry first, then a fluid ad row unless
 * the hide-ads state is set, then one row per remaining entry. Binding callbacks then finish each
 * row: entry rows show or hide their image frame, and the ad row gets a fresh ad request and
 * listener. `fluidAds` is created outside this class and must be assigned before the first build
 * that shows ads.
 */
package jwa.or.jp.valnoria.contents.reading

import android.app.Application
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.TypedEpoxyController

import jwa.or.jp.valnoria.ListItemReadingAdDfpFluidBindingModel_
import jwa.or.jp.valnoria.ListItemReadingBindingModel_
import jwa.or.jp.valnoria.ListItemReadingTopBindingModel_
import jwa.or.jp.valnoria.ads.gam.AdSpace
import jwa.or.jp.valnoria.ads.gam.MyAdListener
import jwa.or.jp.valnoria.ads.gam.MyAdRequestBuilder
import jwa.or.jp.valnoria.databinding.ListItemReadingAdDfpFluidBinding
import jwa.or.jp.valnoria.databinding.ListItemReadingBinding
import jwa.or.jp.valnoria.model.repository.ads.HideAdsRepository

class ReadingEpoxyController : TypedEpoxyController<ReadingViewModel.ReadingRecyclerViewViewData>() {
    /**
     * The same ad model instance is added on every build. Reading it before assignment throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var fluidAds: ListItemReadingAdDfpFluidBindingModel_

    /**
     * When the data is null, the top row is still added, with null view data and a null id, and no
     * list rows follow.
     */
    override fun buildModels(readingRecyclerViewViewData: ReadingViewModel.ReadingRecyclerViewViewData?) {
        // まず一番上
        ListItemReadingTopBindingModel_()
                .viewData(readingRecyclerViewViewData?.topViewData)
                .id(readingRecyclerViewViewData?.topViewData?.title)
                .addTo(this)
        // 一番上の広告
        if (!HideAdsRepository.isHideAdsState.value) {
            // Ad visibility is read only while models are built. A change to the hide-ads state
            // takes effect on the next `setData` call.
            fluidAds.addTo(this)
        }
        // リスト表示
        readingRecyclerViewViewData?.normalViewDataList?.forEach {
            // The entry's title is used as its Epoxy model id.
            ListItemReadingBindingModel_()
                    .viewData(it)
                    .id(it.title)
                    .addTo(this)
        }
    }

    override fun onModelBound(holder: EpoxyViewHolder, boundModel: EpoxyModel<*>, position: Int, previouslyBoundModel: EpoxyModel<*>?) {
        super.onModelBound(holder, boundModel, position, previouslyBoundModel)
        if (boundModel is ListItemReadingBindingModel_) {
            // `getBinding` returns the binding already attached to the item view, or null if there
            // is none. In that case `let` skips the work.
            val binding = DataBindingUtil.getBinding<ListItemReadingBinding>(holder.itemView)
            binding?.let {
                val vd = boundModel.viewData()
                // An empty URL makes the frame `GONE`, so the row takes up no space for it. Any
                // non-empty URL restores `VISIBLE`, which undoes a `GONE` left from a recycled
                // holder.
                if (vd.imageUrl.isEmpty()) {
                    it.imageFrame.visibility = View.GONE
                } else {
                    it.imageFrame.visibility = View.VISIBLE
                }
            }
        } else if (boundModel is ListItemReadingAdDfpFluidBindingModel_) {
            val binding = DataBindingUtil.getBinding<ListItemReadingAdDfpFluidBinding>(holder.itemView)
            binding?.let {
                val adSpace = AdSpace.READING
                // The request builder is keyed by the application context and the `READING` ad
                // space. The same builder, the view's unit id and the space are also handed to the
                // listener.
                val adRequestBuilder = MyAdRequestBuilder.getAdRequestBuilder((it.root.context.applicationContext as Application), adSpace)
                val adRequest = adRequestBuilder.build()
                // Stops the ad view's children from taking focus.
                it.adView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                it.adView.adListener = MyAdListener(it.adView, adRequestBuilder, it.adView.adUnitId, adSpace)
                // A new request is made each time this row is bound, not just once per model.
                it.adView.loadAd(adRequest)
            }

        }
    }
}

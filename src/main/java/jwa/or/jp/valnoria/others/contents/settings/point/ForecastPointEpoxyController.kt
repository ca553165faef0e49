/*
 * Builds one list row per registered forecast point and, each time a row is bound, wires its
 * delete icon to a confirmation dialog. buildModels keys every row by the point's managedId so
 * Epoxy can match rows between data updates. onModelBound looks up the matching entry in
 * currentData by adapter position and reaches the row's data-binding object through its item view.
 * A confirmed dialog runs the injected delete use case in the activity's lifecycle scope and shows
 * a Snackbar naming the removed point.
 */
package jwa.or.jp.valnoria.others.contents.settings.point

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.TypedEpoxyController
import com.google.android.material.snackbar.Snackbar
import jwa.or.jp.valnoria.others.ListItemSortableForeastPointBindingModel_
import jwa.or.jp.valnoria.others.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.others.databinding.ListItemSortableForeastPointBinding
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.usecase.UseCase2

class ForecastPointEpoxyController(val deleteRegisteredForecastPointUseCase: UseCase2<PointData, Unit>): TypedEpoxyController<List<ForecastPointRegistrationViewModel.ForecastPointViewData>>() {
    override fun buildModels(dataList: List<ForecastPointRegistrationViewModel.ForecastPointViewData>) {
        dataList.forEach {
            // The id is the point's managedId, so a point keeps its row identity when the list is
            // reordered.
            ListItemSortableForeastPointBindingModel_()
                    .id(it.data.managedId)
                    .viewData(it)
                    .addTo(this)
        }
    }

    override fun onModelBound(
            holder: EpoxyViewHolder,
            boundModel: EpoxyModel<*>,
            position: Int,
            previouslyBoundModel: EpoxyModel<*>?
    ) {
        super.onModelBound(holder, boundModel, position, previouslyBoundModel)

        // Indexing by position assumes one model per list element, in the order buildModels adds
        // them; with no data yet, no listener is set.
        val item = currentData?.get(position) ?: return
        if(boundModel !is ListItemSortableForeastPointBindingModel_) return

        val binding = DataBindingUtil.getBinding<ListItemSortableForeastPointBinding>(holder.itemView)
                ?: return

        // The listener is replaced on every bind, so a recycled row deletes the item it currently
        // shows. The safe call leaves the row without one when the binding has no delete image
        // view.
        binding.deleteImageView?.setOnClickListener { view ->
            FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_POINT_DELETE_BUTTON)
            DialogFactory().create(binding.root.context as Activity, DialogFactory.DialogType.DEFAULT)
                    .setTitle("削除の確認")
                    .setMessage("対象の地点から${item.data.name}を削除します、よろしいですか？")
                    .setPositiveButton("はい") { _, _ ->
                        (view.context as AppCompatActivity).lifecycleScope.launchWhenResumed {
                            deleteRegisteredForecastPointUseCase(PointData.create(item.data))
                        }
                        Snackbar.make(view, "${item.data.name}を削除しました", Snackbar.LENGTH_SHORT)
                                .show()
                    }
                    .setNegativeButton("いいえ") { _, _ -> }
                    .show()
        }
    }
}

/*
 * Builds one sortable list row per forecast point, keyed by its managed id, and wires each row's
 * delete icon when the row is bound. Tapping the icon logs an analytics event, opens a
 * confirmation dialog and starts clearing the JSON cache on an IO thread. Choosing yes launches
 * the repository delete on the IO dispatcher once the activity is resumed, then shows a Snackbar.
 * The bind step looks up a row's data by its position in the controller's current list, so that
 * list and the built models must stay in the same order.
 */
package jwa.or.jp.valnoria.contents.settings.point

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.TypedEpoxyController
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jwa.or.jp.valnoria.ListItemSortableForeastPointBindingModel_
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.databinding.ListItemSortableForeastPointBinding
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.model.repository.forecastpoint.ForecastPointRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ForecastPointEpoxyController : TypedEpoxyController<List<ForecastPointRegistrationViewModel.ForecastPointViewData>>() {
    /**
     * A single repository instance is shared by the delete handlers of every row.
     */
    val repository = ForecastPointRepository()

    /**
     * Using the managed id as the model id lets the list keep track of rows across rebuilds
     * instead of matching them by position.
     */
    override fun buildModels(dataList: List<ForecastPointRegistrationViewModel.ForecastPointViewData>) {
        dataList.forEach {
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
        // The position matches currentData because buildModels adds exactly one model per item, in
        // the same order; with no data set, no listener is attached.
        val data = currentData?.get(position) ?: return
        if (boundModel is ListItemSortableForeastPointBindingModel_) {
            val binding: ListItemSortableForeastPointBinding? =
                DataBindingUtil.getBinding(holder.itemView)
            // The listener is set again on every bind, so a recycled view deletes the item it is
            // showing now; if the view has no binding, nothing is attached.
            binding?.deleteImageView?.setOnClickListener { v ->
                FirebaseManager.instance
                    .sendSelectContentsEvent(SelectContentParams.MENU_SETTING_POINT_DELETE_BUTTON)
                // The cast requires the list to sit in a view whose context is an Activity; the
                // positive handler below further needs an AppCompatActivity.
                val dialog = DialogFactory().create(
                    binding.root.context as Activity,
                    DialogFactory.DialogType.DEFAULT
                )
                dialog.setTitle("削除の確認")
                dialog.setMessage("対象の地点から${data.data.name}を削除します、よろしいですか？")
                // The Snackbar is shown right away and does not wait for the delete, which only
                // starts once the activity is resumed.
                dialog.setPositiveButton("はい") { dialog, which ->
                    (v.context as AppCompatActivity)
                        .lifecycleScope
                        .launchWhenResumed {
                            withContext(Dispatchers.IO){
                                repository.delete(data.data.managedId)
                            }
                        }
                    Snackbar.make(v, "${data.data.name}を削除しました", Snackbar.LENGTH_SHORT).show()
                }
                dialog.setNegativeButton("いいえ"){dialog, which ->

                }
                dialog.show()

                // This runs on every tap, before and regardless of the dialog answer; success is
                // ignored and errors are only logged.
                MyRoomDatabase.instance
                    .jsonCacheDao
                    .deleteAll()
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onSuccess = {

                        },
                        onError = {
                            Timber.e(it, "MyRoomDatabase.instance.jsonCacheDao.deleteAll(): エラー: ")
                        }
                    )
            }
        }
    }
}

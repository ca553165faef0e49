/*
 * Shows one list row per warning point in a WarnData, and fills each row's three nested grids
 * (special warnings, warnings, alerts) with their own child Epoxy controllers when the row is
 * bound. buildModels only creates the row models, and onModelBound then reads each bound model's
 * point to build its grids.
 */
package jwa.or.jp.valnoria.contents.warn

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.TypedEpoxyController

import jwa.or.jp.valnoria.ListItemWarnBindingModel_
import jwa.or.jp.valnoria.databinding.ListItemWarnBinding
import jwa.or.jp.valnoria.model.data.WarnData

/**
 * 警報・注意報用Epoxy
 */
class WarnEpoxyController : TypedEpoxyController<WarnData>() {
    /**
     * A null WarnData or a null point list adds no models, so the list shows empty; each row's id
     * is the point's name, which lets Epoxy match rows across rebuilds.
     */
    override fun buildModels(data: WarnData?) {
        data?.warnPointEntryList?.forEach { warnPoint ->
                ListItemWarnBindingModel_()
                    .viewData(warnPoint)
                    .id(warnPoint.name)
                    .addTo(this)
        }
    }

    /**
     * Model表示時の初期化コード
     */
    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        super.onModelBound(holder, boundModel, position, previouslyBoundModel)
        // Views without a data binding are skipped; the cast below holds because buildModels adds
        // only ListItemWarnBindingModel_ instances.
        DataBindingUtil.getBinding<ListItemWarnBinding>(holder.itemView)?.let { binding ->
            val warnPoint = (boundModel as ListItemWarnBindingModel_).viewData()

            /**
             * 特別警報
             */
            val spWarnController = ChildSpWarnEpoxyController()
            (binding.spWarnGrid.layoutManager as GridLayoutManager).spanSizeLookup =
                spWarnController.spanSizeLookup
            // Each bind makes new child controllers, so a recycled row shows only its current
            // point's items; the span lookup is set before the data and adapter so the grid lays
            // out cells with the child controller's spans.
            spWarnController.setData(warnPoint.specialWarnList)
            binding.spWarnGrid.adapter = spWarnController.adapter

            /**
             * 警報
             */
            val warnController = ChildWarnEpoxyController()
            (binding.warnGrid.layoutManager as GridLayoutManager).spanSizeLookup =
                warnController.spanSizeLookup
            warnController.setData(warnPoint.warnList)
            binding.warnGrid.adapter = warnController.adapter

            /**
             * 注意報
             */
            val alertController = ChildAlertEpoxyController()
            (binding.alertGrid.layoutManager as GridLayoutManager).spanSizeLookup =
                alertController.spanSizeLookup
            alertController.setData(warnPoint.alertList)
            binding.alertGrid.adapter = alertController.adapter
        }
    }

}

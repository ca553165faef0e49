/*
 * Lists prefecture entries in a settings RecyclerView with sticky section headers. Items are
 * MapPrefEntryAssetsData; headers group items by mapAreaId and show mapAreaName. Row and header
 * views share one ViewHolder type, which data-binds its view and keeps whichever binding class
 * matched. Rows are first bound by the base BindingRecyclerViewAdapter, then bound again here with
 * the item and flushed at once.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.databinding.ListviewItemRightArrowBinding
import jwa.or.jp.valnoria.databinding.ListviewItemSectionHeaderBinding
import jwa.or.jp.valnoria.model.assets.map.MapPrefEntryAssetsData
import jwa.or.jp.valnoria.util.Utils

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

import timber.log.Timber

class PrefSelectionBindingRecyclerViewAdapter : BindingRecyclerViewAdapter<Any>(),
        StickyRecyclerHeadersAdapter<PrefSelectionBindingRecyclerViewAdapter.ItemViewHolder> {

    /**
     * Adjacent positions with the same id share one header, so items must be ordered by area. For
     * example, ids 1, 1, 2 give two headers. Any item that is not MapPrefEntryAssetsData throws
     * ClassCastException.
     */
    override fun getHeaderId(position: Int): Long {
        val item = getAdapterItem(position)  as MapPrefEntryAssetsData
        return item.mapAreaId.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): ItemViewHolder {
        Timber.d("onCreateHeaderViewHolder() parent.getChildCount() = ${parent.childCount}")
        // The header is inflated without attaching it; the parent only supplies layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listview_item_section_header, parent, false)
        view.bringToFront()
        return PrefSelectionBindingRecyclerViewAdapter.ItemViewHolder(view)
    }

    /**
     * Colors are set again on every bind, then the title. executePendingBindings writes the text
     * into the view before the header is drawn.
     */
    override fun onBindHeaderViewHolder(holder: PrefSelectionBindingRecyclerViewAdapter.ItemViewHolder, position: Int) {
        // SectionHeader の色を設定
        holder?.headerBinding?.root?.setBackgroundResource(R.color.background_color_white)

        holder?.headerBinding?.titleTextView?.setTextColor(Utils.getColorResource(R.color.text_color_grey))

        val item = getAdapterItem(position)  as MapPrefEntryAssetsData
        holder?.headerBinding?.titleText = item.mapAreaName

        holder?.headerBinding?.executePendingBindings()

        val item2 = getAdapterItem(position)  as MapPrefEntryAssetsData
        Timber.d("onBindHeaderViewHolder() mapAreaName = ${item2.mapAreaName}")
    }

    override fun onCreateViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        return ItemViewHolder(super.onCreateViewHolder(binding))
    }

    /**
     * The item is set into binding variable 52 and bindings run synchronously, so the row shows
     * its data in this same pass. Holders of another type are skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val vh = holder as? PrefSelectionBindingRecyclerViewAdapter.ItemViewHolder
        // 52 はデータバインディング変数の ID
        vh?.itemBinding?.setVariable(52, getAdapterItem(position))
        vh?.itemBinding?.executePendingBindings()
    }

    class ItemViewHolder : RecyclerView.ViewHolder {
        var itemBinding: ListviewItemRightArrowBinding? = null
            private set
        var headerBinding: ListviewItemSectionHeaderBinding? = null
            private set

        /**
         * A row layout yields ListviewItemRightArrowBinding; any other binding is cast to the
         * header binding, so a third layout type would throw ClassCastException. If bind returns
         * null, both fields stay null.
         */
        constructor(v: View) : super(v) {
            val binding: ViewDataBinding? = DataBindingUtil.bind<ViewDataBinding>(v)
            if (binding is ListviewItemRightArrowBinding) {
                itemBinding = binding
            } else {
                headerBinding = binding as ListviewItemSectionHeaderBinding?
            }
        }

        /**
         * Wraps the holder made by the base adapter by binding its itemView again.
         */
        constructor(viewHolder: RecyclerView.ViewHolder) : this(viewHolder.itemView)
    }
}

/*
 * Renders the main navigation drawer list with four row layouts, picked by each item's ItemType.
 * getItemViewType returns the type's ordinal, and onCreateViewHolder turns it back into the type
 * to inflate the matching binding. ItemViewHolder.bindTo then casts both the item and the binding
 * by that same type to fill in the row. Submitted lists are diffed with DIFF_CALLBACK, which
 * matches rows by type and compares them by equality.
 */
package jwa.or.jp.valnoria.customview.navigationdrawer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.customview.navigationdrawer.MainNavigationDrawer.ContentsItem
import jwa.or.jp.valnoria.customview.navigationdrawer.MainNavigationDrawer.HeaderItem
import jwa.or.jp.valnoria.customview.navigationdrawer.MainNavigationDrawer.ItemType
import jwa.or.jp.valnoria.customview.navigationdrawer.MainNavigationDrawer.MainNavigationDrawerItem
import jwa.or.jp.valnoria.customview.navigationdrawer.MainNavigationDrawer.SectionItem
import jwa.or.jp.valnoria.databinding.ListItemMainDrawerBinding
import jwa.or.jp.valnoria.databinding.ListItemMainDrawerHeaderBinding
import jwa.or.jp.valnoria.databinding.ListItemMainDrawerNoTintBinding
import jwa.or.jp.valnoria.databinding.ListItemMainDrawerSectionBinding
import jwa.or.jp.valnoria.util.Utils

class MainNavigationDrawerAdapter : ListAdapter<MainNavigationDrawerItem, MainNavigationDrawerAdapter.ItemViewHolder>(DIFF_CALLBACK) {

    /**
     * The ordinal serves as the view type, so that onCreateViewHolder can index ItemType.values()
     * with it. Both sides always stay consistent, even if the enum is reordered.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Works only for numbers produced by getItemViewType. Any other view type would be out of
        // the array's range.
        val itemType = ItemType.values()[viewType]
        val itemBinding = when (itemType) {
            ItemType.HEADER -> DataBindingUtil.inflate<ListItemMainDrawerHeaderBinding>(
                LayoutInflater.from(parent.context), R.layout.list_item_main_drawer_header, parent, false
            )
            ItemType.CONTENTS -> DataBindingUtil.inflate<ListItemMainDrawerBinding>(
                LayoutInflater.from(parent.context), R.layout.list_item_main_drawer, parent, false
            )
            ItemType.CONTENTS_NO_TINT -> DataBindingUtil.inflate<ListItemMainDrawerNoTintBinding>(
                LayoutInflater.from(parent.context), R.layout.list_item_main_drawer_no_tint, parent, false
            )
            ItemType.SECTION -> DataBindingUtil.inflate<ListItemMainDrawerSectionBinding>(
                LayoutInflater.from(parent.context), R.layout.list_item_main_drawer_section, parent, false
            )
        }

        // The holder keeps the generic binding, and bindTo recovers the concrete class from the
        // item's type.
        return ItemViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindTo(item)
    }

    /**
     * RecyclerView reuses holders only within a view type, so a holder is bound only to items of
     * the type its binding was inflated for.
     */
    class ItemViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(item: MainNavigationDrawerItem) {
            when (item.itemType) {
                ItemType.HEADER -> {
                    // Both casts hold because the holder was created for this same view type. An
                    // item whose itemType disagrees with its class would throw ClassCastException
                    // here.
                    val headerItem = item as HeaderItem
                    val headerBinding = binding as ListItemMainDrawerHeaderBinding
                    headerBinding.versionTextView.setText(headerItem.versionText)
                    headerBinding.executePendingBindings()
                }
                ItemType.CONTENTS -> {
                    val contentsItem = item as ContentsItem
                    val contentsItemBinding = binding as ListItemMainDrawerBinding
                    // Resource ids are turned into a drawable and, when tintColorRes is non-null,
                    // into a color through Utils. A null tint id assigns no tint.
                    contentsItemBinding.iconDrawable = Utils.getDrawableResource(item.iconRes)
                    item.tintColorRes?.let { tintColorRes ->
                        contentsItemBinding.iconTint = Utils.getColorResource(tintColorRes)
                    }
                    // The dot flag is read once, at bind time, so a later change shows only after
                    // the row is bound again.
                    contentsItemBinding.isVisibleDot = item.isVisibleDot().get()
                    contentsItemBinding.label = item.title
                    // The listener is replaced on every bind, so a reused row does not keep the
                    // previous item's handler.
                    contentsItemBinding.root.setOnClickListener(contentsItem.clickListener)
                    contentsItemBinding.executePendingBindings()
                }
                // Same as CONTENTS, but with the no-tint layout, so no tint color is read at all.
                ItemType.CONTENTS_NO_TINT -> {
                    val contentsItem = item as ContentsItem
                    val contentsNoTintItemBinding = binding as ListItemMainDrawerNoTintBinding
                    contentsNoTintItemBinding.iconDrawable = Utils.getDrawableResource(contentsItem.iconRes)
                    contentsNoTintItemBinding.isVisibleDot = contentsItem.isVisibleDot().get()
                    contentsNoTintItemBinding.label = contentsItem.title
                    contentsNoTintItemBinding.root.setOnClickListener(contentsItem.clickListener)
                    contentsNoTintItemBinding.executePendingBindings()
                }
                ItemType.SECTION -> {
                    val sectionItem = item as SectionItem
                    val sectionItemBinding = binding as ListItemMainDrawerSectionBinding
                    sectionItemBinding.titleTextView.setText(sectionItem.title)
                    sectionItemBinding.executePendingBindings()
                }
            }
        }
    }

    companion object {
        /**
         * Lets ListAdapter work out row changes when a new list is submitted.
         */
        internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MainNavigationDrawerItem>() {
            override fun areItemsTheSame(oldItem: MainNavigationDrawerItem, newItem: MainNavigationDrawerItem): Boolean {
                // Rows count as the same item whenever their types match. For example, swapping
                // one CONTENTS item for another at the same position is treated as a change to
                // that row, not as a removal and an insertion.
                return oldItem.itemType == newItem.itemType
            }

            override fun areContentsTheSame(oldUser: MainNavigationDrawerItem, newUser: MainNavigationDrawerItem): Boolean {
                // Uses the items' equals. A matched pair is rebound only when this returns false.
                return oldUser == newUser
            }
        }
    }
}

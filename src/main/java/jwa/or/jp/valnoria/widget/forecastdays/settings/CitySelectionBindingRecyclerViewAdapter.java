/*
 * Adapter that shows city list items through data binding and groups them under sticky headers by
 * primary subdivision. Adjacent items with the same subdivision id share one header, whose title
 * combines the subdivision's two names. Each item holder from the base adapter is wrapped in
 * ItemViewHolder. That holder re-reads the view's binding to decide whether it is an item or a
 * header. On bind, the base adapter runs first, then the item is set into the text-check binding
 * and applied at once.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.databinding.ListviewItemSectionHeaderBinding;
import jwa.or.jp.valnoria.databinding.ListviewItemTextCheckBinding;
import jwa.or.jp.valnoria.model.assets.map.PrimarySubdivision;
import jwa.or.jp.valnoria.util.Utils;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class CitySelectionBindingRecyclerViewAdapter extends BindingRecyclerViewAdapter<ForecastDaysWidgetConfigCityViewModel.ItemViewData> implements StickyRecyclerHeadersAdapter<CitySelectionBindingRecyclerViewAdapter.ItemViewHolder> {
    @Override
    public long getHeaderId(int position) {
        ForecastDaysWidgetConfigCityViewModel.ItemViewData data = getAdapterItem(position);
        return data.getPointData().getPrimarySubdivision().getId();
    }

    @Override
    public ItemViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attach set to false gives the header parent layout parameters
        // without adding it to the parent. The holder constructor then binds it as a section
        // header.
        View view = inflater.inflate(R.layout.listview_item_section_header, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(ItemViewHolder holder, int position) {
        holder.getHeaderBinding().getRoot().setBackgroundResource(R.color.background_color_white);
        holder.getHeaderBinding().titleTextView.setTextColor(Utils.getColorResource(R.color.text_color_grey));

        PrimarySubdivision primarySubdivision = getAdapterItem(position).getPointData().getPrimarySubdivision();

        // For example, a subdivision with name "A" and name2 "B" gets the title "A(B)".
        holder.getHeaderBinding().setTitleText(primarySubdivision.getName() + "(" + primarySubdivision.getName2() + ")");

        // Applies the title at once rather than on the next frame, so the header shows the current
        // text when it is drawn.
        holder.getHeaderBinding().executePendingBindings();
    }

    //////////////////////////////////////////////////////////////////////////////
    // ItemViewHolder

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ListviewItemTextCheckBinding itemBinding;
        private ListviewItemSectionHeaderBinding headerBinding;

        public ItemViewHolder(View view) {
            super(view);
            // Only one of the two binding fields is set per holder; the other stays null. A
            // binding of any other type fails the header cast.
            ViewDataBinding viewDataBinding = DataBindingUtil.bind(view);
            if (viewDataBinding instanceof ListviewItemTextCheckBinding) {
                itemBinding = (ListviewItemTextCheckBinding) viewDataBinding;
            } else {
                headerBinding = (ListviewItemSectionHeaderBinding) viewDataBinding;
            }
        }

        public ItemViewHolder(RecyclerView.ViewHolder viewHolder) {
            super(viewHolder.itemView);
            // The view was already bound by the base adapter, so DataBindingUtil.bind returns that
            // existing binding rather than creating a second one.
            ViewDataBinding viewDataBinding = DataBindingUtil.bind(viewHolder.itemView);
            if (viewDataBinding instanceof ListviewItemTextCheckBinding) {
                itemBinding = (ListviewItemTextCheckBinding) viewDataBinding;
            } else {
                headerBinding = (ListviewItemSectionHeaderBinding) viewDataBinding;
            }
        }

        public ListviewItemSectionHeaderBinding getHeaderBinding() {
            return headerBinding;
        }

        public ListviewItemTextCheckBinding getItemBinding() {
            return itemBinding;
        }
    }


    //////////////////////////////////////////////////////////////////////////////
    // BindingRecyclerViewAdapter

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewDataBinding binding) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(binding);
        // Replaces the base holder with one built on the same itemView, so later binds can reach
        // the typed binding.
        return new ItemViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The base adapter binds first, and the explicit variable set below then runs on the same
        // binding.
        super.onBindViewHolder(holder, position, payloads);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // 52 is the generated binding variable id for the list item
            itemViewHolder.getItemBinding().setVariable(52, getAdapterItem(position));
            // Applies the new item now, so the row shows it in this layout pass rather than after
            // a frame delay.
            itemViewHolder.getItemBinding().executePendingBindings();
        }
    }
}

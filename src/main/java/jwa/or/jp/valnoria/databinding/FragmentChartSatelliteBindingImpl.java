/*
 * Shows the general condition summary from the view model's chart data in the body text view.
 * Construction fills a ten-slot view array and hands it to the parent's fields, then marks
 * everything dirty. Two things set bits in mDirtyFlags and request a rebind: setViewModel, and
 * changes to the observed chartDataLive. executeBindings later takes and clears those bits under
 * the object lock. It then walks viewModel → chartDataLive → value → general condition → summary
 * and writes the result into body. The only observed slot is local field 0, which holds
 * chartDataLive.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.chart.SatelliteViewModel;

public class FragmentChartSatelliteBindingImpl extends FragmentChartSatelliteBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 (the root SwipeRefreshLayout
        // and body) are not listed here, because they are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.linear_1_1, 3);
        sViewsWithIds.put(R.id.satellite_image, 4);
        sViewsWithIds.put(R.id.satellite_selector, 5);
        sViewsWithIds.put(R.id.satellite_selector_6hours_ago, 6);
        sViewsWithIds.put(R.id.satellite_selector_3hours_ago, 7);
        sViewsWithIds.put(R.id.satellite_selector_1hour_ago, 8);
        sViewsWithIds.put(R.id.satellite_selector_recent_entry, 9);
    }

    public FragmentChartSatelliteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a ten-entry array, one entry per slot from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentChartSatelliteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot used for chartDataLive. Each array index picks
        // the view for one field; for example, bindings[1] becomes body and bindings[0] becomes
        // swipeRefreshLayout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // These two views were located by tag during mapping, and the tags are cleared once the
        // views are held in fields.
        this.body.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same view returns this
        // instance.
        this.setRootTag(root);
        // Forces the first binding pass, so body shows the summary without waiting for any change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, and on its own it passes the 0x7 test in executeBindings, so the
                // whole chain is re-read. Plain assignment is enough because this bit already
                // covers every other bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, pending work means exactly that at least one dirty bit is
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false so the caller knows
        // nothing was set. An object that is not a SatelliteViewModel, passed with this id, fails
        // the cast.
        if (60 == variableId) {
            setViewModel((SatelliteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SatelliteViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that the rebind triggers reads
        // the new model. Flag 1 (0x2) alone passes the 0x7 test.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that the viewModel property changed, using the same id
        // that setVariable routes.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the slot that executeBindings registers chartDataLive under. Any other slot is
        // reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChartDataLive((androidx.lifecycle.MutableLiveData<jwa.or.jp.valnoria.model.data.ChartData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChartDataLive(androidx.lifecycle.MutableLiveData<jwa.or.jp.valnoria.model.data.ChartData> ViewModelChartDataLive, int fieldId) {
        // Only fieldId 0 marks flag 0. Returning true tells the base class the change matters, so
        // a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock. A change that arrives during
            // the pass then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jwa.or.jp.valnoria.contents.chart.SatelliteViewModel viewModel = mViewModel;
        java.lang.String viewModelChartDataLiveChartDataGeneralConditionSummary = null;
        androidx.lifecycle.MutableLiveData<jwa.or.jp.valnoria.model.data.ChartData> viewModelChartDataLive = null;
        jwa.or.jp.valnoria.model.data.ChartData.GeneralCondition viewModelChartDataLiveChartDataGeneralCondition = null;
        jwa.or.jp.valnoria.model.data.ChartData viewModelChartDataLiveChartData = null;

        // 0x7 covers all three flags, so a change to any of them recomputes the whole chain. For
        // example, flag 0 alone gives 0x1 & 0x7 = 0x1, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.chartDataLive
                    viewModelChartDataLive = viewModel.getChartDataLive();
                }
                // Runs even when the LiveData is null, which swaps the observer in slot 0 over to
                // whatever the model now returns, or clears it.
                updateLiveDataRegistration(0, viewModelChartDataLive);


                // Each link in the chain is checked for null, and any null link leaves the summary
                // null.
                if (viewModelChartDataLive != null) {
                    // read viewModel.chartDataLive.getValue()
                    viewModelChartDataLiveChartData = viewModelChartDataLive.getValue();
                }


                if (viewModelChartDataLiveChartData != null) {
                    // read viewModel.chartDataLive.getValue().getGeneralCondition()
                    viewModelChartDataLiveChartDataGeneralCondition = viewModelChartDataLiveChartData.getGeneralCondition();
                }


                if (viewModelChartDataLiveChartDataGeneralCondition != null) {
                    // read viewModel.chartDataLive.getValue().getGeneralCondition().getSummary()
                    viewModelChartDataLiveChartDataGeneralConditionSummary = viewModelChartDataLiveChartDataGeneralCondition.getSummary();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs with the same mask as the reads. The summary is passed as-is, including null
            // when any link was missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, viewModelChartDataLiveChartDataGeneralConditionSummary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.chartDataLive
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds the chart screen's layout to a ChartViewModel and shows the summary of the current chart
 * data's general condition in the body text view. It observes one LiveData, on slot 0. Setting the
 * view model, a change in that LiveData and full invalidation each set one of three dirty bits and
 * request a rebind. Because mask 0x7 covers all three bits, any one of them makes executeBindings
 * reread the whole chain and rewrite the body text.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jwa.or.jp.valnoria.R;

public class FragmentChartBindingImpl extends FragmentChartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The swipe-refresh root (slot 0) and the body text (slot 1) are not listed here. The highest
     * slot is 9, so the constructor asks mapBindings for 10 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.linear_1_1, 3);
        sViewsWithIds.put(R.id.chart_image, 4);
        sViewsWithIds.put(R.id.satellite_selector, 5);
        sViewsWithIds.put(R.id.chart_selector_recent_entry, 6);
        sViewsWithIds.put(R.id.chart_selector_forecast_24, 7);
        sViewsWithIds.put(R.id.chart_selector_forecast_48, 8);
        sViewsWithIds.put(R.id.chart_selector_forecast_72, 9);
    }

    public FragmentChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the chart data LiveData on slot 0. The casts follow
        // the superclass parameter order, so each index must stay paired with its parameter.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the tags on the body text and the root after mapBindings has found them.
        this.body.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 marks a full refresh. Because mask 0x7 includes it, it rereads everything, just as
     * the other two bits do.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 60 is accepted; any other id leaves the variable unset and returns false.
        boolean variableSet = true;
        // 60: id of the viewModel variable
        if (60 == variableId) {
            setViewModel((jwa.or.jp.valnoria.contents.chart.ChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the view model as changed. On the next pass, the new model's LiveData replaces
     * the old one's registration.
     */
    @Override
    public void setViewModel(@Nullable jwa.or.jp.valnoria.contents.chart.ChartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChartDataLive((androidx.lifecycle.MutableLiveData<jwa.or.jp.valnoria.model.data.ChartData>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the LiveData's value, sets bit 0x1. Other ids return false, so
     * no rebind is scheduled.
     */
    private boolean onChangeViewModelChartDataLive(androidx.lifecycle.MutableLiveData<jwa.or.jp.valnoria.model.data.ChartData> ViewModelChartDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a change that arrives mid-pass sets new bits
     * and triggers another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChartDataLiveGetValue1 = null;
        androidx.lifecycle.MutableLiveData<jwa.or.jp.valnoria.model.data.ChartData> viewModelChartDataLive = null;
        jwa.or.jp.valnoria.model.data.ChartData viewModelChartDataLiveGetValue = null;
        jwa.or.jp.valnoria.contents.chart.ChartViewModel viewModel = mViewModel;
        jwa.or.jp.valnoria.model.data.ChartData.GeneralCondition viewModelChartDataLiveGetValueGetGeneralCondition = null;

        // Each step is null-checked: viewModel, LiveData, ChartData, GeneralCondition, then
        // summary. A null at any step leaves the summary null; for example, a LiveData with no
        // value yet makes body receive null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getChartDataLive()
                viewModelChartDataLive = viewModel.getChartDataLive();
            }
            // Passing null unregisters the previous LiveData, so removing or swapping the view
            // model stops updates from the old source.
            updateLiveDataRegistration(0, viewModelChartDataLive);


            if (viewModelChartDataLive != null) {
                // read viewModel.getChartDataLive().getValue()
                viewModelChartDataLiveGetValue = viewModelChartDataLive.getValue();
            }


                if (viewModelChartDataLiveGetValue != null) {
                    // read viewModel.getChartDataLive().getValue().getGeneralCondition()
                    viewModelChartDataLiveGetValueGetGeneralCondition = viewModelChartDataLiveGetValue.getGeneralCondition();
                }


                if (viewModelChartDataLiveGetValueGetGeneralCondition != null) {
                    // read viewModel.getChartDataLive().getValue().getGeneralCondition().getSummary()
                    viewModelChartDataLiveGetValue1 = viewModelChartDataLiveGetValueGetGeneralCondition.getSummary();
                }
        }
        // Uses the same mask as the read above, so body is written only on a pass that recomputed
        // its text.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, viewModelChartDataLiveGetValue1);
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

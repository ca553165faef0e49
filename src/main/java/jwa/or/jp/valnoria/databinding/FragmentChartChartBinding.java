package jwa.or.jp.valnoria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import jwa.or.jp.valnoria.customview.MeasuredListView;
import jwa.or.jp.valnoria.mvvm.viewmodel.ChartChartFragmentViewModel;

/**
 * Binding for fragment_chart_chart. It only holds view references and writes no values to any
 * view.
 */
public class FragmentChartChartBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView body;
    public final ImageView chartImage;
    public final TextView chartSelectorForecast24;
    public final TextView chartSelectorForecast48;
    public final TextView chartSelectorForecast72;
    public final TextView chartSelectorRecentEntry;
    public final MeasuredListView inHouseAdsListview;
    public final LinearLayout linear11;
    public final ScrollView scrollview;
    public final LinearLayout satelliteSelector;

    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings, which only
     * resets the flags.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Nine views are located by id and take slots 1 through 9. Slot 0 is the root ScrollView.
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.linear_1_1, 1);
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.chart_image, 2);
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.satellite_selector, 3);
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.chart_selector_recent_entry, 4);
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.chart_selector_forecast_24, 5);
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.chart_selector_forecast_48, 6);
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.chart_selector_forecast_72, 7);
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.body, 8);
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.in_house_ads_listview, 9);
    }
    public FragmentChartChartBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero observed fields, so onFieldChange never has a case to handle.
        super(bindingComponent, root, 0);
        // There are ten slots: the root plus the nine views mapped above. Adding an id to the map
        // means raising this count.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.body = (TextView) bindings[8];
        this.chartImage = (ImageView) bindings[2];
        this.chartSelectorForecast24 = (TextView) bindings[5];
        this.chartSelectorForecast48 = (TextView) bindings[6];
        this.chartSelectorForecast72 = (TextView) bindings[7];
        this.chartSelectorRecentEntry = (TextView) bindings[4];
        this.inHouseAdsListview = (MeasuredListView) bindings[9];
        this.linear11 = (LinearLayout) bindings[1];
        this.satelliteSelector = (LinearLayout) bindings[3];
        this.scrollview = (ScrollView) bindings[0];
        // Only the root tag is cleared, and views found by id keep theirs. Because the root tag is
        // gone, a second bind on this root throws.
        this.scrollview.setTag(null);
        setRootTag(root);
        // This schedules the first pass. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 is the only flag this binding uses.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable 8 is accepted but not bound to any view
        if (8 != variableId) {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ChartChartFragmentViewModel ViewModel) {
    }
    public ChartChartFragmentViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is what turns hasPendingBindings false. There are no views to
            // update.
            mDirtyFlags = 0;
        }
    }
    /**
     * Inflate a new view and bind it to the code. A normal inflation will not bind the views but
     * this one will also bind views.
     *
     * @param parent The ViewGroup to be used as the parent of this view.
     *
     * @return A new FragmentChartChartBinding for the inflated view.
     */
    public static FragmentChartChartBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflate a new view and bind it to the code. A normal inflation will not bind the views but
     * this one will also bind views.
     *
     * @param bindingComponent The binding component to be used.
     * @param parent The ViewGroup to be used as the parent of this view.
     *
     * @return A new FragmentChartChartBinding for the inflated view.
     */
    public static FragmentChartChartBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        return (FragmentChartChartBinding)DataBindingUtil.<FragmentChartChartBinding>inflate(
                inflater, jwa.or.jp.valnoria.R.layout.fragment_chart_chart, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflate a new view and bind it to the code. A normal inflation will not bind the views but
     * this one will also bind views.
     *
     * @return A new FragmentChartChartBinding for the inflated view.
     */
    public static FragmentChartChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflate a new view and bind it to the code. A normal inflation will not bind the views but
     * this one will also bind views.
     *
     * @param bindingComponent The binding component to be used.
     *
     * @return A new FragmentChartChartBinding for the inflated view.
     */
    public static FragmentChartChartBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes are not applied. The result then goes
        // through the tag check in bind.
        return bind(inflater.inflate(jwa.or.jp.valnoria.R.layout.fragment_chart_chart, null, false), bindingComponent);
    }
    /**
     * Bind an existing view to an FragmentChartChartBinding.
     *
     * @return A FragmentChartChartBinding bound to root.
     */
    public static FragmentChartChartBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Bind an existing view to an FragmentChartChartBinding.
     *
     * @param bindingComponent The binding component to be used.
     * @return A FragmentChartChartBinding bound to root.
     */
    public static FragmentChartChartBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. A null or foreign tag throws.
        if ("layout/fragment_chart_chart_0".equals(root.getTag())) {
            return new FragmentChartChartBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

}

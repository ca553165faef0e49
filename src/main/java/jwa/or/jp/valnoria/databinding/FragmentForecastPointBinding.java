package jwa.or.jp.valnoria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import de.halfbit.pinnedsection.PinnedSectionListView;

import jwa.or.jp.valnoria.mvvm.viewmodel.ForecastPointViewModel;

/**
 * Binding for fragment_forecast_point. It exposes the list views, the index arrows and the
 * SwipeRefreshLayout, and writes no values to them.
 */
public class FragmentForecastPointBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ListView forecastPointIndexListView;
    public final PinnedSectionListView forecastPointListview;
    public final RelativeLayout forecastPointRootLayout;
    public final ImageView indexDownImage;
    public final ImageView indexUpImage;
    public final RelativeLayout relativeLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings resets the
     * flags.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six views are located by id in slots 1 to 6. Slot 0 is the root,
        // forecastPointRootLayout.
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.relativeLayout, 1);
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.index_up_image, 2);
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.index_down_image, 3);
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.forecast_point_index_listView, 4);
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(jwa.or.jp.valnoria.R.id.forecast_point_listview, 6);
    }
    public FragmentForecastPointBinding(DataBindingComponent bindingComponent, View root) {
        // There are no observed fields, so nothing here reacts to data changes.
        super(bindingComponent, root, 0);
        // There are seven slots: the root plus the six ids above. The count must grow with the
        // map.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.forecastPointIndexListView = (ListView) bindings[4];
        this.forecastPointListview = (PinnedSectionListView) bindings[6];
        this.forecastPointRootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared, and views found by id keep theirs. A repeated bind on
        // this root fails the tag check.
        this.forecastPointRootLayout.setTag(null);
        this.indexDownImage = (ImageView) bindings[3];
        this.indexUpImage = (ImageView) bindings[2];
        this.relativeLayout = (RelativeLayout) bindings[1];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[5];
        setRootTag(root);
        // This schedules the first pass through requestRebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag, and setting it replaces whatever was pending.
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

    public void setViewModel(ForecastPointViewModel ViewModel) {
    }
    public ForecastPointViewModel getViewModel() {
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
            // Clearing the flags is the whole pass, since the layout has no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    /**
     * Inflate a new view and bind it to the code. A normal inflation will not bind the views but
     * this one will also bind views.
     *
     * @param parent The ViewGroup to be used as the parent of this view.
     *
     * @return A new FragmentForecastPointBinding for the inflated view.
     */
    public static FragmentForecastPointBinding inflate(LayoutInflater inflater, ViewGroup parent,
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
     * @return A new FragmentForecastPointBinding for the inflated view.
     */
    public static FragmentForecastPointBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        return (FragmentForecastPointBinding)DataBindingUtil.<FragmentForecastPointBinding>inflate(
                inflater, jwa.or.jp.valnoria.R.layout.fragment_forecast_point, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflate a new view and bind it to the code. A normal inflation will not bind the views but
     * this one will also bind views.
     *
     * @return A new FragmentForecastPointBinding for the inflated view.
     */
    public static FragmentForecastPointBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflate a new view and bind it to the code. A normal inflation will not bind the views but
     * this one will also bind views.
     *
     * @param bindingComponent The binding component to be used.
     *
     * @return A new FragmentForecastPointBinding for the inflated view.
     */
    public static FragmentForecastPointBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // This inflates without a parent, so layout_ attributes on the root are dropped. bind then
        // checks the root tag.
        return bind(inflater.inflate(jwa.or.jp.valnoria.R.layout.fragment_forecast_point, null, false), bindingComponent);
    }
    /**
     * Bind an existing view to an FragmentForecastPointBinding.
     *
     * @return A FragmentForecastPointBinding bound to root.
     */
    public static FragmentForecastPointBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Bind an existing view to an FragmentForecastPointBinding.
     *
     * @param bindingComponent The binding component to be used.
     * @return A FragmentForecastPointBinding bound to root.
     */
    public static FragmentForecastPointBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. A null or different tag throws a
        // RuntimeException that names it.
        if ("layout/fragment_forecast_point_0".equals(root.getTag())) {
            return new FragmentForecastPointBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

}

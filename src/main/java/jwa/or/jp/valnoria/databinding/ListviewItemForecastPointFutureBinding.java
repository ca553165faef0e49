/*
 * Gives typed access to the cells of one forecast row: a RelativeLayout root holding five
 * TextViews and two ImageViews. The constructor maps nine slots once. Slot 0 is the root, which
 * stays public as forecastPointListviewCellRootRelativeLayout, and slots 1 to 8 come from the ids
 * in the static block. For example, windVectorImageView is registered at 8 and read from
 * bindings[8]. The layout has no variables, so a binding pass only clears the dirty flag, and
 * values are set through the fields.
 */
package jwa.or.jp.valnoria.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jwa.or.jp.valnoria.R;

public class ListviewItemForecastPointFutureBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The row includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 8 fix where each view lands in the array. The constructor casts must use
        // the same numbers.
        sViewsWithIds.put(R.id.dayOrTimeTextView, 1);
        sViewsWithIds.put(R.id.forecastImageView, 2);
        sViewsWithIds.put(R.id.temperatureTextView, 3);
        sViewsWithIds.put(R.id.probPrecipitationTextView, 4);
        sViewsWithIds.put(R.id.precipitationTextView, 5);
        sViewsWithIds.put(R.id.humidityTextView, 6);
        sViewsWithIds.put(R.id.windVelocityTextView, 7);
        // The wind vector image takes the last index, 8, so the array must hold nine entries.
        sViewsWithIds.put(R.id.windVectorImageView, 8);
    }
    // views
    public final android.widget.TextView dayOrTimeTextView;
    public final android.widget.ImageView forecastImageView;
    public final android.widget.RelativeLayout forecastPointListviewCellRootRelativeLayout;
    public final android.widget.TextView humidityTextView;
    public final android.widget.TextView precipitationTextView;
    public final android.widget.TextView probPrecipitationTextView;
    public final android.widget.TextView temperatureTextView;
    public final android.widget.ImageView windVectorImageView;
    public final android.widget.TextView windVelocityTextView;

    public ListviewItemForecastPointFutureBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 9 counts the root in slot 0 plus the eight id views. With 8, slot 8 would not
        // exist.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.dayOrTimeTextView = (android.widget.TextView) bindings[1];
        this.forecastImageView = (android.widget.ImageView) bindings[2];
        // Unlike the earthquake rows, the root is kept in a public field, so callers can reach the
        // whole cell.
        this.forecastPointListviewCellRootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the string marker on the root after mapping, so setRootTag can store the binding.
        // After this, bind on the same root no longer finds the marker and throws.
        this.forecastPointListviewCellRootRelativeLayout.setTag(null);
        this.humidityTextView = (android.widget.TextView) bindings[6];
        this.precipitationTextView = (android.widget.TextView) bindings[5];
        this.probPrecipitationTextView = (android.widget.TextView) bindings[4];
        this.temperatureTextView = (android.widget.TextView) bindings[3];
        this.windVectorImageView = (android.widget.ImageView) bindings[8];
        // windVelocityTextView is slot 7, right before the vector image in slot 8, as registered
        // above.
        this.windVelocityTextView = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Replaces the all-ones start value with flag 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only flag, as listed in the flag mapping at the end.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so an invalidation from another
            // thread is either handled here or stays pending. There are no bound expressions to
            // apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ListviewItemForecastPointFutureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemForecastPointFutureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the forecast row under root and attaches only when attachToRoot
        // is true.
        return android.databinding.DataBindingUtil.<ListviewItemForecastPointFutureBinding>inflate(inflater, jwa.or.jp.valnoria.R.layout.listview_item_forecast_point_future, root, attachToRoot, bindingComponent);
    }
    public static ListviewItemForecastPointFutureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemForecastPointFutureBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes through bind so the marker
        // tag is checked.
        return bind(inflater.inflate(jwa.or.jp.valnoria.R.layout.listview_item_forecast_point_future, null, false), bindingComponent);
    }
    public static ListviewItemForecastPointFutureBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemForecastPointFutureBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The check accepts only this layout's marker. A null tag fails without a
        // NullPointerException and is reported as null in the exception message.
        if (!"layout/listview_item_forecast_point_future_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListviewItemForecastPointFutureBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

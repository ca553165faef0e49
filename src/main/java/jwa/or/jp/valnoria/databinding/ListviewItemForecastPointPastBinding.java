/*
 * Holds direct references to the views of the listview_item_forecast_point_past layout, so callers
 * can fill them without looking each one up. The static inflate and bind methods either inflate
 * the layout or check the tag of an existing view. They then run the constructor, which walks the
 * hierarchy once through mapBindings, keeps each view in a final field and clears the root's tag.
 * No variables are bound: setVariable refuses every id, and executeBindings only clears the dirty
 * flags that invalidateAll sets.
 */
package jwa.or.jp.valnoria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jwa.or.jp.valnoria.R;

public class ListviewItemForecastPointPastBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings returns. Slot 0 is kept
     * for the root, so the ids here use slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dayOrTimeTextView, 1);
        sViewsWithIds.put(R.id.forecastImageView, 2);
        sViewsWithIds.put(R.id.temperatureTextView, 3);
        sViewsWithIds.put(R.id.probPrecipitationTextView, 4);
        sViewsWithIds.put(R.id.precipitationTextView, 5);
        sViewsWithIds.put(R.id.humidityTextView, 6);
        sViewsWithIds.put(R.id.windVelocityTextView, 7);
        sViewsWithIds.put(R.id.windVectorImageView, 8);
    }

    public final android.widget.TextView dayOrTimeTextView;
    public final android.widget.ImageView forecastImageView;
    public final android.widget.RelativeLayout forecastPointListviewCellRootRelativeLayout;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1. Any non-zero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.TextView humidityTextView;
    public final android.widget.TextView precipitationTextView;
    public final android.widget.TextView probPrecipitationTextView;
    public final android.widget.TextView temperatureTextView;
    public final android.widget.ImageView windVectorImageView;
    public final android.widget.TextView windVelocityTextView;

    public ListviewItemForecastPointPastBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 9 is the root plus the eight mapped ids. For example, R.id.humidityTextView was put
        // at 6, so bindings[6] is read below as humidityTextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.dayOrTimeTextView = (android.widget.TextView) bindings[1];
        this.forecastImageView = (android.widget.ImageView) bindings[2];
        this.forecastPointListviewCellRootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's plain tag removes the layout tag that bind checks. A later bind on
        // this same view therefore fails that check and throws.
        this.forecastPointListviewCellRootRelativeLayout.setTag(null);
        this.humidityTextView = (android.widget.TextView) bindings[6];
        this.precipitationTextView = (android.widget.TextView) bindings[5];
        this.probPrecipitationTextView = (android.widget.TextView) bindings[4];
        this.temperatureTextView = (android.widget.TextView) bindings[3];
        this.windVectorImageView = (android.widget.ImageView) bindings[8];
        this.windVelocityTextView = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that executeBindings uses to read and reset it,
        // so a write here can't fall between that read and that reset.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags as one step under the lock. No view is written here, so
        // hasPendingBindings returns false after this until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ListviewItemForecastPointPastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemForecastPointPastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListviewItemForecastPointPastBinding)DataBindingUtil.<ListviewItemForecastPointPastBinding>inflate(inflater, R.layout.listview_item_forecast_point_past, root, attachToRoot, bindingComponent);
    }
    public static ListviewItemForecastPointPastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemForecastPointPastBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attaching, then passes the new root through bind so
        // the tag check still applies.
        return bind(inflater.inflate(R.layout.listview_item_forecast_point_past, null, false), bindingComponent);
    }
    public static ListviewItemForecastPointPastBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemForecastPointPastBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this exact tag. Any other view throws with
        // the tag it had, and so does a view this class has already bound, whose tag the
        // constructor set to null.
        if (!"layout/listview_item_forecast_point_past_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListviewItemForecastPointPastBinding(bindingComponent, view);
    }
}

/*
 * Gives typed access to the six views of one earthquake list row: four LabelViews and two
 * ImageViews inside a LinearLayout root. The constructor maps the tree once into seven slots,
 * where slot 0 is the root and slots 1 to 6 follow the ids registered in the static block. For
 * example, center_name is put in slot 2 and read back as centerName. The layout has no variables
 * or observed fields, so a binding pass only clears the dirty flag. Callers fill the views
 * themselves through the public fields.
 */
package jwa.or.jp.valnoria.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jwa.or.jp.valnoria.R;

public class ListviewItemEarthquakeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These indices must match the casts in the constructor. outbreak_datetime in slot 1
        // becomes outbreakDatetime, and image in slot 6 becomes image.
        sViewsWithIds.put(R.id.outbreak_datetime, 1);
        sViewsWithIds.put(R.id.center_name, 2);
        sViewsWithIds.put(R.id.max_level_icon, 3);
        sViewsWithIds.put(R.id.magnitude, 4);
        sViewsWithIds.put(R.id.forecast_comment, 5);
        sViewsWithIds.put(R.id.image, 6);
    }
    // views
    public final jwa.or.jp.valnoria.customview.LabelView centerName;
    public final jwa.or.jp.valnoria.customview.LabelView forecastComment;
    public final android.widget.ImageView image;
    public final jwa.or.jp.valnoria.customview.LabelView magnitude;
    public final android.widget.ImageView maxLevelIcon;
    private final android.widget.LinearLayout mboundView0;
    public final jwa.or.jp.valnoria.customview.LabelView outbreakDatetime;

    public ListviewItemEarthquakeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 7 counts the root plus the six id views. A smaller size would leave no room for
        // slot 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.centerName = (jwa.or.jp.valnoria.customview.LabelView) bindings[2];
        this.forecastComment = (jwa.or.jp.valnoria.customview.LabelView) bindings[5];
        this.image = (android.widget.ImageView) bindings[6];
        this.magnitude = (jwa.or.jp.valnoria.customview.LabelView) bindings[4];
        this.maxLevelIcon = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the string marker that bind checks, so the root is ready for setRootTag. A
        // second bind on this root would then throw.
        this.mboundView0.setTag(null);
        this.outbreakDatetime = (jwa.or.jp.valnoria.customview.LabelView) bindings[1];
        setRootTag(root);
        // Starts with flag 0x1 set, replacing the all-ones start value, and schedules a first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use, as the flag mapping at the end records.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a pass is still due. After executeBindings runs, this returns
            // false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset inside one lock, so a concurrent invalidateAll is
            // either taken by this pass or left pending for the next one. Nothing else is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ListviewItemEarthquakeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemEarthquakeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates under root and attaches only if attachToRoot is true. DataBindingUtil returns
        // this binding type.
        return android.databinding.DataBindingUtil.<ListviewItemEarthquakeBinding>inflate(inflater, jwa.or.jp.valnoria.R.layout.listview_item_earthquake, root, attachToRoot, bindingComponent);
    }
    public static ListviewItemEarthquakeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemEarthquakeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then passes the view through bind for the tag check.
        return bind(inflater.inflate(jwa.or.jp.valnoria.R.layout.listview_item_earthquake, null, false), bindingComponent);
    }
    public static ListviewItemEarthquakeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemEarthquakeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout's marker tag is accepted. A null tag or a
        // different tag throws.
        if (!"layout/listview_item_earthquake_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListviewItemEarthquakeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

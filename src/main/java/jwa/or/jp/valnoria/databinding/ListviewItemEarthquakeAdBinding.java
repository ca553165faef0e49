/*
 * Binds the list row that wraps an included earthquake row next to an ad view, and gives typed
 * access to both. The constructor, reached through inflate or bind, maps the view tree once into a
 * three-slot array: slot 0 is the root LinearLayout, slot 1 the included
 * ListviewItemEarthquakeBinding, and slot 2 the ad view. The layout declares no variables.
 * Rebinding therefore only marks this binding dirty, then forwards invalidation and execution to
 * the included binding.
 */
package jwa.or.jp.valnoria.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jwa.or.jp.valnoria.R;

public class ListviewItemEarthquakeAdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in all. Root slot 0 includes the listview_item_earthquake layout, and its
        // binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"listview_item_earthquake"},
            new int[] {1},
            new int[] {R.layout.listview_item_earthquake});
        sViewsWithIds = new SparseIntArray();
        // The ad view is found by its id and put in slot 2, which must match the bindings[2] cast
        // in the constructor.
        sViewsWithIds.put(R.id.adView, 2);
    }
    // views
    public final android.view.View adView;
    private final jwa.or.jp.valnoria.databinding.ListviewItemEarthquakeBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;

    public ListviewItemEarthquakeAdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks root once and fills the array by the indices registered in the static
        // block, so each cast below depends on those indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.adView = (android.view.View) bindings[2];
        this.mboundView0 = (jwa.or.jp.valnoria.databinding.ListviewItemEarthquakeBinding) bindings[1];
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the string marker tag so setRootTag can attach this binding to root. After this,
        // calling bind again on the same root fails the tag check and throws.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1, which keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // Invalidates the included row as well, so both rebind in the same pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included row counts as pending here, even when this binding's own
        // flags are zero.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means an invalidateAll that runs after this point sets the
            // flag again instead of being lost. The pass then runs the included row's pending
            // bindings.
            mDirtyFlags = 0;
        }
        // batch finished
        mboundView0.executePendingBindings();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ListviewItemEarthquakeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemEarthquakeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and adds it to root only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<ListviewItemEarthquakeAdBinding>inflate(inflater, jwa.or.jp.valnoria.R.layout.listview_item_earthquake_ad, root, attachToRoot, bindingComponent);
    }
    public static ListviewItemEarthquakeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemEarthquakeAdBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(jwa.or.jp.valnoria.R.layout.listview_item_earthquake_ad, null, false), bindingComponent);
    }
    public static ListviewItemEarthquakeAdBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemEarthquakeAdBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The comparison starts from the literal, so a null tag simply fails the check and throws
        // with "null" in the message.
        if (!"layout/listview_item_earthquake_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListviewItemEarthquakeAdBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds the top list row, which wraps the included top earthquake row together with a movie view,
 * and exposes the movie view as a public field. The constructor maps three slots: root
 * LinearLayout 0, included ListviewItemEarthquakeTopBinding 1, and movie view 2. Because the
 * layout has no variables, the dirty flag only drives a pass. That pass forwards invalidation,
 * pending checks and execution to the included binding, so the outer binding and the inner one
 * stay in step.
 */
package jwa.or.jp.valnoria.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jwa.or.jp.valnoria.R;

public class ListviewItemEarthquakeTopAdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes listview_item_earthquake_top. Its binding takes slot 1, which the
        // constructor reads as mboundView0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"listview_item_earthquake_top"},
            new int[] {1},
            new int[] {R.layout.listview_item_earthquake_top});
        sViewsWithIds = new SparseIntArray();
        // movieView is found by id in slot 2. This index and the bindings[2] cast must agree.
        sViewsWithIds.put(R.id.movieView, 2);
    }
    // views
    private final jwa.or.jp.valnoria.databinding.ListviewItemEarthquakeTopBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;
    public final android.view.View movieView;

    public ListviewItemEarthquakeTopAdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, one per index used in the static block. A larger index there would need a
        // larger size here.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (jwa.or.jp.valnoria.databinding.ListviewItemEarthquakeTopBinding) bindings[1];
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag after mapping, before setRootTag stores the binding.
        // Calling bind again on this root would then throw.
        this.mboundView01.setTag(null);
        this.movieView = (android.view.View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0x1 so a pass is due.
                mDirtyFlags = 0x1L;
        }
        // Forwards the invalidation to the included top row, so its views rebind in the same pass.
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
        // Pending work in the included row also counts, so this can return true while this
        // binding's own flags are zero.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. The pass then executes the included row's
            // pending bindings, which clears its flags as well.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        mboundView0.executePendingBindings();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ListviewItemEarthquakeTopAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemEarthquakeTopAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates listview_item_earthquake_top_ad under root and attaches it only
        // if attachToRoot is true.
        return android.databinding.DataBindingUtil.<ListviewItemEarthquakeTopAdBinding>inflate(inflater, jwa.or.jp.valnoria.R.layout.listview_item_earthquake_top_ad, root, attachToRoot, bindingComponent);
    }
    public static ListviewItemEarthquakeTopAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemEarthquakeTopAdBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then checks the result through bind.
        return bind(inflater.inflate(jwa.or.jp.valnoria.R.layout.listview_item_earthquake_top_ad, null, false), bindingComponent);
    }
    public static ListviewItemEarthquakeTopAdBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemEarthquakeTopAdBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only this layout's marker tag passes. A null tag throws too, and the message shows null.
        if (!"layout/listview_item_earthquake_top_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListviewItemEarthquakeTopAdBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Gives typed access to the six views of the top earthquake row inside a LinearLayout root: an
 * image, a headline, a center name, a max-level icon, a magnitude and a forecast comment. The
 * constructor maps seven slots once. The static block assigns slots 1 to 6 by view id, and the
 * constructor casts each slot to its field type, so the two must agree index by index. There are
 * no variables or observed fields, so a binding pass only clears the dirty flag, and callers set
 * content directly through the public fields.
 */
package jwa.or.jp.valnoria.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jwa.or.jp.valnoria.R;

public class ListviewItemEarthquakeTopBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives a null include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order here differs from the plain earthquake row. image is slot 1 here but slot 6
        // there, so indices cannot be copied between the two classes.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.headline_text, 2);
        sViewsWithIds.put(R.id.center_name, 3);
        sViewsWithIds.put(R.id.max_level_icon, 4);
        sViewsWithIds.put(R.id.magnitude, 5);
        sViewsWithIds.put(R.id.forecast_comment, 6);
    }
    // views
    public final jwa.or.jp.valnoria.customview.LabelView centerName;
    public final jwa.or.jp.valnoria.customview.LabelView forecastComment;
    public final jwa.or.jp.valnoria.customview.LabelView headlineText;
    public final android.widget.ImageView image;
    public final jwa.or.jp.valnoria.customview.LabelView magnitude;
    public final android.widget.ImageView maxLevelIcon;
    private final android.widget.LinearLayout mboundView0;

    public ListviewItemEarthquakeTopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 7 is the root at slot 0 plus the six id views in slots 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // center_name was registered at slot 3, so it is read from bindings[3]. A mismatched cast
        // would throw ClassCastException, or pick the wrong view if the types agree.
        this.centerName = (jwa.or.jp.valnoria.customview.LabelView) bindings[3];
        this.forecastComment = (jwa.or.jp.valnoria.customview.LabelView) bindings[6];
        this.headlineText = (jwa.or.jp.valnoria.customview.LabelView) bindings[2];
        this.image = (android.widget.ImageView) bindings[1];
        this.magnitude = (jwa.or.jp.valnoria.customview.LabelView) bindings[5];
        this.maxLevelIcon = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag checked by bind, before setRootTag stores the binding. A later bind
        // on the same root throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the single flag 0x1 and requests a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only flag, so any invalidation sets exactly this value.
                mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run later, not right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are reset under the same lock that invalidateAll uses, so an invalidation
            // is either taken by this pass or stays pending. No views need updating.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ListviewItemEarthquakeTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemEarthquakeTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates under root, attaching only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ListviewItemEarthquakeTopBinding>inflate(inflater, jwa.or.jp.valnoria.R.layout.listview_item_earthquake_top, root, attachToRoot, bindingComponent);
    }
    public static ListviewItemEarthquakeTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemEarthquakeTopBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then applies the tag check in bind.
        return bind(inflater.inflate(jwa.or.jp.valnoria.R.layout.listview_item_earthquake_top, null, false), bindingComponent);
    }
    public static ListviewItemEarthquakeTopBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemEarthquakeTopBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag is exactly this layout's marker is accepted. Otherwise a
        // RuntimeException is thrown, including when the tag is null.
        if (!"layout/listview_item_earthquake_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListviewItemEarthquakeTopBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

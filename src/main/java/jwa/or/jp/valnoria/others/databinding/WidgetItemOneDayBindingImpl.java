/*
 * Wires the one-day widget item layout to the fields of WidgetItemOneDayBinding. A static table
 * gives seven view ids slots 1 to 7, and mapBindings fills an eight-slot array whose slot 0 the
 * constructor reads as the root. The private constructor then casts each slot in the superclass
 * parameter order. Nothing is bound to the views, so the dirty flag is the only state;
 * invalidateAll sets it and executeBindings clears it.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.R;

public class WidgetItemOneDayBindingImpl extends WidgetItemOneDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widget_name, 1);
        sViewsWithIds.put(R.id.widget_date_1, 2);
        sViewsWithIds.put(R.id.widget_debug_text_view, 3);
        sViewsWithIds.put(R.id.widget_wh_1, 4);
        sViewsWithIds.put(R.id.widget_max_t_1, 5);
        sViewsWithIds.put(R.id.widget_min_t_1, 6);
        sViewsWithIds.put(R.id.widget_p_day_1, 7);
    }

    public WidgetItemOneDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest slot, 7, plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WidgetItemOneDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, widget_max_t_1 has slot 5 and is passed as the third TextView, widgetMaxT1,
        // after widgetDate1 (slot 2) and widgetDebugTextView (slot 3).
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[7], (ImageView) bindings[4]);
        this.widgetBase.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while mDirtyFlags is nonzero, that is, from construction until the first
        // executeBindings and again after each invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to zero is all a rebind does, since no expressions feed these views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

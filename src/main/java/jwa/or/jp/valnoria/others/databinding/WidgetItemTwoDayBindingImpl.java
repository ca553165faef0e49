/*
 * Wires the two-day widget item layout to the fields of WidgetItemTwoDayBinding. A static table
 * assigns seventeen view ids slots 1 to 17, and mapBindings gathers the views into an 18-slot
 * array whose slot 0 the constructor reads as the root. The private constructor then reorders the
 * slots into the superclass's name-ordered parameters. No data is bound, so the dirty flag alone
 * tracks pending work.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.R;

public class WidgetItemTwoDayBindingImpl extends WidgetItemTwoDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table follows layout order while the superclass takes name order. So textView10,
        // textView8 and textView9 sit at slots 9, 13 and 17 and are passed in that same sequence.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widget_name, 1);
        sViewsWithIds.put(R.id.days, 2);
        sViewsWithIds.put(R.id.day1, 3);
        sViewsWithIds.put(R.id.widget_date_1, 4);
        sViewsWithIds.put(R.id.widget_wh_1, 5);
        sViewsWithIds.put(R.id.widget_max_t_1, 6);
        sViewsWithIds.put(R.id.widget_min_t_1, 7);
        sViewsWithIds.put(R.id.widget_p_day_1, 8);
        sViewsWithIds.put(R.id.textView10, 9);
        sViewsWithIds.put(R.id.day2, 10);
        sViewsWithIds.put(R.id.widget_date_2, 11);
        sViewsWithIds.put(R.id.widget_wh_2, 12);
        sViewsWithIds.put(R.id.textView8, 13);
        sViewsWithIds.put(R.id.widget_max_t_2, 14);
        sViewsWithIds.put(R.id.widget_min_t_2, 15);
        sViewsWithIds.put(R.id.widget_p_day_2, 16);
        sViewsWithIds.put(R.id.textView9, 17);
    }

    public WidgetItemTwoDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest slot, 17, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private WidgetItemTwoDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, days (slot 2) is the third LinearLayout argument, after day1 (slot 3) and
        // day2 (slot 10), because name order puts days last.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[10], (LinearLayout) bindings[2], (TextView) bindings[9], (TextView) bindings[13], (TextView) bindings[17], (RelativeLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[14], (TextView) bindings[7], (TextView) bindings[15], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[16], (ImageView) bindings[5], (ImageView) bindings[12]);
        this.widgetBase.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so the binding reports pending work until its first
        // executeBindings.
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
        // Always false: no observable fields are registered, matching the zero local field count
        // passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes the rebind; there are no view updates to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

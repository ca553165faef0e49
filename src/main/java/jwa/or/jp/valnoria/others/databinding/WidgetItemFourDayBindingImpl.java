/*
 * Binds the four-day widget item layout to typed view references. A static table gives each view
 * id a slot number, and the public constructor has mapBindings collect the views into a 35-slot
 * array by that table. The private constructor then casts each slot to its view type and passes
 * them to the superclass in that class's parameter order. No variables or observable fields are
 * bound, so a rebind only clears the dirty flag. Construction ends with invalidateAll, which marks
 * the binding dirty and asks for a rebind.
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

public class WidgetItemFourDayBindingImpl extends WidgetItemFourDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 34 with no gaps or repeats; slot 0 is left out because the
        // constructor reads it as the root RelativeLayout. Adding a view means giving it a new
        // slot, raising the count passed to mapBindings and adding its cast to the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widget_name, 1);
        sViewsWithIds.put(R.id.days, 2);
        sViewsWithIds.put(R.id.day1, 3);
        sViewsWithIds.put(R.id.widget_date_1, 4);
        sViewsWithIds.put(R.id.widget_wh_1, 5);
        sViewsWithIds.put(R.id.textView11, 6);
        sViewsWithIds.put(R.id.widget_max_t_1, 7);
        sViewsWithIds.put(R.id.widget_min_t_1, 8);
        sViewsWithIds.put(R.id.widget_p_day_1, 9);
        sViewsWithIds.put(R.id.textView12, 10);
        sViewsWithIds.put(R.id.day2, 11);
        sViewsWithIds.put(R.id.widget_date_2, 12);
        sViewsWithIds.put(R.id.widget_wh_2, 13);
        sViewsWithIds.put(R.id.textView13, 14);
        sViewsWithIds.put(R.id.widget_max_t_2, 15);
        sViewsWithIds.put(R.id.widget_min_t_2, 16);
        sViewsWithIds.put(R.id.widget_p_day_2, 17);
        sViewsWithIds.put(R.id.textView14, 18);
        sViewsWithIds.put(R.id.day3, 19);
        sViewsWithIds.put(R.id.widget_date_3, 20);
        sViewsWithIds.put(R.id.widget_wh_3, 21);
        sViewsWithIds.put(R.id.textView15, 22);
        sViewsWithIds.put(R.id.widget_max_t_3, 23);
        sViewsWithIds.put(R.id.widget_min_t_3, 24);
        sViewsWithIds.put(R.id.widget_p_day_3, 25);
        sViewsWithIds.put(R.id.textView16, 26);
        sViewsWithIds.put(R.id.day4, 27);
        sViewsWithIds.put(R.id.widget_date_4, 28);
        sViewsWithIds.put(R.id.widget_wh_4, 29);
        sViewsWithIds.put(R.id.textView17, 30);
        sViewsWithIds.put(R.id.widget_max_t_4, 31);
        sViewsWithIds.put(R.id.widget_min_t_4, 32);
        sViewsWithIds.put(R.id.widget_p_day_4, 33);
        sViewsWithIds.put(R.id.textView18, 34);
    }

    public WidgetItemFourDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array length: the highest slot, 34 for textView18, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private WidgetItemFourDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with both the table and the superclass parameter order. For
        // example, day2 is mapped to 11, so bindings[11] goes in as the second LinearLayout. A
        // wrong type throws ClassCastException, and a swapped view of the same type is wired
        // silently to the wrong field.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[11], (LinearLayout) bindings[19], (LinearLayout) bindings[27], (LinearLayout) bindings[2], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[18], (TextView) bindings[22], (TextView) bindings[26], (TextView) bindings[30], (TextView) bindings[34], (RelativeLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[12], (TextView) bindings[20], (TextView) bindings[28], (TextView) bindings[7], (TextView) bindings[15], (TextView) bindings[23], (TextView) bindings[31], (TextView) bindings[8], (TextView) bindings[16], (TextView) bindings[24], (TextView) bindings[32], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[17], (TextView) bindings[25], (TextView) bindings[33], (ImageView) bindings[5], (ImageView) bindings[13], (ImageView) bindings[21], (ImageView) bindings[29]);
        this.widgetBase.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones, and narrows it to
        // 0x1 so hasPendingBindings reports work until the first executeBindings.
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
        // Accepts any id and value without storing them, and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered; super was given a local field
        // count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to zero is the whole rebind, because no view receives a bound value.
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the concrete binding for widget_item_eight_day. The public constructor makes mapBindings
 * walk the view tree and collect every view whose id is listed in sViewsWithIds into a 61-slot
 * array. The private constructor then casts each slot and hands it to the superclass. The layout
 * declares no bindable variables, so the dirty-flag methods only record whether a binding pass is
 * pending, and executeBindings only clears that flag. Each read and write of mDirtyFlags inside a
 * method is wrapped in synchronized(this), so invalidateAll, hasPendingBindings and
 * executeBindings can run on different threads.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jwa.or.jp.valnoria.others.R;

public class WidgetItemEightDayBindingImpl extends WidgetItemEightDayBinding {

    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. For example, R.id.day1 maps to 3, so the
     * LinearLayout found with that id lands in bindings[3] and becomes day1. Slot numbers must be
     * unique and less than 61, the array size passed to mapBindings. Slot 0 is kept for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.widget_name, 1);
        sViewsWithIds.put(R.id.days_up, 2);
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
        sViewsWithIds.put(R.id.imageView2, 35);
        sViewsWithIds.put(R.id.days_down, 36);
        sViewsWithIds.put(R.id.day5, 37);
        sViewsWithIds.put(R.id.widget_date_5, 38);
        sViewsWithIds.put(R.id.widget_wh_5, 39);
        sViewsWithIds.put(R.id.widget_max_t_5, 40);
        sViewsWithIds.put(R.id.widget_min_t_5, 41);
        sViewsWithIds.put(R.id.widget_p_day_5, 42);
        sViewsWithIds.put(R.id.day6, 43);
        sViewsWithIds.put(R.id.widget_date_6, 44);
        sViewsWithIds.put(R.id.widget_wh_6, 45);
        sViewsWithIds.put(R.id.widget_max_t_6, 46);
        sViewsWithIds.put(R.id.widget_min_t_6, 47);
        sViewsWithIds.put(R.id.widget_p_day_6, 48);
        sViewsWithIds.put(R.id.day7, 49);
        sViewsWithIds.put(R.id.widget_date_7, 50);
        sViewsWithIds.put(R.id.widget_wh_7, 51);
        sViewsWithIds.put(R.id.widget_max_t_7, 52);
        sViewsWithIds.put(R.id.widget_min_t_7, 53);
        sViewsWithIds.put(R.id.widget_p_day_7, 54);
        sViewsWithIds.put(R.id.day8, 55);
        sViewsWithIds.put(R.id.widget_date_8, 56);
        sViewsWithIds.put(R.id.widget_wh_8, 57);
        sViewsWithIds.put(R.id.widget_max_t_8, 58);
        sViewsWithIds.put(R.id.widget_min_t_8, 59);
        sViewsWithIds.put(R.id.widget_p_day_8, 60);
    }

    /**
     * 61 is the slot count: the root at index 0 plus the 60 ids listed in sViewsWithIds.
     */
    public WidgetItemEightDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type in the layout. bindings[3] becomes the LinearLayout day1,
     * and bindings[35] becomes the ImageView imageView2. The arguments follow the superclass's
     * alphabetical parameter order, not slot order, which is why the indexes jump around.
     */
    private WidgetItemEightDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[60]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[57]
            );
        // Clears the marker tag that mapBindings used to find the root view among the tagged
        // views, so the root does not keep it.
        this.widgetBase.setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil lookup or bind call on
        // the same view can return this instance.
        setRootTag(root);
        // Schedules a first binding pass. Until executeBindings runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to 1 instead of OR-ing in a bit, since bit 0 is the only flag this binding
     * uses. requestRebind then asks the library to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set. This binding has no child bindings to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId and any value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every change, so no observable update ever marks this binding dirty or
     * schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a pass only resets the flags. Afterwards
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so a new instance counts as pending from creation. The
     * constructor's invalidateAll then narrows the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Gives typed access to every view of the listview_item_warn layout, a LinearLayout holding a
 * name, a public date-time line and three labelled groups of TextViews. One group has a label, a
 * "none" view and six numbered views; another has a label, a "none" view and six more; the alert
 * group has a label, a "none" view and sixteen numbered views. bind checks the layout tag, and the
 * constructor walks the hierarchy once through mapBindings, stores each view and requests a
 * rebind. The dirty flags are the only state that changes later: invalidateAll sets them,
 * executeBindings clears them and hasPendingBindings tests them, all under the same lock.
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

public class ListviewItemWarnBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigns each child id a slot in order down the layout. Slots 1 and 2 are the name and
     * date-time views. Slots 3 to 10 are the special warn label, its "none" view and six items.
     * Slots 11 to 18 are the warn group in the same shape. Slots 19 to 36 are the alert label, its
     * "none" view and sixteen items. Slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.warn_name, 1);
        sViewsWithIds.put(R.id.warn_public_datetime, 2);
        sViewsWithIds.put(R.id.warn_special_warn_label, 3);
        sViewsWithIds.put(R.id.warn_special_warn_none, 4);
        sViewsWithIds.put(R.id.warn_special_warn_1, 5);
        sViewsWithIds.put(R.id.warn_special_warn_2, 6);
        sViewsWithIds.put(R.id.warn_special_warn_3, 7);
        sViewsWithIds.put(R.id.warn_special_warn_4, 8);
        sViewsWithIds.put(R.id.warn_special_warn_5, 9);
        sViewsWithIds.put(R.id.warn_special_warn_6, 10);
        sViewsWithIds.put(R.id.warn_warn_label, 11);
        sViewsWithIds.put(R.id.warn_warn_none, 12);
        sViewsWithIds.put(R.id.warn_warn_1, 13);
        sViewsWithIds.put(R.id.warn_warn_2, 14);
        sViewsWithIds.put(R.id.warn_warn_3, 15);
        sViewsWithIds.put(R.id.warn_warn_4, 16);
        sViewsWithIds.put(R.id.warn_warn_5, 17);
        sViewsWithIds.put(R.id.warn_warn_6, 18);
        sViewsWithIds.put(R.id.warn_alert_label, 19);
        sViewsWithIds.put(R.id.warn_alert_none, 20);
        sViewsWithIds.put(R.id.warn_alert_1, 21);
        sViewsWithIds.put(R.id.warn_alert_2, 22);
        sViewsWithIds.put(R.id.warn_alert_3, 23);
        sViewsWithIds.put(R.id.warn_alert_4, 24);
        sViewsWithIds.put(R.id.warn_alert_5, 25);
        sViewsWithIds.put(R.id.warn_alert_6, 26);
        sViewsWithIds.put(R.id.warn_alert_7, 27);
        sViewsWithIds.put(R.id.warn_alert_8, 28);
        sViewsWithIds.put(R.id.warn_alert_9, 29);
        sViewsWithIds.put(R.id.warn_alert_10, 30);
        sViewsWithIds.put(R.id.warn_alert_11, 31);
        sViewsWithIds.put(R.id.warn_alert_12, 32);
        sViewsWithIds.put(R.id.warn_alert_13, 33);
        sViewsWithIds.put(R.id.warn_alert_14, 34);
        sViewsWithIds.put(R.id.warn_alert_15, 35);
        sViewsWithIds.put(R.id.warn_alert_16, 36);
    }

    /**
     * The root LinearLayout is kept private, unlike the other views. Callers reach it through the
     * binding's root view instead of a named field.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set so a new binding is pending. The constructor's invalidateAll then
     * lowers it to 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * The fields are declared in name order, so warnAlert10 to warnAlert16 come before warnAlert2.
     * Their slots still follow the id map; for example, warnAlert10 is read from slot 30.
     */
    public final android.widget.TextView warnAlert1;
    public final android.widget.TextView warnAlert10;
    public final android.widget.TextView warnAlert11;
    public final android.widget.TextView warnAlert12;
    public final android.widget.TextView warnAlert13;
    public final android.widget.TextView warnAlert14;
    public final android.widget.TextView warnAlert15;
    public final android.widget.TextView warnAlert16;
    public final android.widget.TextView warnAlert2;
    public final android.widget.TextView warnAlert3;
    public final android.widget.TextView warnAlert4;
    public final android.widget.TextView warnAlert5;
    public final android.widget.TextView warnAlert6;
    public final android.widget.TextView warnAlert7;
    public final android.widget.TextView warnAlert8;
    public final android.widget.TextView warnAlert9;
    public final android.widget.TextView warnAlertLabel;
    public final android.widget.TextView warnAlertNone;
    public final android.widget.TextView warnName;
    public final android.widget.TextView warnPublicDatetime;
    public final android.widget.TextView warnSpecialWarn1;
    public final android.widget.TextView warnSpecialWarn2;
    public final android.widget.TextView warnSpecialWarn3;
    public final android.widget.TextView warnSpecialWarn4;
    public final android.widget.TextView warnSpecialWarn5;
    public final android.widget.TextView warnSpecialWarn6;
    public final android.widget.TextView warnSpecialWarnLabel;
    public final android.widget.TextView warnSpecialWarnNone;
    public final android.widget.TextView warnWarn1;
    public final android.widget.TextView warnWarn2;
    public final android.widget.TextView warnWarn3;
    public final android.widget.TextView warnWarn4;
    public final android.widget.TextView warnWarn5;
    public final android.widget.TextView warnWarn6;
    public final android.widget.TextView warnWarnLabel;
    public final android.widget.TextView warnWarnNone;

    public ListviewItemWarnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 37 slots hold the root plus the 36 ids. Asking for fewer would leave no room for the
        // alert items at slots 29 to 36, and the casts below read slots up to 36.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that bind compared against. Any later bind on this view sees a null
        // tag and throws.
        this.mboundView0.setTag(null);
        // Each cast must match the widget type in the layout. A view id whose widget is not a
        // TextView would throw ClassCastException here.
        this.warnAlert1 = (android.widget.TextView) bindings[21];
        this.warnAlert10 = (android.widget.TextView) bindings[30];
        this.warnAlert11 = (android.widget.TextView) bindings[31];
        this.warnAlert12 = (android.widget.TextView) bindings[32];
        this.warnAlert13 = (android.widget.TextView) bindings[33];
        this.warnAlert14 = (android.widget.TextView) bindings[34];
        this.warnAlert15 = (android.widget.TextView) bindings[35];
        this.warnAlert16 = (android.widget.TextView) bindings[36];
        this.warnAlert2 = (android.widget.TextView) bindings[22];
        this.warnAlert3 = (android.widget.TextView) bindings[23];
        this.warnAlert4 = (android.widget.TextView) bindings[24];
        this.warnAlert5 = (android.widget.TextView) bindings[25];
        this.warnAlert6 = (android.widget.TextView) bindings[26];
        this.warnAlert7 = (android.widget.TextView) bindings[27];
        this.warnAlert8 = (android.widget.TextView) bindings[28];
        this.warnAlert9 = (android.widget.TextView) bindings[29];
        this.warnAlertLabel = (android.widget.TextView) bindings[19];
        this.warnAlertNone = (android.widget.TextView) bindings[20];
        this.warnName = (android.widget.TextView) bindings[1];
        this.warnPublicDatetime = (android.widget.TextView) bindings[2];
        this.warnSpecialWarn1 = (android.widget.TextView) bindings[5];
        this.warnSpecialWarn2 = (android.widget.TextView) bindings[6];
        this.warnSpecialWarn3 = (android.widget.TextView) bindings[7];
        this.warnSpecialWarn4 = (android.widget.TextView) bindings[8];
        this.warnSpecialWarn5 = (android.widget.TextView) bindings[9];
        this.warnSpecialWarn6 = (android.widget.TextView) bindings[10];
        this.warnSpecialWarnLabel = (android.widget.TextView) bindings[3];
        this.warnSpecialWarnNone = (android.widget.TextView) bindings[4];
        this.warnWarn1 = (android.widget.TextView) bindings[13];
        this.warnWarn2 = (android.widget.TextView) bindings[14];
        this.warnWarn3 = (android.widget.TextView) bindings[15];
        this.warnWarn4 = (android.widget.TextView) bindings[16];
        this.warnWarn5 = (android.widget.TextView) bindings[17];
        this.warnWarn6 = (android.widget.TextView) bindings[18];
        this.warnWarnLabel = (android.widget.TextView) bindings[11];
        this.warnWarnNone = (android.widget.TextView) bindings[12];
        // Stores this binding on the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value with a single bit. Which bit is set does not matter
                // to hasPendingBindings, which only compares with zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, and after each invalidateAll, until the next executeBindings
            // has reset the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change notification marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed as one locked step, and no view text is set here. After
        // this the binding has no pending work until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ListviewItemWarnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemWarnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate R.layout.listview_item_warn under the given parent and
        // return the matching binding type, which the cast narrows to this class.
        return (ListviewItemWarnBinding)DataBindingUtil.<ListviewItemWarnBinding>inflate(inflater, R.layout.listview_item_warn, root, attachToRoot, bindingComponent);
    }
    public static ListviewItemWarnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemWarnBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then passes the root through bind so a wrong
        // layout is caught by the tag check.
        return bind(inflater.inflate(R.layout.listview_item_warn, null, false), bindingComponent);
    }
    public static ListviewItemWarnBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListviewItemWarnBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout: the tag must be exactly this layout's
        // tag. Otherwise a RuntimeException reports the tag found, which may be null.
        if (!"layout/listview_item_warn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListviewItemWarnBinding(bindingComponent, view);
    }
}

/*
 * Keeps a list row of a title and a switch in step with four bound values: the title text, whether
 * the switch can be used, whether the whole row is enabled, and the switch's checked state, which
 * flows both ways. Each setter stores its value, sets one bit in mDirtyFlags under the object lock
 * and asks for a rebind. executeBindings later takes and clears the bits and updates only the
 * views whose inputs changed. When the user flips the switch, the listener writes the new state
 * back through setSwitchParam, which marks it dirty like any other setter.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jwa.or.jp.valnoria.R;

public class ListviewItemTextSwitchBindingImpl extends ListviewItemTextSwitchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // listeners
    private InverseBindingListener switchViewandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of switchParam
            //         is setSwitchParam((boolean) callbackArg_0)
            boolean callbackArg_0 = ListviewItemTextSwitchBindingImpl.this.switchView.isChecked();
            // localize variables for thread safety
            java.lang.Boolean switchParam = mSwitchParam;
            ListviewItemTextSwitchBindingImpl binding = ListviewItemTextSwitchBindingImpl.this;

            if (binding != null) {
                binding.setSwitchParam(callbackArg_0);
            }
        }
    };

    public ListviewItemTextSwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the three bound views into an array, which the private constructor
        // unpacks by index: 0 is the root layout, 1 the title and 2 the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListviewItemTextSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views; invalidateAll then leaves only the
        // invalidate-all bit set, so the first executeBindings writes every view and attaches the
        // switch listener.
        this.layout.setTag(null);
        this.switchView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x10 alone matches every group mask in
                // executeBindings (0x11, 0x12, 0x14, 0x18 and 0x10), so separate per-variable bits
                // are not needed.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Matches the same ids each setter passes to notifyPropertyChanged; an unknown id returns
        // false and changes nothing, while a value of the wrong type throws ClassCastException
        // from the cast.
        boolean variableSet = true;
        if (48 == variableId) {
            setSwitchEnabled((java.lang.Boolean) variable);
        }
        else if (56 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setEnable((java.lang.Boolean) variable);
        }
        else if (50 == variableId) {
            setSwitchParam((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSwitchEnabled(java.lang.Boolean SwitchEnabled) {
        this.mSwitchEnabled = SwitchEnabled;
        synchronized(this) {
            // Bit 0x1 is tested only through mask 0x11, so it re-evaluates just the switch's
            // enabled state; the other setters work the same way with 0x2, 0x4 and 0x8.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setTitleText(java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setEnable(java.lang.Boolean Enable) {
        this.mEnable = Enable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSwitchParam(java.lang.Boolean SwitchParam) {
        this.mSwitchParam = SwitchParam;
        synchronized(this) {
            // Bit 0x8 makes executeBindings push the value into the switch through setChecked;
            // this setter is also reached from the inverse listener after a user toggle.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable fields are watched and
        // there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs after this point
        // leaves its bit set for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean switchEnabled = mSwitchEnabled;
        java.lang.String titleText = mTitleText;
        java.lang.Boolean enable = mEnable;
        java.lang.Boolean switchParam = mSwitchParam;
        // read switchEnabled == null
        boolean switchEnabledNull = false;
        // read titleText == null
        boolean titleTextNull = false;
        // read enable == null
        boolean enableNull = false;
        // read enable != null
        boolean enableNotNull = false;

        if ((dirtyFlags & 0x11L) != 0) {

                // A null switchEnabled counts as enabled: bit 0x1000 records the null case and
                // 0x800 the non-null case, and switchViewEnabled below becomes true for null,
                // otherwise the boxed value.
                switchEnabledNull = (switchEnabled) == (null);
                if((dirtyFlags & 0x11L) != 0) {
                    if(switchEnabledNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // A null title is written as empty text further down; bits 0x4000 and 0x2000 only
                // record which branch was taken.
                titleTextNull = (titleText) == (null);
                if((dirtyFlags & 0x12L) != 0) {
                    if(titleTextNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // The two null tests feed different results: enableNull picks the row's enabled
                // state, with null meaning enabled, while enableNotNull decides whether the
                // grey-or-black title colour below is computed or the title is forced to black.
                enableNull = (enable) == (null);
                enableNotNull = (enable) != (null);
                if((dirtyFlags & 0x14L) != 0) {
                    if(enableNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(enableNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // read safeUnbox(switchParam)
        boolean switchParamSafeUnbox = false;
        if ((dirtyFlags & 0x18L) != 0) {

                // safeUnbox turns a null switchParam into false, so a null checked state shows as
                // unchecked.
                switchParamSafeUnbox = ViewDataBinding.safeUnbox(switchParam);
        }
        // read enable == null ? true : enable
        boolean layoutEnabled = false;
        if ((dirtyFlags & 0x14L) != 0) {

                // Example: a null enable gives true, so the row stays clickable, enabled and
                // focusable; Boolean.FALSE gives false and turns off all three.
                layoutEnabled = ((enableNull) ? (true) : (enable.booleanValue()));
        }
        // read safeUnbox(enable) ? text_color_black : text_color_grey
        int titleTextColor = 0;
        // Bit 0x40 is set only when enable is dirty and non-null, so this colour is computed only
        // for a real true or false: true gives text_color_black and false gives text_color_grey.
        if ((dirtyFlags & 0x40L) != 0) {

                boolean enableSafeUnbox = ViewDataBinding.safeUnbox(enable);
                if((dirtyFlags & 0x40L) != 0) {
                    if(enableSafeUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                titleTextColor = ((enableSafeUnbox) ? (getColorFromResource(titleTextView, R.color.text_color_black)) : (getColorFromResource(titleTextView, R.color.text_color_grey)));
        }
        // read switchEnabled == null ? true : switchEnabled
        boolean switchViewEnabled = false;
        if ((dirtyFlags & 0x11L) != 0) {

                switchViewEnabled = ((switchEnabledNull) ? (true) : (switchEnabled.booleanValue()));
        }
        // read titleText == null ? "" : titleText
        if ((dirtyFlags & 0x12L) != 0) {
                if (titleTextNull) {
                        titleText = "";
                }
        }
        else {
                titleText = null;
        }
        // enable == null keeps the title black
        if ((dirtyFlags & 0x14L) != 0) {
                // A null enable leaves titleTextColor at 0 from above, so it is replaced with
                // black here; together with the branch above, null and true both give black and
                // only false gives grey.
                if (!enableNotNull) {
                        titleTextColor = getColorFromResource(titleTextView, R.color.text_color_black);
                }
        }
        else {
                titleTextColor = 0;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.layout.setClickable(layoutEnabled);
            this.layout.setEnabled(layoutEnabled);
            this.layout.setFocusable(layoutEnabled);
            this.titleTextView.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs when switchParam changes, including right after the listener has written the
            // user's toggle back, so the switch receives the value it already shows.
            CompoundButtonBindingAdapter.setChecked(this.switchView, switchParamSafeUnbox);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.switchView.setEnabled(switchViewEnabled);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only under bit 0x10, which the setters never set, so the listener is attached
            // on the first bind and again after any later invalidateAll, not on every rebind.
            CompoundButtonBindingAdapter.setListeners(this.switchView, (CompoundButton.OnCheckedChangeListener)null, switchViewandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): switchEnabled
        flag 1 (0x2L): titleText
        flag 2 (0x4L): enable
        flag 3 (0x8L): switchParam
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): enable != null ? ... : text_color_black (false)
        flag 6 (0x40L): enable != null ? ... : text_color_black (true)
        flag 7 (0x80L): enable == null ? true : enable (false)
        flag 8 (0x100L): enable == null ? true : enable (true)
        flag 9 (0x200L): safeUnbox(enable) ? text_color_black : text_color_grey (false)
        flag 10 (0x400L): safeUnbox(enable) ? text_color_black : text_color_grey (true)
        flag 11 (0x800L): switchEnabled == null ? true : switchEnabled (false)
        flag 12 (0x1000L): switchEnabled == null ? true : switchEnabled (true)
        flag 13 (0x2000L): titleText == null ? "" : titleText (false)
        flag 14 (0x4000L): titleText == null ? "" : titleText (true)
    flag mapping end*/
}

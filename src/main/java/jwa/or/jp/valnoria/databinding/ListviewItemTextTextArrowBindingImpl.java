/*
 * Binds a list row made of an icon, a title, a sub text and an arrow container to four values:
 * title text, sub text, sub text colour and an enabled flag. Each setter stores a value, marks one
 * dirty bit under the lock and requests a rebind. executeBindings takes the bits, works out texts
 * and colours, and touches only the views whose inputs changed. The enabled flag treats null as
 * enabled and also decides the title and sub text colours, so a change to either enabled or
 * subTextColor recomputes the sub text colour.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jwa.or.jp.valnoria.R;

public class ListviewItemTextTextArrowBindingImpl extends ListviewItemTextTextArrowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleText
        flag 1 (0x2L): subTextColor
        flag 2 (0x4L): subText
        flag 3 (0x8L): enabled
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): enabled != null (title color, false)
        flag 6 (0x40L): enabled != null (title color, true)
        flag 7 (0x80L): enabled == null ? true : enabled (false)
        flag 8 (0x100L): enabled == null ? true : enabled (true)
        flag 9 (0x200L): safeUnbox(enabled) (sub text color, false)
        flag 10 (0x400L): safeUnbox(enabled) (sub text color, true)
        flag 11 (0x800L): enabled != null (sub text color, false)
        flag 12 (0x1000L): enabled != null (sub text color, true)
        flag 13 (0x2000L): subText == null ? "" : subText (false)
        flag 14 (0x4000L): subText == null ? "" : subText (true)
        flag 15 (0x8000L): safeUnbox(enabled) (title color, false)
        flag 16 (0x10000L): safeUnbox(enabled) (title color, true)
        flag 17 (0x20000L): titleText == null ? "" : titleText (false)
        flag 18 (0x40000L): titleText == null ? "" : titleText (true)
        flag 19 (0x80000L): subTextColor == null ? text_color_grey : subTextColor (false)
        flag 20 (0x100000L): subTextColor == null ? text_color_grey : subTextColor (true)
    flag mapping end*/

    public ListviewItemTextTextArrowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers four views; the private constructor takes index 0 as the arrow root,
        // 1 as the title, 2 as the sub text and 3 as the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListviewItemTextTextArrowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The icon keeps a tag of "delimiter", while the other three views have their tags
        // cleared.
        this.iconImageview.setTag("delimiter");
        this.rightArrowRoot.setTag(null);
        this.subTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 is enough because it is part of each mask that selects a group
                // of views to write (0x11, 0x14, 0x18 and 0x1a), so the first pass writes all
                // views.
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
        // The ids match those each setter passes to notifyPropertyChanged; any other id returns
        // false, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (56 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (46 == variableId) {
            setSubTextColor((java.lang.Integer) variable);
        }
        else if (45 == variableId) {
            setSubText((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setSubTextColor(java.lang.Integer SubTextColor) {
        this.mSubTextColor = SubTextColor;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x1a, so a new sub text colour redoes just the sub text
            // colour, not the enabled states or the texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setSubText(java.lang.String SubText) {
        this.mSubText = SubText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setEnabled(java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Bit 0x8 falls in both 0x18 and 0x1a, so a change to enabled updates the enabled
            // states, the title colour and the sub text colour.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is nothing to handle and false
        // is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock; a setter that runs after this point
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = mTitleText;
        java.lang.Integer subTextColor = mSubTextColor;
        java.lang.String subText = mSubText;
        java.lang.Boolean enabled = mEnabled;
        // read titleText == null
        boolean titleTextNull = false;
        if ((dirtyFlags & 0x11L) != 0) {

                // A null title is shown as empty text; bits 0x40000 and 0x20000 only record the
                // branch, and the sub text below follows the same pattern with 0x4000 and 0x2000.
                titleTextNull = (titleText) == (null);
                if((dirtyFlags & 0x11L) != 0) {
                    if(titleTextNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
        }
        // read subText == null
        boolean subTextNull = false;
        if ((dirtyFlags & 0x14L) != 0) {

                subTextNull = (subText) == (null);
                if((dirtyFlags & 0x14L) != 0) {
                    if(subTextNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }
        // read enabled != null
        boolean enabledNotNull = false;
        // read enabled == null
        boolean enabledNull = false;
        // Mask 0x1a runs this block when enabled or subTextColor changes, because the sub text
        // colour depends on both. The branch bits set here steer the later blocks: 0x40 (non-null,
        // with enabled dirty) computes the grey-or-black title colour, while 0x1000 (non-null) and
        // 0x800 (null) choose how the sub text colour is picked.
        if ((dirtyFlags & 0x1aL) != 0) {

                enabledNotNull = (enabled) != (null);
                if((dirtyFlags & 0x18L) != 0) {
                    if(enabledNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(enabledNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {

                        // enabledNull is computed only when enabled itself is dirty, which is the
                        // only time viewsEnabled is used.
                        enabledNull = (enabled) == (null);
                        if((dirtyFlags & 0x18L) != 0) {
                            if(enabledNull) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                }
        }
        // read enabled == null ? true : enabled
        boolean viewsEnabled = false;
        if ((dirtyFlags & 0x18L) != 0) {

                // Example: a null enabled gives true, so the icon, arrow root, sub text and title
                // stay enabled; Boolean.FALSE disables all four.
                viewsEnabled = ((enabledNull) ? (true) : (enabled.booleanValue()));
        }
        // read subText == null ? "" : subText
        if ((dirtyFlags & 0x14L) != 0) {
                if (subTextNull) {
                        subText = "";
                }
        }
        else {
                subText = null;
        }
        // read subTextColor == null
        boolean subTextColorNull = false;
        // Bit 0x800 means enabled is null, the case where the sub text uses subTextColor or its
        // grey default; the case where enabled is true is checked again below once
        // safeUnbox(enabled) has set bit 0x400.
        if ((dirtyFlags & 0x800L) != 0) {

                subTextColorNull = (subTextColor) == (null);
                if((dirtyFlags & 0xc00L) != 0) {
                    if(subTextColorNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
        }
        // read safeUnbox(enabled)
        boolean enabledSafeUnbox = false;
        // read safeUnbox(enabled) ? text_color_black : text_color_grey
        int titleTextColor = 0;
        if ((dirtyFlags & 0x1040L) != 0) {

                // safeUnbox maps null to false, but this block runs only for a non-null enabled,
                // since 0x1000 and 0x40 are set only in that case.
                enabledSafeUnbox = ViewDataBinding.safeUnbox(enabled);
                if((dirtyFlags & 0x1000L) != 0) {
                    if(enabledSafeUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x40L) != 0) {
                    if(enabledSafeUnbox) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x40L) != 0) {
                        // Example: enabled true gives text_color_black for the title, and false
                        // gives text_color_grey.
                        titleTextColor = ((enabledSafeUnbox) ? (getColorFromResource(this.titleTextView, R.color.text_color_black)) : (getColorFromResource(this.titleTextView, R.color.text_color_grey)));
                }
        }
        // read titleText == null ? "" : titleText
        if ((dirtyFlags & 0x11L) != 0) {
                if (titleTextNull) {
                        titleText = "";
                }
        }
        else {
                titleText = null;
        }
        // enabled == null keeps the title black
        if ((dirtyFlags & 0x18L) != 0) {
                // A null enabled leaves titleTextColor at 0, so the title is set to black here;
                // null and true both end up black.
                if (!enabledNotNull) {
                        titleTextColor = getColorFromResource(this.titleTextView, R.color.text_color_black);
                }
        }
        else {
                titleTextColor = 0;
        }
        if ((dirtyFlags & 0x400L) != 0) {

                subTextColorNull = (subTextColor) == (null);
                if((dirtyFlags & 0xc00L) != 0) {
                    if(subTextColorNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
        }
        // read subTextColor == null ? text_color_grey : subTextColor
        int subTextColorValue = 0;
        // Bits 0xc00 cover enabled null (0x800) and enabled true (0x400); in either case a null
        // subTextColor falls back to text_color_grey, and otherwise the given colour is unboxed.
        if ((dirtyFlags & 0xc00L) != 0) {
                if (subTextColorNull) {
                        subTextColorValue = getColorFromResource(subTextView, R.color.text_color_grey);
                }
                else {
                        subTextColorValue = subTextColor;
                }
        }
        // read safeUnbox(enabled) ? subTextColorValue : text_color_grey
        int enabledSubTextColor = ((dirtyFlags & 0x1000L) != 0)
                ? ((enabledSafeUnbox) ? (subTextColorValue) : (getColorFromResource(subTextView, R.color.text_color_grey))) : 0;
        // read enabled != null ? enabledSubTextColor : subTextColorValue
        int subTextViewColor = ((dirtyFlags & 0x1aL) != 0)
                ? ((enabledNotNull) ? (enabledSubTextColor) : (subTextColorValue)) : 0;

        // These five calls run only when enabled changes or on a full invalidation; the title
        // colour is written here together with the enabled states.
        if ((dirtyFlags & 0x18L) != 0) {
            this.iconImageview.setEnabled(viewsEnabled);
            this.rightArrowRoot.setEnabled(viewsEnabled);
            this.subTextView.setEnabled(viewsEnabled);
            this.titleTextView.setTextColor(titleTextColor);
            this.titleTextView.setEnabled(viewsEnabled);
        }
        // Example: enabled false gives grey through enabledSubTextColor whatever subTextColor
        // holds; enabled true or null gives grey when subTextColor is null and the given colour
        // otherwise.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.subTextView.setTextColor(subTextViewColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.subTextView, subText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, titleText);
        }
    }
}

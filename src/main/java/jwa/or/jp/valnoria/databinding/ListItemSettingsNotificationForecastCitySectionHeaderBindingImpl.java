/*
 * Implements the section header binding by copying one nullable title string into the header's
 * TextView, with null shown as empty text. setTitleText marks bit 0x1 and invalidateAll marks 0x2.
 * executeBindings updates the text when either bit is set and clears the mask before it reads the
 * title.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemSettingsNotificationForecastCitySectionHeaderBindingImpl extends ListItemSettingsNotificationForecastCitySectionHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are reached through binding tags, at slots 0 (the root ConstraintLayout) and
        // 1 (the title) of the two-slot bindings array.
        sViewsWithIds = null;
    }

    public ListItemSettingsNotificationForecastCitySectionHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemSettingsNotificationForecastCitySectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.constraintLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x2 set, so the title is written as "" even before any title
        // has been supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already satisfies the 0x3 mask used
                // for the only view update.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 56 is accepted; any other id returns false and changes nothing.
        if (56 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setTitleText call during this pass schedules another
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String titleText = mTitleText;
        boolean titleTextNull = false;
        java.lang.String titleTextTitleText = null;

        // Example: setTitleText(null) gives dirtyFlags 0x1; 0x1 & 0x3 is nonzero, titleTextNull is
        // true, and the view receives "" instead of null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read titleText == null
            titleTextNull = titleText == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(titleTextNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read titleText == null ? "" : titleText
                titleTextTitleText = titleTextNull ? "" : titleText;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This is the only view update, and it runs on every pass with a title change or a
            // full invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleTextTitleText);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the header observes no fields; only setTitleText triggers updates.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

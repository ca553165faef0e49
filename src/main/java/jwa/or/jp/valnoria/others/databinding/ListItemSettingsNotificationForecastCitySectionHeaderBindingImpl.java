/*
 * Implements the city section header binding. setTitleText records a dirty bit and asks for a
 * rebind, and executeBindings later copies the title into the text view, showing null as an empty
 * string. mDirtyFlags is the shared state, guarded by synchronized(this): bit 0x1 means the title
 * changed and bit 0x2 asks for a full refresh. The constructor takes the two mapped views, clears
 * their tags and calls invalidateAll, so the first bind pass writes the text even if no title was
 * ever set.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.BR;

public class ListItemSettingsNotificationForecastCitySectionHeaderBindingImpl extends ListItemSettingsNotificationForecastCitySectionHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so everything counts as dirty until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListItemSettingsNotificationForecastCitySectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 2 views; the private constructor reads index 0 as the
        // ConstraintLayout and index 1 as the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemSettingsNotificationForecastCitySectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (MaterialTextView) bindings[1]
            );
        this.constraintLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Schedules the first bind; without it, the title view would keep the layout's own text
        // until a title was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, so a pending title bit is dropped; 0x2 alone
                // still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind pass is still owed, because executeBindings resets the
            // flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.titleText, so the caller learns the variable does
        // not belong to this layout; a non-String value throws ClassCastException at the cast.
        if (BR.titleText == variableId) {
            setTitleText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(@Nullable String TitleText) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleText);
        // Only requests a rebind; the text view changes later, in executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a setter that runs during the
            // bind sets fresh bits, which cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleText = mTitleText;
        final boolean titleTextIsNull = titleText == null;

        // 0x3 covers both the title bit and the refresh bit; after invalidateAll alone, 0x2 & 0x3
        // = 0x2, so the text is still written.
        if ((dirtyFlags & 0x3L) != 0) {
            // a null title is shown as empty text
            if(titleTextIsNull) {
                {
                    titleText = "";
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, titleText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): titleText
        flag 1 (0x2L): null
    flag mapping end*/
}

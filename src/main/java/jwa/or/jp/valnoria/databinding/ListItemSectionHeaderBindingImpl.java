/*
 * Keeps the section header's title TextView in step with one string variable. setTitleText stores
 * the text, sets bit 0 and requests a rebind. executeBindings then takes and clears the mask under
 * the lock. When bit 0 or the initial bit 1 is set, it writes the text, turning null into an empty
 * string. The constructor finds both views by tag, clears those tags and sets bit 1, so the first
 * pass writes the text.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListItemSectionHeaderBindingImpl extends ListItemSectionHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are found by tag, so no id table is needed. mapBindings fills 2 slots, with
        // the root at 0 and the title at 1.
        sViewsWithIds = null;
    }

    public ListItemSectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemSectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.constraintLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Sets bit 1 so that the first executeBindings writes the title even if setTitleText is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 56 is the id that setTitleText notifies; any other id returns false.
        if (56 == variableId) {
            setTitleText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleText(@Nullable String TitleText) {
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
            // Copies and clears the mask under the lock, so a concurrent setter's bit lands in the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleText = mTitleText;
        String TitleTextJavaLangObjectEmptyString = null;
        boolean titleTextJavaLangObjectNull = false;

        // 0x3 covers bit 0 and bit 1. For example, setTitleText(null) leaves the mask at 0x1, so
        // the TextView is set to "" rather than keeping its old text.
        long titleTextDirty = dirtyFlags & 0x3L;
        if (titleTextDirty != 0) {
            // read titleText == null
            titleTextJavaLangObjectNull = (titleText) == (null);


            if((dirtyFlags & 0x3L) != 0) {
                if(titleTextJavaLangObjectNull) {
                        // Bits 2 and 3 record the null check; nothing after this point tests them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read (titleTextJavaLangObjectNull) ? ("") : (titleText)
            TitleTextJavaLangObjectEmptyString = ((titleTextJavaLangObjectNull) ? ("") : (titleText));
        }
        if (titleTextDirty != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, TitleTextJavaLangObjectEmptyString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding tracks no observable fields.
        return false;
    }

    // bit 0: titleText, 1: initial bind; higher bits record null checks
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

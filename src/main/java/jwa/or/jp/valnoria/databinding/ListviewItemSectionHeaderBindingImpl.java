/*
 * Shows the section-header row's title from the titleText variable. setTitleText stores the
 * string, marks bit 0x1 and requests a rebind. executeBindings then consumes the pending bits and
 * writes the text, with null shown as an empty string.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListviewItemSectionHeaderBindingImpl extends ListviewItemSectionHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; both are found through binding tags, the root in slot 0
        // and the title in slot 1.
        sViewsWithIds = null;
    }

    public ListviewItemSectionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListviewItemSectionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to locate the views are cleared once mapping is done.
        this.linearLayout11.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the text view is set even if setTitleText is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and lies inside the 0x3 mask used in executeBindings.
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
        // Only id 56, the title text, is accepted; any other id returns false.
        if (56 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings set the text; notifyPropertyChanged(56)
            // alerts observers of this binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing reacts to field changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a setTitleText call during this pass schedules another
            // rebind.
            mDirtyFlags = 0;
        }
        java.lang.String titleText = mTitleText;
        java.lang.String titleTextJavaLangObjectNull = null;
        boolean titleTextJavaLangObjectNull1 = false;

        // Example: a null titleText gives the empty string, and "Intro" is passed through
        // unchanged to the text view.
        if ((dirtyFlags & 0x3L) != 0) {

                // read titleText == null
                titleTextJavaLangObjectNull1 = (titleText) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(titleTextJavaLangObjectNull1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read titleText == null ? "" : titleText
                titleTextJavaLangObjectNull = ((titleTextJavaLangObjectNull1) ? ("") : (titleText));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleTextJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleText
        flag 1 (0x2L): null
        flag 2 (0x4L): titleText != null
        flag 3 (0x8L): titleText == null
    flag mapping end*/
}

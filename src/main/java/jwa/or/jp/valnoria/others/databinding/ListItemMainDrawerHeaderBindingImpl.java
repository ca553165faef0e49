/*
 * Concrete header binding that maps four views and tracks two variables, each with its own dirty
 * bit, plus one bit that forces a full rebind. The setters and executeBindings share mDirtyFlags
 * under the object's lock. On each pass the notice icon's click listener and the version text are
 * updated only when their own bit or the full-rebind bit is set.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;

public class ListItemMainDrawerHeaderBindingImpl extends ListItemMainDrawerHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imageView3 has no binding expression, so it is found by its id and placed in slot 3
        // instead of being found by a tag; that is why its tag is not cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListItemMainDrawerHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root layout, 1 the version text, 2 the notice icon and 3 imageView3 from
        // the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemMainDrawerHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.uiChangeNoticeimageView.setTag(null);
        this.versionTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to neither variable, but both masks below (0x5 and 0x6) include
                // it, so it forces both views to update.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false; a value of the wrong type for a known id fails the cast with
        // ClassCastException.
        if (BR.noticeClickListener == variableId) {
            setNoticeClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.versionText == variableId) {
            setVersionText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoticeClickListener(@Nullable android.view.View.OnClickListener NoticeClickListener) {
        this.mNoticeClickListener = NoticeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the property see the stored value at once, while the view changes only on
        // the next binding pass.
        notifyPropertyChanged(BR.noticeClickListener);
        super.requestRebind();
    }
    @Override
    public void setVersionText(@Nullable java.lang.String VersionText) {
        this.mVersionText = VersionText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.versionText);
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing inside one lock keeps the bit of a setter that runs during the
            // pass for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener noticeClickListener = mNoticeClickListener;
        java.lang.String versionText = mVersionText;
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: after setVersionText alone the flags are 0x2, so mask 0x5 misses and the
            // listener is left alone, while 0x6 matches and only the text is set again.
            this.uiChangeNoticeimageView.setOnClickListener(noticeClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null version text goes to the adapter as is; no placeholder is put in its place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionTextView, versionText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noticeClickListener
        flag 1 (0x2L): versionText
    flag mapping end*/
}

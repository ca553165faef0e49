/*
 * Implements the drawer row binding: each setter stores its input, marks a bit in mDirtyFlags and
 * requests a rebind. executeBindings then copies and clears the bits under a lock and pushes only
 * the changed values into the views. The label falls back to "---" when null, the icon falls back
 * to R.drawable.ic_launcher when null, and the dot is visible only for Boolean.TRUE and gone for
 * false or null. The click listener goes on the root layout. Bit 0x10, set by invalidateAll, is
 * part of every mask tested, so a full invalidation refreshes all four views.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jwa.or.jp.valnoria.R;

public class ListItemMainDrawerNoTintBindingImpl extends ListItemMainDrawerNoTintBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public ListItemMainDrawerNoTintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: bindings[0] is the root layout, and bindings[1] to [3] become
        // dotImageView, imageView4 and textView in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemMainDrawerNoTintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        // The tags that located these views are cleared now that each is held in a field;
        // setRootTag then marks the root with this binding.
        this.dotImageView.setTag(null);
        this.imageView4.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed: 0x10 alone already satisfies every mask
                // executeBindings tests, so any pending field bits add nothing.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each numeric variable id to its typed setter. The cast throws ClassCastException
        // for a value of the wrong type, and an unknown id returns false with nothing stored.
        boolean variableSet = true;
            if (34 == variableId) {
                setIsVisibleDot((java.lang.Boolean) variable);
            }
            else if (19 == variableId) {
                setIconDrawable((android.graphics.drawable.Drawable) variable);
            }
            else if (36 == variableId) {
                setLabel((java.lang.String) variable);
            }
            else if (8 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setIsVisibleDot(@Nullable java.lang.Boolean IsVisibleDot) {
        // Each setter follows the same steps: store the value, OR in its own bit (here 0x1) under
        // the lock, notify observers with the same id setVariable uses, then request a rebind.
        this.mIsVisibleDot = IsVisibleDot;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setIconDrawable(@Nullable android.graphics.drawable.Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside one lock means a setter that runs after this point
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisibleDot = mIsVisibleDot;
        android.graphics.drawable.Drawable iconDrawable = mIconDrawable;
        boolean isVisibleDotJavaLangObjectNull = false;
        java.lang.String label = mLabel;
        boolean iconDrawableNullVar = false;
        boolean labelNullVar = false;
        android.view.View.OnClickListener clickListener = mClickListener;
        int isVisibleDotInt8Int0 = 0;

        // isVisibleDotJavaLangObjectNull becomes true only when isVisibleDot is non-null. That
        // outcome is recorded as 0x40 (non-null) or 0x20 (null) in the local copy only, never in
        // mDirtyFlags.
        if ((dirtyFlags & 0x11L) != 0) {
                    if (isVisibleDot != null) {
                        // read isVisibleDot != null
                        isVisibleDotJavaLangObjectNull = true;
                    }
            if((dirtyFlags & 0x11L) != 0) {
                if(isVisibleDotJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // read iconDrawable == null
                iconDrawableNullVar = (iconDrawable) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(iconDrawableNullVar) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // read label == null
                labelNullVar = (label) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(labelNullVar) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // read iconDrawable == null ? @drawable/ic_launcher : iconDrawable
        iconDrawable = ((dirtyFlags & 0x12L) != 0) ? ((iconDrawableNullVar) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView4.getContext(), R.drawable.ic_launcher)) : (iconDrawable)) : null;
        // read label == null ? "---" : label
        label = ((dirtyFlags & 0x14L) != 0) ? ((labelNullVar) ? ("---") : (label)) : null;
        // read isVisibleDot ? View.VISIBLE : View.GONE
        isVisibleDotInt8Int0 = ((dirtyFlags & 0x40L) != 0) ? ((androidx.databinding.ViewDataBinding.safeUnbox(isVisibleDot)) ? (View.VISIBLE) : (View.GONE)) : 0;
        // read isVisibleDot != null ? (isVisibleDot ? View.VISIBLE : View.GONE) : View.GONE
        isVisibleDotInt8Int0 = ((dirtyFlags & 0x11L) != 0) ? ((isVisibleDotJavaLangObjectNull) ? (isVisibleDotInt8Int0) : View.GONE) : 0;

        // Example: setIsVisibleDot(null) sets 0x1, so 0x11 matches and 0x20 is recorded. The inner
        // VISIBLE/GONE step yields 0, and the outer step picks View.GONE. With Boolean.TRUE, 0x40
        // is recorded and the dot becomes View.VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {
            this.dotImageView.setVisibility(isVisibleDotInt8Int0);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // iconDrawable is already resolved here: it is either the caller's drawable or, when
            // that was null, ic_launcher loaded through AppCompatResources with imageView4's
            // context.
            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageDrawable(this.imageView4, iconDrawable);
        }
        // Mask 0x18 matches a listener change or a full invalidation; a null listener is passed
        // through as is.
        if ((dirtyFlags & 0x18L) != 0) {
            this.boundView0.setOnClickListener(clickListener);
        }
        // Example: setLabel(null) alone sets 0x4, so this is the only view update that runs, and
        // textView shows "---".
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVisibleDot
        flag 1 (0x2L): iconDrawable
        flag 2 (0x4L): label
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): null
        flag 5 (0x20L): isVisibleDot == null
        flag 6 (0x40L): isVisibleDot != null
        flag 7 (0x80L): iconDrawable != null
        flag 8 (0x100L): iconDrawable == null
        flag 11 (0x800L): label != null
        flag 12 (0x1000L): label == null
    flag mapping end*/
}

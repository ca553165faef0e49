/*
 * Binds one drawer list row, made of a root ConstraintLayout, a dot image, an icon image and a
 * text view, to five nullable variables: icon tint, dot visibility, icon drawable, label and click
 * listener. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and pushes only the
 * changed values into the views, putting defaults in place of nulls. The constructor runs
 * invalidateAll once so that the first pass fills every view.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;

public class ListItemMainDrawerBindingImpl extends ListItemMainDrawerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings finds views only by their binding tags; no view is found
        // by id alone and no layout is included.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListItemMainDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: index 0 is the root layout, 1 the dot image, 2 the icon image and
        // 3 the text view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemMainDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // The tags used to locate the views are cleared once the views are mapped; setRootTag then
        // marks the root as belonging to this binding.
        this.dotImageView.setTag(null);
        this.imageView4.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills all views even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 belongs to no variable, but every mask tested in executeBindings (0x21,
                // 0x22, 0x24, 0x28, 0x30) includes it, so this one bit forces all five view
                // updates; it replaces the flags instead of OR-ing into them.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set by a setter or by invalidateAll, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id; an id this layout does not declare returns false and stores
        // nothing, and a value of the wrong type for a known id fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.iconTint == variableId) {
            setIconTint((java.lang.Integer) variable);
        }
        else if (BR.isVisibleDot == variableId) {
            setIsVisibleDot((java.lang.Boolean) variable);
        }
        else if (BR.iconDrawable == variableId) {
            setIconDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconTint(@Nullable java.lang.Integer IconTint) {
        // Every setter keeps the same order: store the value, set its own bit (tint 0x1, dot 0x2,
        // drawable 0x4, label 0x8, listener 0x10), notify property observers, then request a
        // rebind, so the scheduled pass finds the bit already set.
        this.mIconTint = IconTint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.iconTint);
        super.requestRebind();
    }
    @Override
    public void setIsVisibleDot(@Nullable java.lang.Boolean IsVisibleDot) {
        this.mIsVisibleDot = IsVisibleDot;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isVisibleDot);
        super.requestRebind();
    }
    @Override
    public void setIconDrawable(@Nullable android.graphics.drawable.Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.iconDrawable);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count given to super is 0, so no observable fields are tracked and no field
        // change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share the lock the setters use, so a value set during this
            // pass raises a new bit and is applied on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer iconTint = mIconTint;
        java.lang.Boolean isVisibleDot = mIsVisibleDot;
        android.graphics.drawable.Drawable iconDrawable = mIconDrawable;
        java.lang.String label = mLabel;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean iconTintIsNull = false;
        boolean isVisibleDotNotNull = false;
        boolean iconDrawableIsNull = false;
        boolean labelIsNull = false;
        int iconTintInt = 0;
        int safeUnboxIsVisibleDotVisibility = 0;
        int dotVisibility = 0;

        // Bits 0x100 through 0x8000 are set only in the local copy to record which null branch was
        // taken; of these, only 0x800 is read again below.
        if ((dirtyFlags & 0x21L) != 0) {
                // read iconTint == null
                iconTintIsNull = (iconTint) == (null);
            if((dirtyFlags & 0x21L) != 0) {
                if(iconTintIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // read isVisibleDot != null
                isVisibleDotNotNull = (isVisibleDot) != (null);
            if((dirtyFlags & 0x22L) != 0) {
                if(isVisibleDotNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // read iconDrawable == null
                iconDrawableIsNull = (iconDrawable) == (null);
            if((dirtyFlags & 0x24L) != 0) {
                if(iconDrawableIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // read label == null
                labelIsNull = (label) == (null);
            if((dirtyFlags & 0x28L) != 0) {
                if(labelIsNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // iconDrawable == null ? @drawable/ic_launcher : iconDrawable
            if (iconDrawableIsNull) {
                // A null drawable falls back to the ic_launcher resource, loaded with the icon
                // view's context.
                iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView4.getContext(), R.drawable.ic_launcher);
            }
        }
        else {
            // This null is never used when the drawable bit is clear, because the adapter call
            // below is gated by the same 0x24 mask.
            iconDrawable = null;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // iconTint == null ? @color/m3_sys_primary : iconTint.intValue()
            iconTintInt = ((iconTintIsNull) ? (getColorFromResource(imageView4, R.color.m3_sys_primary)) : (iconTint.intValue()));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // label == null ? "---" : label
            if (labelIsNull) {
                // A null label shows as three dashes instead of empty text.
                label = "---";
            }
        }
        else {
            label = null;
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isVisibleDot)
                boolean safeUnboxIsVisibleDot = androidx.databinding.ViewDataBinding.safeUnbox(isVisibleDot);
            if((dirtyFlags & 0x800L) != 0) {
                if(safeUnboxIsVisibleDot) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                safeUnboxIsVisibleDotVisibility = ((safeUnboxIsVisibleDot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // isVisibleDot != null ? (safeUnbox(isVisibleDot) ? View.VISIBLE : View.GONE) : View.GONE
            dotVisibility = ((isVisibleDotNotNull) ? (safeUnboxIsVisibleDotVisibility) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.dotImageView.setVisibility(dotVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            jwa.or.jp.valnoria.others.util.databinding.ImageViewDataBindingAdapters.setImageDrawable(this.imageView4, iconDrawable);
        }
        // The tint is applied only on API 21 and up, wrapped as a single-color ColorStateList; on
        // older devices no tint is set.
        if ((dirtyFlags & 0x21L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                this.imageView4.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(iconTintInt));
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The whole row takes the click, not just the text; a null listener is passed straight
            // to setOnClickListener.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

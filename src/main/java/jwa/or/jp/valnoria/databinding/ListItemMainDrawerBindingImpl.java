/*
 * Applies the drawer item's five variables to a root ConstraintLayout, a dot ImageView, an icon
 * AppCompatImageView and a TextView, putting defaults in place of null values. Each setter stores
 * its value, raises its own bit (0x1 tint, 0x2 dot, 0x4 drawable, 0x8 label, 0x10 listener) and
 * requests a rebind, while invalidateAll raises 0x20. executeBindings takes the bits under the
 * lock and updates only the views whose mask is hit. Each mask is one variable bit joined with
 * 0x20.
 */
package jwa.or.jp.valnoria.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters;

public class ListItemMainDrawerBindingImpl extends ListItemMainDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-to-slot entries, every bound view is found through its binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ListItemMainDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root at index 0 and the three child views at indexes 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemMainDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.dotImageView.setTag(null);
        this.imageView4.setTag(null);
        // The root is held only here, since its sole use is to receive the click listener in
        // executeBindings.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 belongs to no variable, but every mask in executeBindings includes it,
                // so one pass reapplies all views.
                mDirtyFlags = 0x20L;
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
        // Each known id is cast to its variable's type and passed to that setter. An unknown id
        // returns false and changes nothing.
        boolean variableSet = true;
        if (23 == variableId) {
            setIconTint((java.lang.Integer) variable);
        }
        else if (34 == variableId) {
            setIsVisibleDot((java.lang.Boolean) variable);
        }
        else if (19 == variableId) {
            setIconDrawable((Drawable) variable);
        }
        else if (36 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * For example, setIconTint raises 0x1, so on the next pass mask 0x21 recomputes and reapplies
     * the tint alone.
     */
    @Override
    public void setIconTint(@Nullable Integer IconTint) {
        this.mIconTint = IconTint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setIsVisibleDot(@Nullable Boolean IsVisibleDot) {
        this.mIsVisibleDot = IsVisibleDot;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setIconDrawable(@Nullable Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and clearing the flags under the lock lets a setter that runs during this pass raise
     * bits for another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer iconTint = mIconTint;
        java.lang.Boolean isVisibleDot = mIsVisibleDot;
        Drawable iconDrawable = mIconDrawable;
        java.lang.String label = mLabel;
        View.OnClickListener clickListener = mClickListener;
        boolean iconTintIsNull = false;
        boolean isVisibleDotNotNull = false;
        boolean iconDrawableIsNull = false;
        boolean labelIsNull = false;
        boolean isVisibleDotSafeUnbox = false;
        int tintColor = 0;
        int isVisibleDotViewVisibility = 0;
        int dotImageViewVisibility = 0;

        // Bits 0x40 to 0x8000 record which null or non-null branch each default choice below
        // takes. They exist only in the local copy.
        if ((dirtyFlags & 0x21L) != 0) {
                iconTintIsNull = iconTint == null;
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
                isVisibleDotNotNull = isVisibleDot != null;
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
                iconDrawableIsNull = iconDrawable == null;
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
                labelIsNull = label == null;
            if((dirtyFlags & 0x28L) != 0) {
                if(labelIsNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        // A null drawable falls back to R.drawable.ic_launcher, loaded through AppCompatResources
        // with the icon view's context. When neither 0x4 nor 0x20 is set, the local is cleared and
        // the view is left untouched below.
        if ((dirtyFlags & 0x24L) != 0) {
                if(iconDrawableIsNull) {
                        // read (iconDrawable) ?: (@drawable/ic_launcher)
                        iconDrawable = AppCompatResources.getDrawable(this.imageView4.getContext(), R.drawable.ic_launcher);
                }
        }
        else {
                iconDrawable = null;
        }
        // A null tint uses R.color.primary_black, resolved by getColorFromResource against
        // imageView4.
        if ((dirtyFlags & 0x21L) != 0) {
                // read (iconTint) ?: (@color/primary_black)
                tintColor = (iconTintIsNull) ? (getColorFromResource(imageView4, R.color.primary_black)) : (iconTint.intValue());
        }
        // A null label is shown as "---".
        if ((dirtyFlags & 0x28L) != 0) {
                if(labelIsNull) {
                        // read (label) ?: ("---")
                        label = ("---");
                }
        }
        else {
                label = null;
        }
        // Bit 0x800 is set only when isVisibleDot is non-null, so safeUnbox always receives a real
        // Boolean here. True gives 0 (View.VISIBLE) and false gives 8 (View.GONE).
        if ((dirtyFlags & 0x800L) != 0) {
                isVisibleDotSafeUnbox = ViewDataBinding.safeUnbox(isVisibleDot);
            if((dirtyFlags & 0x800L) != 0) {
                if(isVisibleDotSafeUnbox) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                isVisibleDotViewVisibility = (isVisibleDotSafeUnbox) ? (0) : (8);
        }
        // For example, isVisibleDot false sets 0x800, unboxes to false and yields 8, so the dot is
        // gone, while true yields 0 and shows it.
        if ((dirtyFlags & 0x22L) != 0) {
                // a missing isVisibleDot hides the dot
                dotImageViewVisibility = (isVisibleDotNotNull) ? (isVisibleDotViewVisibility) : (8);
        }

        if ((dirtyFlags & 0x22L) != 0) {

            this.dotImageView.setVisibility(dotImageViewVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            ImageViewDataBindingAdapters.setImageDrawable(this.imageView4, iconDrawable);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // setImageTintList exists on ImageView only from API 21, so on older devices the tint
            // is never applied.
            if (getBuildSdkInt() >= 21) {

                this.imageView4.setImageTintList(Converters.convertColorToColorStateList(tintColor));
            }
        }
        // 0x30 is the listener bit plus the invalidate bit. The listener goes on the whole row,
        // and a null listener replaces any earlier one.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.textView, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

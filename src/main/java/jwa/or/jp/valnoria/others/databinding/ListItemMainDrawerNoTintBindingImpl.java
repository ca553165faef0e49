/*
 * Binds a dot-visibility flag, an icon drawable, a label and a click listener onto a drawer row of
 * a ConstraintLayout root, two ShapeableImageViews and a MaterialTextView, leaving the icon's tint
 * untouched. Setters store a value, set a bit in mDirtyFlags and request a rebind. executeBindings
 * reads and clears the bits under a lock and writes only to the views they name. Null inputs
 * become the launcher drawable, the text "---" and a hidden dot.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.util.databinding.ImageViewDataBindingAdapters;

public class ListItemMainDrawerNoTintBindingImpl extends ListItemMainDrawerNoTintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ListItemMainDrawerNoTintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0, then the dot image, the icon image and the text view in
        // slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemMainDrawerNoTintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (ShapeableImageView) bindings[2]
            , (MaterialTextView) bindings[3]
            );
        // Clears the tags the layout put on the bound views once mapping is done.
        this.dotImageView.setTag(null);
        this.imageView4.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        // Links this binding to the root view for later lookups on it.
        setRootTag(root);
        // The first pass writes every view; with nothing set, the row shows the launcher icon,
        // "---" and a hidden dot.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the full-refresh bit 0x10, which every
                // mask below includes.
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
        // Unlike the tinted row there is no tint id here, so a tint variable returns false.
        boolean variableSet = true;
        if (BR.isVisibleDot == variableId) {
            setIsVisibleDot((Boolean) variable);
        }
        else if (BR.iconDrawable == variableId) {
            setIconDrawable((Drawable) variable);
        }
        else if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsVisibleDot(@Nullable Boolean IsVisibleDot) {
        this.mIsVisibleDot = IsVisibleDot;
        synchronized(this) {
            // Bit layout: 0x1 dot, 0x2 drawable, 0x4 label, 0x8 click listener, 0x10 full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVisibleDot);
        // Only schedules a pass, so consecutive setters are applied together.
        super.requestRebind();
    }
    public void setIconDrawable(@Nullable Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.iconDrawable);
        super.requestRebind();
    }
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass re-marks its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisibleDot = mIsVisibleDot;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsVisibleDot = false;
        Drawable iconDrawable = mIconDrawable;
        java.lang.String label = mLabel;
        View.OnClickListener clickListener = mClickListener;
        int androidxDatabindingViewDataBindingSafeUnboxIsVisibleDotViewVISIBLEViewGONE = 0;
        boolean isVisibleDotNull = false;
        int isVisibleDotViewVISIBLEViewGONE = 0;
        boolean iconDrawableNull = false;
        boolean labelNull = false;

            // Mask 0x11 matches a dot change or a full refresh.
            if ((dirtyFlags & 0x11) != 0) {
                        // True when isVisibleDot is non-null; the branches below use it with that
                        // meaning.
                        isVisibleDotNull = (isVisibleDot) != (null);
                if ((dirtyFlags & 0x11) != 0) {
                    if (isVisibleDotNull) {
                            // Bit 0x40 lets only a non-null dot value reach the unboxing step.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x12) != 0) {
                    if (iconDrawable == null) {
                        iconDrawableNull = true;
                    }
                if ((dirtyFlags & 0x12) != 0) {
                    if (iconDrawableNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x14) != 0) {
                    if (label == null) {
                        labelNull = true;
                    }
                if ((dirtyFlags & 0x14) != 0) {
                    if (labelNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }

            if ((dirtyFlags & 0x12) != 0) {
                if(iconDrawableNull) {
                        // A null drawable falls back to the launcher drawable from the image
                        // view's context.
                        iconDrawable = AppCompatResources.getDrawable(this.imageView4.getContext(), R.drawable.ic_launcher);
                }
            }
            else {
                iconDrawable = null;
            }

            if ((dirtyFlags & 0x14) != 0) {
                if(labelNull) {
                        // A null label is shown as "---".
                        label = "---";
                }
            }
            else {
                label = null;
            }

        // TRUE unboxes to true and gives VISIBLE; FALSE gives GONE.
        if ((dirtyFlags & 0x40) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isVisibleDot)
            androidxDatabindingViewDataBindingSafeUnboxIsVisibleDot = ViewDataBinding.safeUnbox(isVisibleDot);
            if ((dirtyFlags & 0x40) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsVisibleDot) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
            }
        if(androidxDatabindingViewDataBindingSafeUnboxIsVisibleDot) {
                androidxDatabindingViewDataBindingSafeUnboxIsVisibleDotViewVISIBLEViewGONE = View.VISIBLE;
        }
        else {
                androidxDatabindingViewDataBindingSafeUnboxIsVisibleDotViewVISIBLEViewGONE = View.GONE;
        }
        }

            // A null dot value skips unboxing and gives GONE, so the dot shows only for TRUE.
            if ((dirtyFlags & 0x11) != 0) {
                if(isVisibleDotNull) {
                        isVisibleDotViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxIsVisibleDotViewVISIBLEViewGONE;
                }
                else {
                        isVisibleDotViewVISIBLEViewGONE = View.GONE;
                }
            }

        if ((dirtyFlags & 0x11) != 0) {
            this.dotImageView.setVisibility(isVisibleDotViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12) != 0) {
            // The image is set through the project's own adapter, which receives the fallback
            // drawable when the input was null.
            ImageViewDataBindingAdapters.setImageDrawable(this.imageView4, iconDrawable);
        }
        // Mask 0x18 matches a listener change or a full refresh; the listener is attached to the
        // row root.
        if ((dirtyFlags & 0x18) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14) != 0) {
            // Example: setLabel(null) sets 0x4, this pass swaps null for "---", and only the text
            // view changes.
            TextViewBindingAdapter.setText(this.textView, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

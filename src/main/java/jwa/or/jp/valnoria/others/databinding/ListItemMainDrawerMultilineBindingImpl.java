/*
 * Binds an icon tint, a dot-visibility flag, an icon drawable, a label and a click listener onto a
 * drawer row made of a ConstraintLayout root, two ShapeableImageViews and a MaterialTextView. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the same lock and writes only to the views whose bits
 * are set. Null inputs fall back to defaults: the launcher drawable, the primary colour resource,
 * the text "---" and a hidden dot. The constructor sets a full-refresh bit, so the first pass
 * writes every view.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.util.databinding.ImageViewDataBindingAdapters;

public class ListItemMainDrawerMultilineBindingImpl extends ListItemMainDrawerMultilineBinding  {

    /**
     * Null here means the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is located by id alone; all three child views are found through the tags
     * that mapBindings reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ListItemMainDrawerMultilineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root in slot 0 and the three tagged children in slots 1 to 3,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemMainDrawerMultilineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (ShapeableImageView) bindings[2]
            , (MaterialTextView) bindings[3]
            );
        // Clearing the tags the layout placed on each bound view leaves those tags free for other
        // code once the views have been mapped.
        this.dotImageView.setTag(null);
        this.imageView4.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        // Links this binding to the root view, so later lookups on that view find this instance
        // instead of binding it again.
        setRootTag(root);
        // Forces a first full pass even though no variable has been set yet; with every variable
        // null, the row shows the launcher icon, the primary tint, "---" and a hidden dot.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces the initial all-ones value with only bit
                // 0x20; every mask in executeBindings includes 0x20, so each view is written.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a variable that was set but not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller knows the variable does not belong to this
        // layout; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.iconTint == variableId) {
            setIconTint((Integer) variable);
        }
        else if (BR.isVisibleDot == variableId) {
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

    public void setIconTint(@Nullable Integer IconTint) {
        this.mIconTint = IconTint;
        synchronized(this) {
            // Bit layout: 0x1 tint, 0x2 dot, 0x4 drawable, 0x8 label, 0x10 click listener, 0x20
            // full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.iconTint);
        // requestRebind schedules a pass rather than binding at once, so several setters called in
        // a row share one executeBindings.
        super.requestRebind();
    }
    public void setIsVisibleDot(@Nullable Boolean IsVisibleDot) {
        this.mIsVisibleDot = IsVisibleDot;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isVisibleDot);
        super.requestRebind();
    }
    public void setIconDrawable(@Nullable Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.iconDrawable);
        super.requestRebind();
    }
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step; a setter that runs during this
            // pass sets its bit again and schedules another pass, so its value is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer iconTint = mIconTint;
        java.lang.Boolean isVisibleDot = mIsVisibleDot;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsVisibleDot = false;
        Drawable iconDrawable = mIconDrawable;
        java.lang.String label = mLabel;
        View.OnClickListener clickListener = mClickListener;
        int androidxDatabindingViewDataBindingSafeUnboxIsVisibleDotViewVISIBLEViewGONE = 0;
        boolean iconTintNull = false;
        boolean isVisibleDotNull = false;
        int isVisibleDotViewVISIBLEViewGONE = 0;
        boolean iconDrawableNull = false;
        boolean labelNull = false;

            // Mask 0x21 matches a tint change or a full refresh.
            if ((dirtyFlags & 0x21) != 0) {
                    if (iconTint == null) {
                        iconTintNull = true;
                    }
                if ((dirtyFlags & 0x21) != 0) {
                    if (iconTintNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x22) != 0) {
                        // Holds true when isVisibleDot is non-null, and the branches below are
                        // written to that meaning.
                        isVisibleDotNull = (isVisibleDot) != (null);
                if ((dirtyFlags & 0x22) != 0) {
                    if (isVisibleDotNull) {
                            // Bit 0x800 marks a non-null dot value, so only that case reaches the
                            // unboxing step below.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x24) != 0) {
                    if (iconDrawable == null) {
                        iconDrawableNull = true;
                    }
                if ((dirtyFlags & 0x24) != 0) {
                    if (iconDrawableNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x28) != 0) {
                    if (label == null) {
                        labelNull = true;
                    }
                if ((dirtyFlags & 0x28) != 0) {
                    if (labelNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }

            if ((dirtyFlags & 0x24) != 0) {
                if(iconDrawableNull) {
                        // A null drawable is replaced by the launcher drawable, loaded through the
                        // image view's own context so the theme in use applies.
                        iconDrawable = AppCompatResources.getDrawable(this.imageView4.getContext(), R.drawable.ic_launcher);
                }
            }
            else {
                iconDrawable = null;
            }

            if ((dirtyFlags & 0x21) != 0) {
                if(iconTintNull) {
                        // A null tint becomes the colour int of the primary colour resource, read
                        // from the image view's resources.
                        iconTint = getColorFromResource(this.imageView4, R.color.m3_sys_primary);
                }
            }
            else {
                iconTint = 0;
            }

            if ((dirtyFlags & 0x28) != 0) {
                if(labelNull) {
                        // A null label shows "---" instead of empty text.
                        label = "---";
                }
            }
            else {
                label = null;
            }

        // Runs only for a non-null dot value: TRUE unboxes to true and gives VISIBLE, and FALSE
        // gives GONE.
        if ((dirtyFlags & 0x800L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isVisibleDot)
            androidxDatabindingViewDataBindingSafeUnboxIsVisibleDot = ViewDataBinding.safeUnbox(isVisibleDot);
            if ((dirtyFlags & 0x800L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsVisibleDot) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
            }
        if(androidxDatabindingViewDataBindingSafeUnboxIsVisibleDot) {
                androidxDatabindingViewDataBindingSafeUnboxIsVisibleDotViewVISIBLEViewGONE = View.VISIBLE;
        }
        else {
                androidxDatabindingViewDataBindingSafeUnboxIsVisibleDotViewVISIBLEViewGONE = View.GONE;
        }
        }

            // Worked cases: TRUE sets VISIBLE, FALSE sets GONE, and null skips the unboxing and
            // sets GONE, so an unset dot stays hidden.
            if ((dirtyFlags & 0x22) != 0) {
                if(isVisibleDotNull) {
                        isVisibleDotViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxIsVisibleDotViewVISIBLEViewGONE;
                }
                else {
                        isVisibleDotViewVISIBLEViewGONE = View.GONE;
                }
            }

        if ((dirtyFlags & 0x22) != 0) {
            this.dotImageView.setVisibility(isVisibleDotViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24) != 0) {
            ImageViewDataBindingAdapters.setImageDrawable(this.imageView4, iconDrawable);
        }
        if ((dirtyFlags & 0x21) != 0) {
            // api target 21
            if(getBuildSdkInt() >= 21) {
                // The tint is wrapped in a single-colour ColorStateList; on API levels below 21 no
                // tint is applied at all.
                this.imageView4.setImageTintList(Converters.convertColorToColorStateList(iconTint));
            }
        }
        // Mask 0x30 matches a listener change or a full refresh; the listener goes on the whole
        // row, not on a child view.
        if ((dirtyFlags & 0x30) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x28) != 0) {
            // Example: after binding, setLabel("Settings") sets only 0x8, so this pass passes mask
            // 0x28 and updates the text while every other view is left untouched.
            TextViewBindingAdapter.setText(this.textView, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one integer image resource into the layout's image view. setImageRes stores the value,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes the bits and clears them under the object's lock. If either bit was set,
 * it unboxes the value, turning null into 0, and passes it to
 * ImageViewDataBindingAdapters.setImageResource. After construction, every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 広告非表示サンプル画像のアイテムViewレイアウトをBindingするためのクラスです。
 *
 */
@SuppressWarnings("unused")
public class ListItemHideAdsSampleImageBindingImpl extends ListItemHideAdsSampleImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemHideAdsSampleImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 holds the root ConstraintLayout and slot 1
        // the image view, which matches the casts below. The layout has no includes and no id-only
        // views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemHideAdsSampleImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Once the views are picked up their tags are cleared, and setRootTag then ties this
        // binding to the root.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass pushes the initial null
        // value, unboxed to 0, into the image view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 on its own still matches the 0x3 mask in
                // executeBindings, so the single expression is re-applied.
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
        // Only id 24 is accepted, the same id setImageRes passes to notifyPropertyChanged. A
        // non-Integer value under that id throws ClassCastException, and any other id returns
        // false without changing anything.
        if (24 == variableId) {
            setImageRes((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageRes(@Nullable Integer ImageRes) {
        this.mImageRes = ImageRes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            mDirtyFlags = 0;
        }
        // The field is read after the flags are swapped out. A setImageRes that lands after the
        // swap sets bit 0x1 again, so its value is bound on a later pass.
        Integer imageRes = mImageRes;

        int androidxDatabindingViewDataBindingSafeUnboxImageRes0 = 0;

        // Example: after setImageRes(null) the flags are 0x1, the mask matches, and safeUnbox
        // turns null into 0, which is what the adapter receives.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read safeUnbox(imageRes)
                    androidxDatabindingViewDataBindingSafeUnboxImageRes0 = androidx.databinding.ViewDataBinding.safeUnbox(imageRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageResource(this.imageView, androidxDatabindingViewDataBindingSafeUnboxImageRes0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageRes
        flag 1 (0x2L): null
    flag mapping end*/
}

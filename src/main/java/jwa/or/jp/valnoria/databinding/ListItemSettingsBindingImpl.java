/*
 * Keeps a settings row in step with one ItemViewData: the item's icon goes to leftImageView, its
 * title to titleTextView and its click listener to the root LinearLayout. setViewData stores the
 * item, sets bit 0 and requests a rebind. executeBindings then takes and clears the mask under the
 * lock. When bit 0 or the initial bit 1 is set, it rewrites all three together. rightImageView is
 * only referenced and is never written here.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.SettingsTopViewModel;
import jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters;

public class ListItemSettingsBindingImpl extends ListItemSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rightImageView is found by id at slot 3. The root, leftImageView and titleTextView come
        // from tags at slots 0 to 2, which is why mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.right_image_view, 3);
    }
    /**
     * Holds the root LinearLayout, which the base class has no field for; it receives the item's
     * click listener.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ListItemSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.leftImageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Sets bit 1 so that the first executeBindings writes the icon, listener and title.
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
        // 59 is the id that setViewData notifies; any other id returns false.
        if (59 == variableId) {
            setViewData((SettingsTopViewModel.ItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable SettingsTopViewModel.ItemViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so a setter running concurrently has its
            // bit handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsTopViewModel.ItemViewData viewData = mViewData;
        View.OnClickListener viewDataClickListener = null;
        boolean viewDataJavaLangObjectNull = false;
        int viewDataIconResJavaLangObjectInt0 = 0;
        int viewDataIconRes = 0;
        String viewDataTitleJavaLangObjectEmptyString = null;
        String viewDataTitle = null;

        // 0x3 covers bit 0 and bit 1, so the item's data is read again on a change and on the
        // first bind.
        long viewDataDirty = dirtyFlags & 0x3L;
        if (viewDataDirty != 0) {
            // read viewData.clickListener
            if (viewData != null) {
                viewDataClickListener = viewData.getClickListener();
            }
            // read viewData != null
            viewDataJavaLangObjectNull = (viewData) != (null);


            if((dirtyFlags & 0x3L) != 0) {
                if(viewDataJavaLangObjectNull) {
                        // Bits 3 and 5 mark a non-null viewData and gate the icon and title reads
                        // below; bits 2 and 4 mark null.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // read viewData.iconRes
            if (viewData != null) {
                viewDataIconRes = viewData.getIconRes();
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // read viewData.title
            if (viewData != null) {
                viewDataTitle = viewData.getTitle();
            }
        }
        // For example, setViewData(null) gives a mask of 0x1. The icon resource passed is then 0,
        // the title shows "---" and the row's click listener becomes null, which removes any
        // earlier one.
        if (viewDataDirty != 0) {
            // read (viewDataJavaLangObjectNull) ? (viewDataIconRes) : (0)
            viewDataIconResJavaLangObjectInt0 = ((viewDataJavaLangObjectNull) ? (viewDataIconRes) : (0));
            // read (viewDataJavaLangObjectNull) ? (viewDataTitle) : ("---")
            viewDataTitleJavaLangObjectEmptyString = ((viewDataJavaLangObjectNull) ? (viewDataTitle) : ("---"));
        }
        if (viewDataDirty != 0) {
            ImageViewDataBindingAdapters.setImageResource(this.leftImageView, viewDataIconResJavaLangObjectInt0);
            // The item object is not observed. Changes made inside the same ItemViewData appear
            // only after setViewData or invalidateAll triggers another pass.
            this.mboundView0.setOnClickListener(viewDataClickListener);
            TextViewBindingAdapter.setText(this.titleTextView, viewDataTitleJavaLangObjectEmptyString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    // bit 0: viewData, 1: initial bind; higher bits record null checks
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

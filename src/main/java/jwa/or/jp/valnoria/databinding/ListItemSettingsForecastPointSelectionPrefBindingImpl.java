/*
 * Concrete prefecture row binding. Its five setters set bits 0x1 (item), 0x2 (animVisibility), 0x4
 * (titleText), 0x8 (listener) and 0x10 (enabled), and 0x20 marks a full refresh. executeBindings
 * then applies the enabled flag, click listener and animated visibility to the right-arrow root,
 * and the chosen text to the title. That text is the item's getTitleText when an item is set,
 * otherwise the titleText variable, otherwise "---".
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.point.city.PrefSelectionViewModel;
import jwa.or.jp.valnoria.util.databinding.ViewDataBindingAdapters;

public class ListItemSettingsForecastPointSelectionPrefBindingImpl extends ListItemSettingsForecastPointSelectionPrefBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon view is found by its id and placed in slot 2, unlike the other views, which are
        // found through binding markers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_imageview, 2);
    }

    public ListItemSettingsForecastPointSelectionPrefBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root, used as rightArrowRoot, 1 is the title and 2
        // is the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemSettingsForecastPointSelectionPrefBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.rightArrowRoot.setTag(null);
        // Unlike the root, the title view's tag is set to the string "title" rather than cleared.
        this.titleTextview.setTag("title");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x25, 0x22, 0x30, 0x28), so a
                // full refresh rewrites every output.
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
        boolean variableSet = true;
        // Routes IDs 59, 4, 56, 8 and 16 to their setters. Any other ID returns false, and a wrong
        // value type throws ClassCastException.
        if (59 == variableId) {
            setViewData((PrefSelectionViewModel.ItemViewData) variable);
        }
        else if (4 == variableId) {
            setAnimVisibility((java.lang.Integer) variable);
        }
        else if (56 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable PrefSelectionViewModel.ItemViewData ViewData) {
        // Each setter stores its value first, then ORs in its own bit under the lock, notifies
        // observers and requests a rebind.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setAnimVisibility(@Nullable java.lang.Integer AnimVisibility) {
        this.mAnimVisibility = AnimVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrefSelectionViewModel.ItemViewData viewDataViewData = mViewData;
        java.lang.Integer animVisibilityAnimVisibility = mAnimVisibility;
        java.lang.String titleTextTitleText = mTitleText;
        View.OnClickListener clickListenerClickListener = mClickListener;
        java.lang.Boolean enabledEnabled = mEnabled;
        boolean viewDataNotNull = false;
        boolean animVisibilityNull = false;
        boolean enabledEnabledNull = false;
        boolean titleTextNull = false;
        boolean enabled = false;
        int animVisibility = 0;
        java.lang.String viewDataTitleText = null;
        java.lang.String titleTextviewText = null;

        // 0x25 means the item, titleText or a full refresh changed. A non-null item sets 0x200
        // (use the item title); a null item sets 0x100 (fall back to titleText).
        if ((dirtyFlags & 0x25L) != 0) {
            viewDataNotNull = viewDataViewData != null;
            if (viewDataNotNull) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        // Checked only when animVisibility changed or a full refresh is due; the null test guards
        // the later intValue call.
        if ((dirtyFlags & 0x22L) != 0) {
            animVisibilityNull = animVisibilityAnimVisibility == null;
            if (animVisibilityNull) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            enabledEnabledNull = enabledEnabled == null;
            if (enabledEnabledNull) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }
        // The titleText null test runs only on the fallback path, that is, when no item is set.
        if ((dirtyFlags & 0x100L) != 0) {
            titleTextNull = titleTextTitleText == null;
            if (titleTextNull) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        // a missing enabled value counts as enabled
        if ((dirtyFlags & 0x30L) != 0) {
            // For example, setEnabled(null) gives true, while setEnabled(false) disables the arrow
            // root.
            if (enabledEnabledNull) {
                enabled = true;
            } else {
                enabled = enabledEnabled.booleanValue();
            }
        }
        // A null animVisibility leaves the value at 0.
        if ((dirtyFlags & 0x22L) != 0 && !animVisibilityNull) {
            animVisibility = animVisibilityAnimVisibility.intValue();
        }
        if ((dirtyFlags & 0x200L) != 0 && viewDataViewData != null) {
            viewDataTitleText = viewDataViewData.getTitleText();
        }
        // Examples: item null and titleText null give "---"; item null and titleText "A" give "A";
        // any non-null item gives its getTitleText() and titleText is ignored. Off the fallback
        // path the local is set to null because it is not used.
        if ((dirtyFlags & 0x100L) != 0) {
            if (titleTextNull) {
                titleTextTitleText = "---";
            }
        } else {
            titleTextTitleText = null;
        }
        if ((dirtyFlags & 0x25L) != 0) {
            if (viewDataNotNull) {
                titleTextviewText = viewDataTitleText;
            } else {
                titleTextviewText = titleTextTitleText;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs only when enabled changed or a full refresh is due.
            this.rightArrowRoot.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // 0x28 means the listener changed or a full refresh is due.
            this.rightArrowRoot.setOnClickListener(clickListenerClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Receives the raw int value, 0 when the variable was null.
            ViewDataBindingAdapters.setAnimatedVisibility(this.rightArrowRoot, animVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Written when the item, titleText or a full refresh changed, because all three can
            // alter which text is chosen.
            TextViewBindingAdapter.setText(this.titleTextview, titleTextviewText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): animVisibility
        flag 2 (0x4L): titleText
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): enabled
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Implements the Pref row binding. Each setter stores its variable, sets its bit in mDirtyFlags
 * under synchronized(this) and requests a rebind; executeBindings then applies only the parts
 * whose bits are set. Bit 0x1 tracks viewData and drives the title text from prefName, bit 0x2
 * tracks the click listener on the arrow area, and bit 0x4 is a full refresh that drives both. The
 * constructor picks the three views out of the mapped array, sets their tags and calls
 * invalidateAll, so the first bind pass writes both the text and the listener.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city.PrefViewModel;

public class ListItemSettingsNotificationForecastPrefBindingImpl extends ListItemSettingsNotificationForecastPrefBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon view has no bound expression, so it is located through its R.id and stored at
        // index 2 of the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_imageView, 2);
    }
    /**
     * Starts with every bit set so everything is dirty until invalidateAll narrows the flags to
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public ListItemSettingsNotificationForecastPrefBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 3 views: index 0 is the arrow-area layout, 1 the title, 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemSettingsNotificationForecastPrefBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (MaterialTextView) bindings[1]
            );
        this.rightArrowRoot.setTag(null);
        // Unlike the arrow-area layout, whose tag is cleared, the title view keeps the tag "title"
        // after mapping.
        this.titleTextView.setTag("title");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and the 0x6 checks, so one refresh rewrites the title
                // and the listener; pending single bits are dropped by the plain assignment.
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
        // Both ids are handled; any other id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.viewData == variableId) {
            setViewData((PrefViewModel.ViewData.Item) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable PrefViewModel.ViewData.Item ViewData) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewData);
        // The views change later in executeBindings, not here.
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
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
            // Reading and clearing in one locked step means a setter called during the bind sets
            // fresh bits, which cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrefViewModel.ViewData.Item viewData = mViewData;
        String viewDataPrefName = null;
        View.OnClickListener clickListener = mClickListener;

        // 0x5 is the viewData bit 0x1 plus the refresh bit 0x4; a call to setClickListener alone
        // gives 0x2, and 0x2 & 0x5 = 0, so prefName is not read.
        if (((dirtyFlags & 0x5L) != 0)) {
                // A null item leaves viewDataPrefName null, so the title is set to null text.
                if (viewData != null) {
                    // read viewData.prefName
                    viewDataPrefName = viewData.getPrefName();
                }
        }
        // 0x6 is the listener bit 0x2 plus the refresh bit 0x4; a new viewData alone (0x1) leaves
        // the listener untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rightArrowRoot.setOnClickListener(clickListener);
        }
        // The same 0x5 test as above, so the text is written only when prefName was just read or
        // reset to null.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, viewDataPrefName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}

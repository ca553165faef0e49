/*
 * Binds one list row (a left icon, a title and a right check mark) to a view-data object and a
 * click listener. The two setters store a value, set a dirty bit and schedule a rebind.
 * executeBindings later takes and clears the bits under the lock and writes the icon, title text
 * and check-mark visibility into the views. Clicks on the row layout go through a callback object,
 * which calls back into this class; that method reads the current view data and listener when the
 * row is clicked.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListviewItemIconTextCheckBindingImpl extends ListviewItemIconTextCheckBinding implements jwa.or.jp.valnoria.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-only views to look up.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ListviewItemIconTextCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views: index 0 is the root layout, 1 the left image, 2 the title
        // text and 3 the right image, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListviewItemIconTextCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once the view has been mapped; the root tag is set
        // afterwards.
        this.leftImageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightImageView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new jwa.or.jp.valnoria.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first executeBindings fills every view and attaches the
        // row click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bits are 0x1 for view data, 0x2 for listener and 0x4 for a full invalidation. Replacing
        // them with 0x4 alone is enough, because every branch in executeBindings that 0x1 or 0x2
        // would reach also runs for 0x4.
        synchronized(this) {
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
        // Ids 59 and 37 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (59 == variableId) {
            setViewData((jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextCheckViewData) variable);
        }
        else if (37 == variableId) {
            setListener((jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextCheckOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextCheckViewData ViewData) {
        // The views are not touched here; requestRebind schedules executeBindings, which reads
        // mViewData at that time.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextCheckOnClickListener Listener) {
        // Bit 0x2 alone updates no view in executeBindings, because the click callback reads
        // mListener when the row is clicked.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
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
            // Takes and clears the flags in one locked step, so a setter called during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextCheckViewData viewData = mViewData;
        jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextCheckOnClickListener listener = mListener;
        boolean viewDataNotNull = false;
        int leftIconRes = 0;

        // Bit 0x1 or 0x4 means text, icon and check mark must be recomputed. The derived bits
        // 0x10, 0x40 and 0x100 gate the reads of text, icon and checked state, and they are set
        // only when viewData is non-null.
        if ((dirtyFlags & 0x5L) != 0) {
            viewDataNotNull = viewData != null;
            if (viewDataNotNull) {
                dirtyFlags |= 0x10L | 0x40L | 0x100L;
            }
            else {
                dirtyFlags |= 0x8L | 0x20L | 0x80L;
            }
        }
        int viewDataIconRes = ((dirtyFlags & 0x40L) != 0 && viewData != null) ? viewData.getIconRes() : 0;
        int rightImageVisibility;
        // Example: if viewData is non-null and checked, bit 0x100 is set and the result is
        // VISIBLE. If viewData is null, the bit is absent, the value starts at 0 and the block
        // below turns it into INVISIBLE.
        if ((dirtyFlags & 0x100L) != 0) {
            boolean viewDataChecked = viewData != null ? viewData.isChecked() : false;
            dirtyFlags |= viewDataChecked ? 0x400L : 0x200L;
            // read viewData.checked ? View.VISIBLE : View.INVISIBLE
            rightImageVisibility = viewDataChecked ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        else {
            rightImageVisibility = 0;
        }
        java.lang.String titleText = null;
        java.lang.String viewDataText = ((dirtyFlags & 0x10L) != 0 && viewData != null) ? viewData.getText() : null;
        if ((dirtyFlags & 0x5L) != 0) {
            // without view data, show a placeholder title and hide the check mark
            titleText = viewDataNotNull ? viewDataText : "---";
            // With null viewData leftIconRes stays 0, and that 0 is what setImageResource
            // receives.
            if (viewDataNotNull) {
                leftIconRes = viewDataIconRes;
            }
            if (!viewDataNotNull) {
                rightImageVisibility = android.view.View.INVISIBLE;
            }
        }
        else {
            // When only the listener changed, the view updates below are skipped, so this value is
            // never applied.
            rightImageVisibility = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageResource(this.leftImageView, leftIconRes);
            this.rightImageView.setVisibility(rightImageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleText);
        }
        // The row click listener is attached only on a full invalidation; later setListener calls
        // do not need it attached again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Both fields are read at click time. A null listener makes the click do nothing, and a
        // null viewData is passed on as null.
        jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextCheckViewData viewData = mViewData;
        jwa.or.jp.valnoria.model.data.viewdata.ListViewItemIconTextCheckOnClickListener listener = mListener;
        final boolean listenerJavaLangObjectNull = listener != null;
        if (listenerJavaLangObjectNull) {
            listener.onItemClick(callbackArg_0, viewData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

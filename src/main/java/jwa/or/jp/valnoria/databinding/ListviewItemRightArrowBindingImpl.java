/*
 * Binds a list row (a root layout, a title text view and an icon image view) to a view-data
 * object, an animation visibility, an enabled flag and a click listener. Each setter stores its
 * value, sets its bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. A click on
 * the root goes through mCallback13 to _internalCallbackOnClick, which hands the current view data
 * to the listener.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jwa.or.jp.valnoria.R;

public class ListviewItemRightArrowBindingImpl extends ListviewItemRightArrowBinding implements jwa.or.jp.valnoria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon is mapped by its id into binding slot 2, while the tagged views fill slots 0
        // and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_imageview, 2);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ListviewItemRightArrowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root, slot 1 the title and slot 2
        // the icon taken from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListviewItemRightArrowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The root's binding tag is cleared after mapping, but the title text view gets the tag
        // "title", which stays on it after binding.
        this.rightArrowRoot.setTag(null);
        this.titleTextview.setTag("title");
        setRootTag(root);
        // listeners
        mCallback13 = new jwa.or.jp.valnoria.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback13 is created because the full rebind it schedules is what attaches
        // that listener to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit; every update mask in executeBindings (0x21, 0x22,
                // 0x30) contains it, so all views refresh and the click listener is attached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidateAll has left bits that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a generated variable id to its typed setter and returns false for any id this
        // layout does not declare, so callers can tell the value was ignored; a value of the wrong
        // type fails at the cast.
        boolean variableSet = true;
        if (59 == variableId) {
            setViewData((jwa.or.jp.valnoria.model.data.viewdata.ListViewItemRightArrowViewData) variable);
        }
        else if (4 == variableId) {
            setAnimVisibility((java.lang.Integer) variable);
        }
        else if (56 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (37 == variableId) {
            setListener((jwa.or.jp.valnoria.model.data.viewdata.ListViewItemRightArrowOnClickListener) variable);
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
    public void setViewData(@Nullable jwa.or.jp.valnoria.model.data.viewdata.ListViewItemRightArrowViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x1 selects only the title update in executeBindings; notifyPropertyChanged(59)
            // then tells observers of this binding that viewData changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setAnimVisibility(@Nullable java.lang.Integer AnimVisibility) {
        this.mAnimVisibility = AnimVisibility;
        synchronized(this) {
            // Bit 0x2 selects only the animated-visibility update of the root.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mTitleText because the shown title comes from viewData.
        this.mTitleText = TitleText;
    }
    @Override
    public void setListener(@Nullable jwa.or.jp.valnoria.model.data.viewdata.ListViewItemRightArrowOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 is in no update mask, so a new listener changes no view; the click handler
            // reads mListener when the click happens, so the new value is still used.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Bit 0x10 selects only the enabled-state update of the root.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass marks a new pending rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works from one consistent set of
        // inputs.
        jwa.or.jp.valnoria.model.data.viewdata.ListViewItemRightArrowViewData viewData = mViewData;
        java.lang.String titleText = null;
        java.lang.Integer animVisibility = mAnimVisibility;
        jwa.or.jp.valnoria.model.data.viewdata.ListViewItemRightArrowOnClickListener listener = mListener;
        boolean viewDataNonNull = false;
        java.lang.Boolean enabled = mEnabled;
        boolean enabled1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxAnimVisibility = 0;
        boolean animVisibilityNull = false;
        java.lang.String viewDataTitleText = null;
        boolean enabledNull1 = false;
        boolean enabledNull = false;

        if ((dirtyFlags & 0x22L) != 0) {
                // read animVisibility == null
                animVisibilityNull = (animVisibility) == (null);
            if((dirtyFlags & 0x22L) != 0) {
                if(animVisibilityNull) {
                        // The branch bit 0x200 is read below to replace a null animVisibility with
                        // 0.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // read enabled == null
                enabledNull = (enabled) == (null);
            if((dirtyFlags & 0x30L) != 0) {
                if(enabledNull) {
                        // The null result is kept in enabledNull so the default for enabled can be
                        // applied below.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // read viewData != null
            viewDataNonNull = (viewData) != (null);
            if((dirtyFlags & 0x21L) != 0) {
                if(viewDataNonNull) {
                        // 0x800 gates the getTitleText call, so it is made only when viewData is
                        // non-null.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

            // safeUnbox turns a null Boolean into false, but that value is only used when enabled
            // is non-null, because null is mapped to true below.
            enabled1 = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        if ((dirtyFlags & 0x800L) != 0) {
                // read viewData.getTitleText()
                viewDataTitleText = viewData.getTitleText();
        }
        // With no viewData the title reads "---"; otherwise it is viewData.getTitleText().
        if((dirtyFlags & 0x21L) != 0) {
                // read viewData != null ? viewData.getTitleText() : "---"
                titleText = ((viewDataNonNull) ? (viewDataTitleText) : ("---"));
        }
        // A missing enabled value means enabled: null gives true, and false or true pass through
        // unchanged.
        if((dirtyFlags & 0x30L) != 0) {
                // read enabled == null ? true : enabled
                enabledNull1 = ((enabledNull) ? (true) : (enabled1));
        }
        // A null animVisibility becomes 0, so the unboxing below always has a value.
        if ((dirtyFlags & 0x200L) != 0) {

                // read animVisibility ?: 0
                animVisibility = ((animVisibilityNull) ? (0) : (animVisibility));
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // read (animVisibility ?: 0)
                androidxDatabindingViewDataBindingSafeUnboxAnimVisibility = androidx.databinding.ViewDataBinding.safeUnbox(animVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.rightArrowRoot.setEnabled(enabledNull1);
        }
        // The click listener is attached only on a full rebind, which the constructor triggers;
        // later setters never reattach it.
        if ((dirtyFlags & 0x20L) != 0) {

            this.rightArrowRoot.setOnClickListener(mCallback13);
        }
        // Passes the unboxed int (0 when animVisibility was null) to the project's
        // setAnimatedVisibility adapter for the root.
        if ((dirtyFlags & 0x22L) != 0) {

            jwa.or.jp.valnoria.util.databinding.ViewDataBindingAdapters.setAnimatedVisibility(this.rightArrowRoot, androidxDatabindingViewDataBindingSafeUnboxAnimVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextview, titleText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewData
        jwa.or.jp.valnoria.model.data.viewdata.ListViewItemRightArrowViewData viewData = mViewData;
        // listener
        jwa.or.jp.valnoria.model.data.viewdata.ListViewItemRightArrowOnClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Reads mViewData and mListener at click time, so the latest values are used; with no
        // listener the click is dropped, and the viewData passed may be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onItemClick(callbackArg_0, viewData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): animVisibility
        flag 2 (0x4L): titleText
        flag 3 (0x8L): listener
        flag 4 (0x10L): enabled
        flag 5 (0x20L): null
        flag 6 (0x40L): enabled != null
        flag 7 (0x80L): enabled == null
        flag 8 (0x100L): animVisibility != null
        flag 9 (0x200L): animVisibility == null
        flag 10 (0x400L): viewData == null
        flag 11 (0x800L): viewData != null
    flag mapping end*/
}

/*
 * Keeps the list_item_right_arrow views in step with five variables, using a bit mask of pending
 * changes. Most setters store their value, set their bit, notify observers by variable id and ask
 * for a rebind. executeBindings then takes and clears the mask under the lock and touches only the
 * views whose bits are set. The constructor resolves the views, installs one click callback and
 * marks everything dirty, so the first bind writes every view. Clicks reach
 * _internalCallbackOnClick, which reads the current listener and view data at click time.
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
import jwa.or.jp.valnoria.generated.callback.OnClickListener;
import jwa.or.jp.valnoria.model.data.viewdata.ListItemRightArrowOnClickListener;
import jwa.or.jp.valnoria.model.data.viewdata.ListItemRightArrowViewData;
import jwa.or.jp.valnoria.util.databinding.ViewDataBindingAdapters;

public class ListItemRightArrowBindingImpl extends ListItemRightArrowBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only icon_imageview is found by id, at slot 2. Slots 0 and 1 come from tagged views,
        // which is why mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_imageview, 2);
    }
    /**
     * Built once, with this binding as listener and source id 1, and reused across every rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback16;

    public ListItemRightArrowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemRightArrowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tags used for view lookup; titleTextview instead gets the tag "title".
        this.rightArrowRoot.setTag(null);
        this.titleTextview.setTag("title");
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        // Leaves only bit 5 set. Every test in executeBindings includes bit 5, so the first pass
        // sets enabled state, click listener, visibility and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 5 alone already selects every view.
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
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (59 == variableId) {
            setViewData((ListItemRightArrowViewData) variable);
        }
        else if (4 == variableId) {
            setAnimVisibility((Integer) variable);
        }
        else if (56 == variableId) {
            setTitleText((String) variable);
        }
        else if (8 == variableId) {
            setClickListener((ListItemRightArrowOnClickListener) variable);
        }
        else if (16 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable ListItemRightArrowViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setAnimVisibility(@Nullable Integer AnimVisibility) {
        this.mAnimVisibility = AnimVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
    }
    public void setClickListener(@Nullable ListItemRightArrowOnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No mask in executeBindings includes bit 3, so this rebind leaves the views as they
            // are. The new listener takes effect when _internalCallbackOnClick reads
            // mClickListener on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setEnabled(@Nullable Boolean Enabled) {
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
        // Copies and clears the mask under the lock, so a setter running meanwhile sets bits for
        // the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListItemRightArrowViewData viewData = mViewData;
        boolean viewDataJavaLangObjectNull = false;
        Integer animVisibility = mAnimVisibility;
        int animVisibilityOrZero = 0;
        Boolean enabled = mEnabled;
        boolean enabledOrTrue = false;
        String viewDataTitleText = null;
        String viewDataTitleTextOrPlaceholder = null;

        // 0x21 is bit 0 plus bit 5, so the title is recomputed when viewData changes and on the
        // first bind.
        long viewDataDirty = dirtyFlags & 0x21L;
        if (viewDataDirty != 0) {
            // read viewData != null
            viewDataJavaLangObjectNull = (viewData) != (null);


            if((dirtyFlags & 0x21L) != 0) {
                if(viewDataJavaLangObjectNull) {
                        // Bit 11 marks a non-null viewData. Of the bits set in this method, it is
                        // the only one a later step tests, in the title read below.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // 0x22 is bit 1 plus bit 5, and a null animVisibility is passed on as 0. For example,
        // calling only setAnimVisibility(null) leaves the mask at 0x2; 0x2 & 0x22 is nonzero, so
        // setAnimatedVisibility runs with 0 and no other view is touched.
        long animVisibilityDirty = dirtyFlags & 0x22L;
        if (animVisibilityDirty != 0) {
            // read animVisibility == null
            boolean animVisibilityJavaLangObjectNull = (animVisibility) == (null);


            if((dirtyFlags & 0x22L) != 0) {
                if(animVisibilityJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read (animVisibilityJavaLangObjectNull) ? (0) : (animVisibility)
            animVisibilityOrZero = ((animVisibilityJavaLangObjectNull) ? (0) : (animVisibility));
        }
        // 0x30 is bit 4 plus bit 5. A null enabled counts as true, so the row stays enabled until
        // false is set.
        long enabledDirty = dirtyFlags & 0x30L;
        if (enabledDirty != 0) {
            // read enabled == null
            boolean enabledJavaLangObjectNull = (enabled) == (null);


            if((dirtyFlags & 0x30L) != 0) {
                if(enabledJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read (enabledJavaLangObjectNull) ? (true) : (enabled)
            enabledOrTrue = ((enabledJavaLangObjectNull) ? (true) : (enabled));
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // read viewData.titleText
            if (viewData != null) {
                viewDataTitleText = viewData.getTitleText();
            }
        }
        // A null viewData shows "---"; a present viewData shows its titleText, even when that is
        // null.
        if (viewDataDirty != 0) {
            // read (viewDataJavaLangObjectNull) ? (viewDataTitleText) : ("---")
            viewDataTitleTextOrPlaceholder = ((viewDataJavaLangObjectNull) ? (viewDataTitleText) : ("---"));
        }
        if (enabledDirty != 0) {
            this.rightArrowRoot.setEnabled(enabledOrTrue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Set only on the initial bind, because the callback reads the listener and view data
            // itself at click time.
            this.rightArrowRoot.setOnClickListener(mCallback16);
        }
        if (animVisibilityDirty != 0) {
            ViewDataBindingAdapters.setAnimatedVisibility(this.rightArrowRoot, animVisibilityOrZero);
        }
        if (viewDataDirty != 0) {
            TextViewBindingAdapter.setText(this.titleTextview, viewDataTitleTextOrPlaceholder);
        }
    }

    /**
     * sourceId is not checked, as mCallback16 is the only callback this binding installs. Copying
     * the fields into locals gives each click one consistent listener and viewData pair. The
     * listener gets the clicked view and the current viewData, which may be null; with no listener
     * the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ListItemRightArrowViewData viewData = mViewData;
        boolean clickListenerJavaLangObjectNull = false;
        ListItemRightArrowOnClickListener clickListener = mClickListener;



        // Despite its name, this flag is true when a listener is set.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.onItemClick(callbackArg_0, viewData);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the super constructor is given 0 local fields, so nothing here is observed
        // for field changes.
        return false;
    }

    // bit 0: viewData, 1: animVisibility, 3: clickListener, 4: enabled, 5: initial bind; higher bits record null checks
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the terms-of-use layout and keeps the toolbar's visibility in step with the view model's
 * isSugotoku() value. The constructor maps seven slots, the FrameLayout root at 0, the toolbar at
 * 1 and the id-mapped views at 2 to 6, then schedules a first pass. setViewModel stores the model,
 * sets dirty bit 0x1, notifies listeners and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock, and when either bit is set it reads
 * isSugotoku() and shows or hides the toolbar. Nothing inside the model is observed, so a changed
 * isSugotoku() shows only after setViewModel or invalidateAll runs again.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.termofuse.TermOfUseViewModel;

public class FragmentTermOfUseBindingImpl extends FragmentTermOfUseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are found by id; the toolbar at slot 1 is not listed here, as it is found
        // by the tag it carries, which the constructor later clears.
        sViewsWithIds.put(R.id.term_of_use, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.buttonsBackgroundView, 4);
        sViewsWithIds.put(R.id.agreeButton, 5);
        sViewsWithIds.put(R.id.not_agree_Button, 6);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentTermOfUseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root, 1 for the toolbar, 2 to 6 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTermOfUseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's alphabetical parameter order, so slots are
        // passed as 5, 4, 6, 2, 1, 3.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (LinearLayout) bindings[4]
            , (MaterialButton) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (MaterialToolbar) bindings[1]
            , (WebView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toolbar, like the root, carried a tag used only while mapping; both are cleared
        // here.
        this.toolBar.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 set, so the first pass sets the toolbar's visibility even with no
        // view model; with none set, the toolbar ends up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x2 alone, which is enough for executeBindings to
                // refresh the toolbar.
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
        if (BR.viewModel == variableId) {
            setViewModel((TermOfUseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TermOfUseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new model reference; OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for the viewModel property hear of the change before the views are
        // updated.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next frame give a single pass.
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
            // Copy and clear happen under one lock, so a setter call during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TermOfUseViewModel viewModel = mViewModel;
        int viewModelIsSugotokVisibleGone = 0;
        boolean viewModelIsSugoToku = false;

        // 0x3 covers bit 0x1 (new model) and bit 0x2 (invalidation); either one means the toolbar
        // must be refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves viewModelIsSugoToku false, so the toolbar becomes GONE.
                if (viewModel != null) {
                    // read viewModel.isSugoToku
                    viewModelIsSugoToku = viewModel.isSugotoku();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsSugoToku) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.isSugoToku ? View.VISIBLE : View.GONE
                viewModelIsSugotokVisibleGone = ((viewModelIsSugoToku) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: isSugotoku() true gives View.VISIBLE (0) and shows the toolbar; false gives
        // View.GONE (8), which hides it and frees its layout space.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolBar.setVisibility(viewModelIsSugotokVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isSugoToku ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.isSugoToku ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Concrete binding for the current-location tutorial layout. The constructor resolves the root and
 * seven views into an eight-slot array, hands the views to the superclass fields and marks the
 * binding dirty so that a binding pass is requested. No view reads the view model here, so
 * setViewModel only stores it and executeBindings only clears the dirty flags. hasPendingBindings
 * reports true from construction until that pass has run.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;

public class FragmentTutorialAboutCurrentLocationBindingImpl extends FragmentTutorialAboutCurrentLocationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so ids
        // start at 1 and mapBindings is told there are 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_top, 1);
        sViewsWithIds.put(R.id.background_bottom, 2);
        sViewsWithIds.put(R.id.image1_imageView, 3);
        sViewsWithIds.put(R.id.image2_imageView, 4);
        sViewsWithIds.put(R.id.location_permission_request_button, 5);
        sViewsWithIds.put(R.id.cautions_textView, 6);
        sViewsWithIds.put(R.id.supplementary_information_1_textView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTutorialAboutCurrentLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTutorialAboutCurrentLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 2 becomes
        // backgroundBottom and slot 1 becomes backgroundTop. A new view therefore needs both a
        // slot above and a matching constructor parameter.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so that ViewDataBinding can find the binding again
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets. Any nonzero value keeps
                // hasPendingBindings true until executeBindings resets it.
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

    /**
     * Returns true only for BR.viewModel, and any other id reports false. A non-null value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((jwa.or.jp.valnoria.others.contents.tutorial.AboutCurrentLocationTutorialPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the model. It sets no dirty bit and requests no rebind, so replacing it later
     * changes nothing on screen.
     */
    public void setViewModel(@Nullable jwa.or.jp.valnoria.others.contents.tutorial.AboutCurrentLocationTutorialPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * The constructor registered zero local fields, so there is no observed field to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no view updates to make, so a pass only resets the flags to 0. They start with
     * every bit set, and invalidateAll replaces that value with 0x2 before any pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

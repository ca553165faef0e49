/*
 * Binds the billing screen's layout to a BillingViewModel. Two plan buttons take their text and
 * enabled state from four LiveData values, and the yearly button's visibility comes from the
 * is_debug boolean resource. Setting the view model, a change in an observed LiveData and full
 * invalidation each set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the object lock, rereads only the sources whose bits are set,
 * re-registers the LiveData on slots 0 to 3, and pushes the values to the buttons.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jwa.or.jp.valnoria.R;

public class FragmentBillingBindingImpl extends FragmentBillingBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root scroll
     * view, and slots 1 and 2 are not listed here. The highest listed slot is 17, so the public
     * constructor asks for 18 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.plan_lite_title, 4);
        sViewsWithIds.put(R.id.plan_lite_description, 5);
        sViewsWithIds.put(R.id.plan_lite_description_notice, 6);
        sViewsWithIds.put(R.id.buttons, 7);
        sViewsWithIds.put(R.id.plan_lite_hide_ads_sample_button, 8);
        sViewsWithIds.put(R.id.hide_ads_image_image_view, 9);
        sViewsWithIds.put(R.id.notice_1_text_view, 10);
        sViewsWithIds.put(R.id.notice_2_text_view, 11);
        sViewsWithIds.put(R.id.notice_3_text_view, 12);
        sViewsWithIds.put(R.id.notice_4_text_view, 13);
        sViewsWithIds.put(R.id.notice_5_text_view, 14);
        sViewsWithIds.put(R.id.notice_6_text_view, 15);
        sViewsWithIds.put(R.id.term_of_use_button, 16);
        sViewsWithIds.put(R.id.privacy_button, 17);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Looks up every view once through mapBindings, then hands the resulting array to the private
     * constructor.
     */
    public FragmentBillingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentBillingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching LiveData slots 0 to 3 in
        // onFieldChange and updateLiveDataRegistration. The casts follow the superclass parameter
        // order, not slot order, so each index must stay paired with its parameter.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags on the root and both plan buttons after mapBindings has used them to
        // find these views.
        this.mboundView0.setTag(null);
        this.planLiteMonthlyButton.setTag(null);
        this.planLiteYearlyButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x20 and schedules the first
        // pass.
        invalidateAll();
    }

    /**
     * Sets only bit 0x20, but every inner mask in executeBindings includes 0x20. A full pass
     * therefore rereads all four LiveData values and the is_debug resource. For example, 0x20 &
     * 0x31 is nonzero, so the yearly text is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the all-ones starting value.
     */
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
     * Returns false for any id other than the view model's, so the caller can tell that the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60: id of the viewModel variable
        if (60 == variableId) {
            setViewModel((jwa.or.jp.valnoria.contents.settings.billing.BillingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in the four LiveData masks but not in 0x20. A new view model therefore refreshes
     * the texts and enabled states, but the yearly button keeps its last visibility.
     */
    @Override
    public void setViewModel(@Nullable jwa.or.jp.valnoria.contents.settings.billing.BillingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies property listeners under id 60 and then asks for a rebind. The bindings are
        // applied in a later executeBindings pass.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Routes a change from an observed LiveData by the slot it was registered under in
     * executeBindings. Returning true means the change was recorded, so the base class schedules a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLightYearlyButtonTextLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLightMonthlyButtonTextLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEnableLightMonthlyButtonLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsEnableLightYearButtonLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the LiveData's value changed. This sets bit 0x1, which among the inner
     * masks only 0x31 (the yearly text) tests. Any other field id is ignored.
     */
    private boolean onChangeViewModelLightYearlyButtonTextLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelLightYearlyButtonTextLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested by the inner mask 0x32, which drives the monthly button's text.
     */
    private boolean onChangeViewModelLightMonthlyButtonTextLive(androidx.lifecycle.LiveData<java.lang.String> ViewModelLightMonthlyButtonTextLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches the monthly button's enabled state through mask 0x34.
     */
    private boolean onChangeViewModelIsEnableLightMonthlyButtonLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEnableLightMonthlyButtonLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches the yearly button's enabled state through mask 0x38.
     */
    private boolean onChangeViewModelIsEnableLightYearButtonLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEnableLightYearButtonLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, and everything after works on the local
     * copy. A change that arrives during the pass sets fresh bits and requests another rebind, so
     * it is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLightYearlyButtonTextLiveGetValue = null;
        java.lang.String viewModelLightMonthlyButtonTextLiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEnableLightMonthlyButtonLive = null;
        java.lang.Boolean viewModelIsEnableLightMonthlyButtonLiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEnableLightYearButtonLive = null;
        boolean isDebug = false;
        java.lang.Boolean viewModelIsEnableLightYearButtonLiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLightYearlyButtonTextLive = null;
        jwa.or.jp.valnoria.contents.settings.billing.BillingViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLightMonthlyButtonTextLive = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnableLightYearButtonLiveGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnableLightMonthlyButtonLiveGetValue = false;

        // 0x3f covers bits 0 to 5. Each inner mask pairs one LiveData bit with the view-model bit
        // 0x10 and the full-refresh bit 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getLightYearlyButtonTextLive()
                        viewModelLightYearlyButtonTextLive = viewModel.getLightYearlyButtonTextLive();
                    }
                    // Called even when the LiveData is null, so a view model that supplies none
                    // drops the old observer on slot 0.
                    updateLiveDataRegistration(0, viewModelLightYearlyButtonTextLive);


                    // If the LiveData or its value is null, the text stays null, and setText below
                    // receives null.
                    if (viewModelLightYearlyButtonTextLive != null) {
                        // read viewModel.getLightYearlyButtonTextLive().getValue()
                        viewModelLightYearlyButtonTextLiveGetValue = viewModelLightYearlyButtonTextLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getLightMonthlyButtonTextLive()
                        viewModelLightMonthlyButtonTextLive = viewModel.getLightMonthlyButtonTextLive();
                    }
                    // Slot 1 tracks the monthly text LiveData, and it is re-registered on every
                    // pass that tests mask 0x32.
                    updateLiveDataRegistration(1, viewModelLightMonthlyButtonTextLive);


                    if (viewModelLightMonthlyButtonTextLive != null) {
                        // read viewModel.getLightMonthlyButtonTextLive().getValue()
                        viewModelLightMonthlyButtonTextLiveGetValue = viewModelLightMonthlyButtonTextLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEnableLightMonthlyButtonLive()
                        viewModelIsEnableLightMonthlyButtonLive = viewModel.isEnableLightMonthlyButtonLive();
                    }
                    updateLiveDataRegistration(2, viewModelIsEnableLightMonthlyButtonLive);


                    // safeUnbox below turns a null Boolean into false, so a missing LiveData or
                    // value leaves the monthly button disabled.
                    if (viewModelIsEnableLightMonthlyButtonLive != null) {
                        // read viewModel.isEnableLightMonthlyButtonLive().getValue()
                        viewModelIsEnableLightMonthlyButtonLiveGetValue = viewModelIsEnableLightMonthlyButtonLive.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEnableLightMonthlyButtonLive().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnableLightMonthlyButtonLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnableLightMonthlyButtonLiveGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEnableLightYearButtonLive()
                        viewModelIsEnableLightYearButtonLive = viewModel.isEnableLightYearButtonLive();
                    }
                    updateLiveDataRegistration(3, viewModelIsEnableLightYearButtonLive);


                    // As with the monthly button, a null Boolean becomes false after safeUnbox,
                    // which disables the yearly button.
                    if (viewModelIsEnableLightYearButtonLive != null) {
                        // read viewModel.isEnableLightYearButtonLive().getValue()
                        viewModelIsEnableLightYearButtonLiveGetValue = viewModelIsEnableLightYearButtonLive.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEnableLightYearButtonLive().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnableLightYearButtonLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnableLightYearButtonLiveGetValue);
            }
        }
        // is_debug is read only on a full invalidation, not when the view model or a LiveData
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {

            // read planLiteYearlyButton.getResources().getBoolean(R.bool.is_debug)
            isDebug = planLiteYearlyButton.getResources().getBoolean(R.bool.is_debug);
            if((dirtyFlags & 0x20L) != 0) {
                if(isDebug) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Each view update is guarded by the same mask that computed its value. A branch that did
        // not run therefore never writes its default null or false over a view.
        if ((dirtyFlags & 0x34L) != 0) {

            this.planLiteMonthlyButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnableLightMonthlyButtonLiveGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planLiteMonthlyButton, viewModelLightMonthlyButtonTextLiveGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.planLiteYearlyButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEnableLightYearButtonLiveGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planLiteYearlyButton, viewModelLightYearlyButtonTextLiveGetValue);
        }
        // The yearly button is shown only when is_debug is true, and is set to GONE otherwise.
        if ((dirtyFlags & 0x20L) != 0) {

            this.planLiteYearlyButton.setVisibility(((isDebug) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lightYearlyButtonTextLive
        flag 1 (0x2L): viewModel.lightMonthlyButtonTextLive
        flag 2 (0x4L): viewModel.isEnableLightMonthlyButtonLive
        flag 3 (0x8L): viewModel.isEnableLightYearButtonLive
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): isDebug ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isDebug ? View.VISIBLE : View.GONE
    flag mapping end*/
}

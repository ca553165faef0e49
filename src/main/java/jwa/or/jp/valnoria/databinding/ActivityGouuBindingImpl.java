/*
 * Binds a radar screen layout to a GouuRadarViewModel. Nine LiveData values from the view model
 * drive the label texts and visibility, the play/pause icon, the alpha button's text color, the ad
 * view's visibility and the seek bar's max and progress. The seek bar writes its progress back
 * through an inverse listener. Pending changes are kept as bits in mDirtyFlags: one bit per
 * observed LiveData, one for the view model reference and one for a full invalidation.
 * executeBindings snapshots those bits, re-reads only the affected values and pushes them to the
 * views, then runs the included explanatory-note binding in the same pass.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jwa.or.jp.valnoria.R;

/**
 * Concrete binding whose view fields are declared in ActivityGouuBinding; the private constructor
 * fills them from the mapped bindings array.
 */
public class ActivityGouuBindingImpl extends ActivityGouuBinding  {

    /**
     * The one included layout is nested inside view slot 3, and its own binding object lands in
     * slot 9 of the 18 slots that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression are mapped to slots 10 to 17. mapBindings
     * can then locate them and hand them to the base constructor; nothing here ever updates them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(3, 
            new String[] {"custom_gouu_explanatory_note"},
            new int[] {9},
            new int[] { R.layout.custom_gouu_explanatory_note});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.google_map_fragment, 10);
        sViewsWithIds.put(R.id.scale_bar, 11);
        sViewsWithIds.put(R.id.materialCardView, 12);
        sViewsWithIds.put(R.id.layersSpinner, 13);
        sViewsWithIds.put(R.id.control_frame, 14);
        sViewsWithIds.put(R.id.circle_button, 15);
        sViewsWithIds.put(R.id.explanatory_note_button, 16);
        sViewsWithIds.put(R.id.play_ctrl_cardView, 17);
    }
    /**
     * Root ConstraintLayout from slot 0, held only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the included note layout, taken from slot 9 and registered with
     * setContainedBinding as a child of this binding.
     */
    @NonNull
    private final jwa.or.jp.valnoria.databinding.CustomGouuExplanatoryNoteBinding mboundView3;
    // Writes the seek bar position back into the view model
    private androidx.databinding.InverseBindingListener timeSeekBarandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called whenever the seek bar's progress changes. The listener is attached only in a pass
        // where bit 0x400 is set, and the seek bar's other callbacks are left null.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSeekBarProgressLive().getValue()
            int viewModelSeekBarProgressLiveGetValue = timeSeekBar.getProgress();
            // The view model is read at change time, so a model set after the listener was
            // installed still receives the value. If the model or its progress LiveData is null,
            // the position is simply not stored.
            jwa.or.jp.valnoria.contents.gouu.GouuRadarViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSeekBarProgressLive()
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSeekBarProgressLive = null;
            // viewModel.getSeekBarProgressLive() != null
            boolean viewModelSeekBarProgressLiveJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSeekBarProgressLive = viewModel.getSeekBarProgressLive();

                viewModelSeekBarProgressLiveJavaLangObjectNull = (viewModelSeekBarProgressLive) != (null);
                if (viewModelSeekBarProgressLiveJavaLangObjectNull) {
                    // LiveData.setValue must run on the main thread, as this UI callback does. The
                    // change then marks bit 0x1 through onChangeViewModelSeekBarProgressLive, so
                    // the next pass writes the same value back to the bar.
                    viewModelSeekBarProgressLive.setValue(((int) (viewModelSeekBarProgressLiveGetValue)));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x100 follow LiveData slots 0 to 8 in onFieldChange order, 0x200 marks a new
     * view model and 0x400 a full invalidation. Starting with every bit set keeps
     * hasPendingBindings true until the constructor's invalidateAll narrows the value to 0x400.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root into an 18-slot array, using sIncludes and
     * sViewsWithIds to place each view and the included binding.
     */
    public ActivityGouuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityGouuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable slots, matching slots 0 to 8 used by
        // updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 9
            , (com.google.android.gms.ads.admanager.AdManagerAdView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (jwa.or.jp.valnoria.customview.GoogleMapScaleBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
            );
        // Tags on bound views are cleared once mapBindings has used them to locate each view.
        this.adView.setTag(null);
        this.alphaCtrlButton.setTag(null);
        this.dateTimeLabelTextView.setTag(null);
        this.innerCircleLabelTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (jwa.or.jp.valnoria.databinding.CustomGouuExplanatoryNoteBinding) bindings[9];
        setContainedBinding(this.mboundView3);
        this.notesCardView.setTag(null);
        this.outerCircleLabelTextView.setTag(null);
        this.playCtrlImageView.setTag(null);
        this.timeSeekBar.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be retrieved
        // from that view.
        setRootTag(root);
        // Schedules the first full pass, which fills every bound view from the view model.
        invalidateAll();
    }

    /**
     * Sets only bit 0x400, yet every update block in executeBindings tests a mask that contains
     * 0x400, so all values are re-read. The included binding is invalidated first, and one rebind
     * request then covers both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding's bits or the included binding's are non-zero. The lock keeps
     * the read consistent with setters running on other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 60 is accepted, and it is routed to setViewModel. Any other id returns
     * false, telling the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((jwa.or.jp.valnoria.contents.gouu.GouuRadarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x200 so every view-model block re-reads its LiveData, announces
     * id 60 to property listeners and requests a rebind. A null model is allowed: the next pass
     * releases all nine LiveData registrations and shows the defaults.
     */
    @Override
    public void setViewModel(@Nullable jwa.or.jp.valnoria.contents.gouu.GouuRadarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Forwarded to the included binding so both bindings observe their LiveData against the same
     * lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number a LiveData was registered under in executeBindings. Each
     * case marks that slot's bit and returns true, which makes the base class request a rebind;
     * unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSeekBarProgressLive((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPlayingLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCircleVisibleLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelInnerCircleRadiusLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelOuterCircleRadiusLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsNoAlphaLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsHideAdsLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelDateTimeLabelLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSeekBarMaxLive((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value changed, which is the only notification a LiveData sends;
     * any other id leaves the flags unchanged. The eight handlers below follow the same pattern
     * with bits 0x2 to 0x100.
     */
    private boolean onChangeViewModelSeekBarProgressLive(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSeekBarProgressLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlayingLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPlayingLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCircleVisibleLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCircleVisibleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInnerCircleRadiusLive(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInnerCircleRadiusLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOuterCircleRadiusLive(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOuterCircleRadiusLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoAlphaLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNoAlphaLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Takes a read-only LiveData, matching the type that isHideAdsLive returns in executeBindings.
     */
    private boolean onChangeViewModelIsHideAdsLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsHideAdsLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTimeLabelLive(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDateTimeLabelLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekBarMaxLive(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSeekBarMaxLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock before any view work. A change that arrives
     * while views are being updated therefore sets fresh bits and triggers another pass instead of
     * being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOuterCircleRadiusLiveGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOuterCircleRadiusLive = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSeekBarProgressLive = null;
        java.lang.Integer viewModelSeekBarProgressLiveGetValue = null;
        boolean viewModelIsPlayingLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsPlayingLiveGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPlayingLive = null;
        java.lang.Boolean viewModelIsNoAlphaLiveGetValue = null;
        java.lang.String viewModelDateTimeLabelLiveGetValue = null;
        int viewModelSeekBarProgressLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelSeekBarProgressLiveGetValue = 0;
        boolean viewModelIsCircleVisibleLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsCircleVisibleLiveGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCircleVisibleLive = null;
        java.lang.String viewModelInnerCircleRadiusLiveGetValue = null;
        // The view model is read once into a local, so every block in this pass sees the same
        // instance even if setViewModel runs meanwhile.
        jwa.or.jp.valnoria.contents.gouu.GouuRadarViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelIsPlayingLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsPlayingLiveGetValueViewPlayCtrlImageViewAndroidContent = null;
        java.lang.Boolean viewModelIsPlayingLiveGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNoAlphaLive = null;
        int viewModelIsCircleVisibleLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsCircleVisibleLiveGetValueViewCircleLabelTextViewAndroidxDatabindingViewDataBindingGetBuiltInVisibleViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsCircleVisibleLiveGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInnerCircleRadiusLive = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSeekBarMaxLive = null;
        java.lang.Integer viewModelSeekBarMaxLiveGetValue = null;
        boolean viewModelIsNoAlphaLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsNoAlphaLiveGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsHideAdsLive = null;
        int viewModelSeekBarMaxLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelSeekBarMaxLiveGetValue = 0;
        int viewModelIsNoAlphaLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsNoAlphaLiveGetValueViewAlphaCtrlButtonAndroidColorViewCOLOR_PRIMARYViewACCENT = 0;
        java.lang.Boolean viewModelIsHideAdsLiveGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDateTimeLabelLive = null;
        int viewModelIsHideAdsLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsHideAdsLiveGetValueViewAdViewAndroidxDatabindingViewDataBindingGetBuiltInVisibleViewGONEViewVISIBLE = 0;

        // 0x7ff covers bits 0x1 to 0x400. Each inner block tests its own LiveData bit plus 0x200
        // and 0x400 (for example 0x601 for progress), so a new view model or a full invalidation
        // refreshes every value.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                // With a null view model the LiveData stays null and its value stays null, and
                // safeUnbox turns that into 0, so the bar shows progress 0.
                if (viewModel != null) {
                    // read viewModel.getSeekBarProgressLive()
                    viewModelSeekBarProgressLive = viewModel.getSeekBarProgressLive();
                }
                // Points slot 0 at whatever LiveData the current view model returns. It observes
                // the new one and releases the old one, or releases the slot when the LiveData is
                // null; this is how a replaced view model gets observed.
                updateLiveDataRegistration(0, viewModelSeekBarProgressLive);

                if (viewModelSeekBarProgressLive != null) {
                    // read viewModel.getSeekBarProgressLive().getValue()
                    viewModelSeekBarProgressLiveGetValue = viewModelSeekBarProgressLive.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSeekBarProgressLive().getValue())
                viewModelSeekBarProgressLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelSeekBarProgressLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSeekBarProgressLiveGetValue);
            }
            // A null or false playing value unboxes to false and selects the play-arrow icon,
            // while true selects the pause icon. Both drawables are loaded with the image view's
            // context.
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isPlayingLive()
                    viewModelIsPlayingLive = viewModel.isPlayingLive();
                }
                updateLiveDataRegistration(1, viewModelIsPlayingLive);

                if (viewModelIsPlayingLive != null) {
                    // read viewModel.isPlayingLive().getValue()
                    viewModelIsPlayingLiveGetValue = viewModelIsPlayingLive.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPlayingLive().getValue())
                viewModelIsPlayingLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsPlayingLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPlayingLiveGetValue);
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelIsPlayingLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsPlayingLiveGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPlayingLive().getValue()) ? @drawable/ic_pause_white_24dp : @drawable/ic_play_arrow_white_24dp
                viewModelIsPlayingLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsPlayingLiveGetValueViewPlayCtrlImageViewAndroidContent = viewModelIsPlayingLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsPlayingLiveGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(playCtrlImageView.getContext(), R.drawable.ic_pause_white_24dp) : androidx.appcompat.content.res.AppCompatResources.getDrawable(playCtrlImageView.getContext(), R.drawable.ic_play_arrow_white_24dp);
            }
            // Both circle labels share one visibility: true gives VISIBLE, while false or null
            // gives GONE, so hidden labels take no layout space.
            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isCircleVisibleLive()
                    viewModelIsCircleVisibleLive = viewModel.isCircleVisibleLive();
                }
                updateLiveDataRegistration(2, viewModelIsCircleVisibleLive);

                if (viewModelIsCircleVisibleLive != null) {
                    // read viewModel.isCircleVisibleLive().getValue()
                    viewModelIsCircleVisibleLiveGetValue = viewModelIsCircleVisibleLive.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCircleVisibleLive().getValue())
                viewModelIsCircleVisibleLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsCircleVisibleLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCircleVisibleLiveGetValue);
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelIsCircleVisibleLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsCircleVisibleLiveGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCircleVisibleLive().getValue()) ? View.VISIBLE : View.GONE
                viewModelIsCircleVisibleLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsCircleVisibleLiveGetValueViewCircleLabelTextViewAndroidxDatabindingViewDataBindingGetBuiltInVisibleViewVISIBLEViewGONE = viewModelIsCircleVisibleLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsCircleVisibleLiveGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Radius texts are strings passed through unchanged, so a null value reaches
            // TextViewBindingAdapter.setText as null.
            if ((dirtyFlags & 0x608L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getInnerCircleRadiusLive()
                    viewModelInnerCircleRadiusLive = viewModel.getInnerCircleRadiusLive();
                }
                updateLiveDataRegistration(3, viewModelInnerCircleRadiusLive);

                if (viewModelInnerCircleRadiusLive != null) {
                    // read viewModel.getInnerCircleRadiusLive().getValue()
                    viewModelInnerCircleRadiusLiveGetValue = viewModelInnerCircleRadiusLive.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOuterCircleRadiusLive()
                    viewModelOuterCircleRadiusLive = viewModel.getOuterCircleRadiusLive();
                }
                updateLiveDataRegistration(4, viewModelOuterCircleRadiusLive);

                if (viewModelOuterCircleRadiusLive != null) {
                    // read viewModel.getOuterCircleRadiusLive().getValue()
                    viewModelOuterCircleRadiusLiveGetValue = viewModelOuterCircleRadiusLive.getValue();
                }
            }
            // A true value colors the alpha button's text with colorPrimary; false or null uses
            // colorAccent.
            if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isNoAlphaLive()
                    viewModelIsNoAlphaLive = viewModel.isNoAlphaLive();
                }
                updateLiveDataRegistration(5, viewModelIsNoAlphaLive);

                if (viewModelIsNoAlphaLive != null) {
                    // read viewModel.isNoAlphaLive().getValue()
                    viewModelIsNoAlphaLiveGetValue = viewModelIsNoAlphaLive.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoAlphaLive().getValue())
                viewModelIsNoAlphaLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsNoAlphaLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoAlphaLiveGetValue);
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelIsNoAlphaLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsNoAlphaLiveGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoAlphaLive().getValue()) ? @color/colorPrimary : @color/colorAccent
                viewModelIsNoAlphaLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsNoAlphaLiveGetValueViewAlphaCtrlButtonAndroidColorViewCOLOR_PRIMARYViewACCENT = viewModelIsNoAlphaLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsNoAlphaLiveGetValue ? getColorFromResource(alphaCtrlButton, R.color.colorPrimary) : getColorFromResource(alphaCtrlButton, R.color.colorAccent);
            }
            // The mapping is inverted here: a true hide-ads value gives GONE, while false or null
            // gives VISIBLE, so the ad shows while the value is unset.
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isHideAdsLive()
                    viewModelIsHideAdsLive = viewModel.isHideAdsLive();
                }
                updateLiveDataRegistration(6, viewModelIsHideAdsLive);

                if (viewModelIsHideAdsLive != null) {
                    // read viewModel.isHideAdsLive().getValue()
                    viewModelIsHideAdsLiveGetValue = viewModelIsHideAdsLive.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isHideAdsLive().getValue())
                viewModelIsHideAdsLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsHideAdsLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHideAdsLiveGetValue);
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelIsHideAdsLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsHideAdsLiveGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isHideAdsLive().getValue()) ? View.GONE : View.VISIBLE
                viewModelIsHideAdsLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsHideAdsLiveGetValueViewAdViewAndroidxDatabindingViewDataBindingGetBuiltInVisibleViewGONEViewVISIBLE = viewModelIsHideAdsLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsHideAdsLiveGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDateTimeLabelLive()
                    viewModelDateTimeLabelLive = viewModel.getDateTimeLabelLive();
                }
                updateLiveDataRegistration(7, viewModelDateTimeLabelLive);

                if (viewModelDateTimeLabelLive != null) {
                    // read viewModel.getDateTimeLabelLive().getValue()
                    viewModelDateTimeLabelLiveGetValue = viewModelDateTimeLabelLive.getValue();
                }
            }
            // A null max unboxes to 0.
            if ((dirtyFlags & 0x700L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSeekBarMaxLive()
                    viewModelSeekBarMaxLive = viewModel.getSeekBarMaxLive();
                }
                updateLiveDataRegistration(8, viewModelSeekBarMaxLive);

                if (viewModelSeekBarMaxLive != null) {
                    // read viewModel.getSeekBarMaxLive().getValue()
                    viewModelSeekBarMaxLiveGetValue = viewModelSeekBarMaxLive.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSeekBarMaxLive().getValue())
                viewModelSeekBarMaxLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelSeekBarMaxLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSeekBarMaxLiveGetValue);
            }
        }
        // Second phase: each view is written only when its value's bits were dirty, so untouched
        // views keep their state.
        if ((dirtyFlags & 0x640L) != 0) {
            this.adView.setVisibility(viewModelIsHideAdsLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsHideAdsLiveGetValueViewAdViewAndroidxDatabindingViewDataBindingGetBuiltInVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.alphaCtrlButton.setTextColor(viewModelIsNoAlphaLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsNoAlphaLiveGetValueViewAlphaCtrlButtonAndroidColorViewCOLOR_PRIMARYViewACCENT);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTimeLabelTextView, viewModelDateTimeLabelLiveGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.innerCircleLabelTextView, viewModelInnerCircleRadiusLiveGetValue);
        }
        // Visibility of both labels comes from the circle flag, while their texts come from the
        // separate inner and outer radius values.
        if ((dirtyFlags & 0x604L) != 0) {
            this.innerCircleLabelTextView.setVisibility(viewModelIsCircleVisibleLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsCircleVisibleLiveGetValueViewCircleLabelTextViewAndroidxDatabindingViewDataBindingGetBuiltInVisibleViewVISIBLEViewGONE);
            this.outerCircleLabelTextView.setVisibility(viewModelIsCircleVisibleLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsCircleVisibleLiveGetValueViewCircleLabelTextViewAndroidxDatabindingViewDataBindingGetBuiltInVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outerCircleLabelTextView, viewModelOuterCircleRadiusLiveGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            jwa.or.jp.valnoria.util.databinding.ImageViewDataBindingAdapters.setImageDrawable(this.playCtrlImageView, viewModelIsPlayingLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsPlayingLiveGetValueViewPlayCtrlImageViewAndroidContent);
        }
        // Max is set before progress because the seek bar clamps progress to its current max. For
        // example, with an old max of 10 and new values of max 100 and progress 50, setting
        // progress first would leave it at 10.
        if ((dirtyFlags & 0x700L) != 0) {
            this.timeSeekBar.setMax(viewModelSeekBarMaxLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelSeekBarMaxLiveGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.timeSeekBar, viewModelSeekBarProgressLiveAndroidxDatabindingViewDataBindingSafeUnboxViewModelSeekBarProgressLiveGetValue);
        }
        // The inverse listener is installed only when bit 0x400 is set, as on the first pass.
        // Because the listener reads mViewModel at change time, a later setViewModel needs no
        // re-install.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.timeSeekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, timeSeekBarandroidProgressAttrChanged);
        }
        // The included note binding runs at the end of this same pass, so both layouts update
        // together.
        executeBindingsOn(mboundView3);
    }
}

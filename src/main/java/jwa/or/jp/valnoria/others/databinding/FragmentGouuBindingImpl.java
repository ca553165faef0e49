/*
 * Connects a radar screen's layout to a GouuRadarViewModel. Each observed view-model flow or
 * LiveData has a slot that sets its own bit in mDirtyFlags when it changes, and a rebind is
 * requested. executeBindings then takes a snapshot of the bits, reads only the values whose bits
 * are set, and pushes the results into the views: texts, colors, visibilities, the play/pause icon
 * and the time slider. The slider also writes back: the inverse listener copies its position into
 * the view model's progress flow, which then comes back through slot 3. An included
 * explanatory-note binding is kept in step on invalidation, pending checks, lifecycle owner and
 * execution.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.gouu.GouuRadarViewModel;
import jwa.or.jp.valnoria.others.contents.gouu.GouuTimeSliderBindingAdapter;
import jwa.or.jp.valnoria.others.util.databinding.ImageViewDataBindingAdapters;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Concrete binding for FragmentGouuBinding; the view fields and mViewModel it writes to come from
 * that superclass.
 */
public class FragmentGouuBindingImpl extends FragmentGouuBinding {

    /**
     * Describes the layout included inside the root layout, so mapBindings can create its child
     * binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 is the size of the bindings array that mapBindings fills; it must match the 21 passed
        // in the public constructor and the highest index used, 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The view at index 4 hosts the custom_gouu_explanatory_note layout, and that layout's
        // binding is stored at index 10.
        sIncludes.setIncludes(4, 
            new String[] {"custom_gouu_explanatory_note"},
            new int[] {10},
            new int[] {R.layout.custom_gouu_explanatory_note});
        // Maps view ids to array slots 11 to 20 for views that are only looked up by id and get no
        // bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.google_map_fragment, 11);
        sViewsWithIds.put(R.id.materialCardView, 12);
        sViewsWithIds.put(R.id.layersSpinner, 13);
        sViewsWithIds.put(R.id.currentLocationButton, 14);
        sViewsWithIds.put(R.id.control_frame, 15);
        sViewsWithIds.put(R.id.circle_button, 16);
        sViewsWithIds.put(R.id.explanatory_note_button, 17);
        sViewsWithIds.put(R.id.play_ctrl_cardView, 18);
        sViewsWithIds.put(R.id.zoomInButton, 19);
        sViewsWithIds.put(R.id.zoomOutButton, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Child binding for the included note layout; invalidation, pending checks, lifecycle owner
     * and execution are all passed on to it.
     */
    @NonNull
    private final jwa.or.jp.valnoria.others.databinding.CustomGouuExplanatoryNoteBinding mboundView01;
    // Inverse Binding Event Handlers
    private InverseBindingListener timeSeekBargouuTimeSliderValueAttrChanged = new InverseBindingListener() {
        // Runs when the listeners installed by bindListeners report a user change; it reads the
        // slider and stores the value in the progress flow.
        @Override
        public void onChange() {
            // Pushes the slider position back to the view model
            int sliderValue = GouuTimeSliderBindingAdapter.bindSliderValueInverse(timeSeekBar);
            // localize variables for thread safety
            GouuRadarViewModel viewModel = mViewModel;
            // If there is no view model or no progress flow, the slider value is dropped and the
            // view model is left unchanged.
            if (viewModel != null) {
                MutableStateFlow<java.lang.Integer> viewModelSeekBarProgressStateFlow = viewModel.getSeekBarProgressStateFlow();
                if (viewModelSeekBarProgressStateFlow != null) {
                    viewModelSeekBarProgressStateFlow.setValue(sliderValue);
                }
            }
        }
    };

    /**
     * Bit set of pending work, laid out in the mapping at the end of the class; -1 marks
     * everything dirty until the constructor's invalidateAll replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;

    /**
     * Resolves all 21 views and the include in a single pass over the view tree, then hands the
     * array to the private constructor.
     */
    public FragmentGouuBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Pulls typed views out of the array by index and clears the tags that mapBindings used to
     * find them.
     */
    private FragmentGouuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, 0 to 9, which matches the cases in onFieldChange
        // and the registration indexes in executeBindings.
        super(bindingComponent, root, 10
            , (com.google.android.gms.ads.admanager.AdManagerAdView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (com.google.android.material.slider.Slider) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            );
        // Clearing the binding tags returns each view's tag to null for other users of setTag once
        // mapping is done.
        this.adView.setTag(null);
        this.alphaCtrlButton.setTag(null);
        this.dateTimeLabelTextView.setTag(null);
        this.innerCircleLabelTextView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The include's binding is registered as a contained binding, so it takes part in this
        // binding's rebinding.
        this.mboundView01 = (jwa.or.jp.valnoria.others.databinding.CustomGouuExplanatoryNoteBinding) bindings[10];
        setContainedBinding(this.mboundView01);
        this.notesCardView.setTag(null);
        this.notificationSettingsButton.setTag(null);
        this.outerCircleLabelTextView.setTag(null);
        this.playCtrlImageView.setTag(null);
        this.timeSeekBar.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit 0x800, yet every mask in executeBindings includes 0x800, so
     * every value is recomputed and the slider listeners are installed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The included binding is invalidated too, so both refresh on the same frame.
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local dirty bit is set or the included binding still has
     * bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller can tell the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((jwa.or.jp.valnoria.others.contents.gouu.GouuRadarViewModel) variable);
        }
        else {
            // An unknown id leaves the binding untouched.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new model is stored before the dirty bit is set, so a rebind that sees the bit also
     * reads the new model.
     */
    @Override
    public void setViewModel(@Nullable jwa.or.jp.valnoria.others.contents.gouu.GouuRadarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 appears in every 0xcXX mask, so changing the model re-reads and
            // re-registers all ten observables against the new instance.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The owner is passed on to the included binding so that its observables follow the same
     * lifecycle as this one's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends a change from observable slot N to its handler; the slot numbers are the indexes given
     * to the registration calls in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoAlphaStateFlow((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSeekBarEnableStateFlow((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsPlayingStateFlow((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSeekBarProgressStateFlow((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelIsCircleVisibleStateFlow((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsHideAdsLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelSeekBarMaxStateFlow((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelDateTimeLabelStateFlow((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelInnerCircleRadiusStateFlow((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelOuterCircleRadiusStateFlow((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows one pattern: a whole-value change (BR._all) sets the slot's bit, here
     * 0x1, and returns true so a rebind is scheduled; other field ids are ignored.
     */
    private boolean onChangeViewModelIsNoAlphaStateFlow(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsNoAlphaStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSeekBarEnableStateFlow(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsSeekBarEnableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlayingStateFlow(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsPlayingStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekBarProgressStateFlow(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelSeekBarProgressStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCircleVisibleStateFlow(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsCircleVisibleStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHideAdsLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsHideAdsLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeekBarMaxStateFlow(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ViewModelSeekBarMaxStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTimeLabelStateFlow(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelDateTimeLabelStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInnerCircleRadiusStateFlow(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelInnerCircleRadiusStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOuterCircleRadiusStateFlow(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelOuterCircleRadiusStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding's rebind pass. First it computes values for each dirty group, then it
     * applies them to views using the same masks, and last it runs the included binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock means a change that arrives during
        // this pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model, every flow stays null and safeUnbox gives false or 0. The
        // result: secondary color, circle labels GONE, notification button GONE, slider max 0, and
        // the ad visible.
        GouuRadarViewModel viewModel = mViewModel;
        int alphaCtrlButtonTextColor = 0;
        boolean viewModelIsSeekBarEnable = false;
        Drawable playCtrlDrawable = null;
        java.lang.Integer viewModelSeekBarProgress = null;
        boolean viewModelIsSugotoku = false;
        int notificationSettingsButtonVisibility = 0;
        int circleLabelVisibility = 0;
        boolean viewModelIsHideAds = false;
        int viewModelSeekBarMax = 0;
        java.lang.String viewModelDateTimeLabel = null;
        java.lang.String viewModelInnerCircleRadius = null;
        java.lang.String viewModelOuterCircleRadius = null;
        int adViewVisibility = 0;

        // 0xfff covers bits 0 to 11, which are all the slot, view-model and full-rebind bits.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is 0x800 | 0x400 | 0x1: a full rebind, a new view model, or a change in slot
            // 0.
            if ((dirtyFlags & 0xc01L) != 0) {
                    StateFlow<java.lang.Boolean> viewModelIsNoAlphaStateFlow = null;
                    if (viewModel != null) {
                        viewModelIsNoAlphaStateFlow = viewModel.isNoAlphaStateFlow();
                    }
                    // Moves slot 0's observer to the current flow, or drops it when the flow is
                    // null, so a replaced view model stops driving this view.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsNoAlphaStateFlow);
                    // A null flow or a null value unboxes to false.
                    boolean viewModelIsNoAlpha = ViewDataBinding.safeUnbox((viewModelIsNoAlphaStateFlow != null) ? (viewModelIsNoAlphaStateFlow.getValue()) : (null));

                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelIsNoAlpha) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // Example: a no-alpha value of true gives the primary color, and false or null
                    // gives the secondary one.
                    alphaCtrlButtonTextColor = getColorFromResource(alphaCtrlButton, (viewModelIsNoAlpha) ? (R.color.m3_sys_primary) : (R.color.m3_sys_secondary));
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    StateFlow<java.lang.Boolean> viewModelIsSeekBarEnableStateFlow = null;
                    if (viewModel != null) {
                        viewModelIsSeekBarEnableStateFlow = viewModel.isSeekBarEnableStateFlow();
                    }
                    // Slot 1 drives the enabled and clickable state of both the play control and
                    // the slider.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsSeekBarEnableStateFlow);
                    viewModelIsSeekBarEnable = ViewDataBinding.safeUnbox((viewModelIsSeekBarEnableStateFlow != null) ? (viewModelIsSeekBarEnableStateFlow.getValue()) : (null));
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    StateFlow<java.lang.Boolean> viewModelIsPlayingStateFlow = null;
                    if (viewModel != null) {
                        viewModelIsPlayingStateFlow = viewModel.isPlayingStateFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelIsPlayingStateFlow);
                    // A null value counts as not playing, so the play-arrow icon is shown.
                    boolean viewModelIsPlaying = ViewDataBinding.safeUnbox((viewModelIsPlayingStateFlow != null) ? (viewModelIsPlayingStateFlow.getValue()) : (null));

                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelIsPlaying) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // pause icon while playing, play icon otherwise
                    Context playCtrlContext = (viewModelIsPlaying) ? (playCtrlImageView.getContext()) : (playCtrlImageView.getContext());
                    // true picks the pause icon and false picks the play arrow; the drawable is
                    // resolved through AppCompatResources.
                    int playCtrlDrawableId = (viewModelIsPlaying) ? (R.drawable.ic_pause_white_24dp) : (R.drawable.ic_play_arrow_white_24dp);
                    playCtrlDrawable = AppCompatResources.getDrawable(playCtrlContext, playCtrlDrawableId);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    MutableStateFlow<java.lang.Integer> viewModelSeekBarProgressStateFlow = null;
                    if (viewModel != null) {
                        viewModelSeekBarProgressStateFlow = viewModel.getSeekBarProgressStateFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelSeekBarProgressStateFlow);
                    // The progress stays boxed and may be null; it is handed unchanged to the
                    // slider adapter.
                    viewModelSeekBarProgress = ((viewModelSeekBarProgressStateFlow != null) ? (viewModelSeekBarProgressStateFlow.getValue()) : (null));
            }
            // 0xc00 has no slot bit, because isSugotoku is a plain getter that is only re-read on
            // a full rebind or a new view model.
            if ((dirtyFlags & 0xc00L) != 0) {
                    if (viewModel != null) {
                        viewModelIsSugotoku = viewModel.isSugotoku();
                    }
                if((dirtyFlags & 0xc00L) != 0) {
                    if(viewModelIsSugotoku) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // The notification settings button is shown only when isSugotoku returns true.
                    notificationSettingsButtonVisibility = (viewModelIsSugotoku) ? (View.VISIBLE) : (View.GONE);
            }
            // Slot 4 controls the inner and outer circle labels together.
            if ((dirtyFlags & 0xc10L) != 0) {
                    StateFlow<java.lang.Boolean> viewModelIsCircleVisibleStateFlow = null;
                    if (viewModel != null) {
                        viewModelIsCircleVisibleStateFlow = viewModel.isCircleVisibleStateFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelIsCircleVisibleStateFlow);
                    boolean viewModelIsCircleVisible = ViewDataBinding.safeUnbox((viewModelIsCircleVisibleStateFlow != null) ? (viewModelIsCircleVisibleStateFlow.getValue()) : (null));

                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelIsCircleVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // One computed visibility is shared by both circle labels.
                    circleLabelVisibility = (viewModelIsCircleVisible) ? (View.VISIBLE) : (View.GONE);
            }
            // 0xc20 covers the hide-ads LiveData in slot 5; when it is false, bit 0x40000 is
            // raised so the sugotoku check below is run again.
            if ((dirtyFlags & 0xc20L) != 0) {
                    LiveData<java.lang.Boolean> viewModelIsHideAdsLive = null;
                    if (viewModel != null) {
                        viewModelIsHideAdsLive = viewModel.isHideAdsLive();
                    }
                    // LiveData uses the base class's registration rather than the StateFlow
                    // helper, but follows the same slot rules.
                    updateLiveDataRegistration(5, viewModelIsHideAdsLive);
                    viewModelIsHideAds = ViewDataBinding.safeUnbox((viewModelIsHideAdsLive != null) ? (viewModelIsHideAdsLive.getValue()) : (null));

                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelIsHideAds) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // Slot 6 supplies the slider's maximum; a null flow or value becomes 0.
            if ((dirtyFlags & 0xc40L) != 0) {
                    StateFlow<java.lang.Integer> viewModelSeekBarMaxStateFlow = null;
                    if (viewModel != null) {
                        viewModelSeekBarMaxStateFlow = viewModel.getSeekBarMaxStateFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelSeekBarMaxStateFlow);
                    viewModelSeekBarMax = ViewDataBinding.safeUnbox((viewModelSeekBarMaxStateFlow != null) ? (viewModelSeekBarMaxStateFlow.getValue()) : (null));
            }
            // Slot 7 supplies the date-time label text; it stays null when there is no flow.
            if ((dirtyFlags & 0xc80L) != 0) {
                    StateFlow<java.lang.String> viewModelDateTimeLabelStateFlow = null;
                    if (viewModel != null) {
                        viewModelDateTimeLabelStateFlow = viewModel.getDateTimeLabelStateFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelDateTimeLabelStateFlow);
                    viewModelDateTimeLabel = ((viewModelDateTimeLabelStateFlow != null) ? (viewModelDateTimeLabelStateFlow.getValue()) : (null));
            }
            // 0xd00 is 0x800 | 0x400 | 0x100; only slot 8 or a model change updates the inner
            // label text.
            if ((dirtyFlags & 0xd00L) != 0) {
                    StateFlow<java.lang.String> viewModelInnerCircleRadiusStateFlow = null;
                    if (viewModel != null) {
                        viewModelInnerCircleRadiusStateFlow = viewModel.getInnerCircleRadiusStateFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelInnerCircleRadiusStateFlow);
                    viewModelInnerCircleRadius = ((viewModelInnerCircleRadiusStateFlow != null) ? (viewModelInnerCircleRadiusStateFlow.getValue()) : (null));
            }
            // 0xe00 is 0x800 | 0x400 | 0x200, for the outer label text from slot 9.
            if ((dirtyFlags & 0xe00L) != 0) {
                    StateFlow<java.lang.String> viewModelOuterCircleRadiusStateFlow = null;
                    if (viewModel != null) {
                        viewModelOuterCircleRadiusStateFlow = viewModel.getOuterCircleRadiusStateFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelOuterCircleRadiusStateFlow);
                    viewModelOuterCircleRadius = ((viewModelOuterCircleRadiusStateFlow != null) ? (viewModelOuterCircleRadiusStateFlow.getValue()) : (null));
            }
        }
        // ads not hidden by the view model: the sugotoku flag decides
        if ((dirtyFlags & 0x40000L) != 0) {
                // Needed when only slot 5 changed (dirty 0x20): the 0xc00 block was skipped, so
                // isSugotoku is read here; otherwise it would stay false and could wrongly show
                // the ad.
                if (viewModel != null) {
                    viewModelIsSugotoku = viewModel.isSugotoku();
                }
                if ((dirtyFlags & 0xc00L) != 0) {
                    if(viewModelIsSugotoku) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
        }
        // The ad visibility is recomputed when hide-ads, the view model, or a full rebind is
        // dirty.
        if ((dirtyFlags & 0xc20L) != 0) {
                // Example: hideAds true hides the ad whatever isSugotoku returns; hideAds false
                // with isSugotoku true also hides it; both false shows it.
                boolean adViewHidden = viewModelIsHideAds || viewModelIsSugotoku;
            if ((dirtyFlags & 0xc20L) != 0) {
                    if(adViewHidden) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
            }
                // The ad is set to GONE rather than INVISIBLE, so it takes no layout space while
                // hidden.
                adViewVisibility = (adViewHidden) ? (View.GONE) : (View.VISIBLE);
        }

        // From here on, values are applied to views under the same masks used to compute them, so
        // each view is touched only when its input changed.
        if ((dirtyFlags & 0xc20L) != 0) {
            this.adView.setVisibility(adViewVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.alphaCtrlButton.setTextColor(alphaCtrlButtonTextColor);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.dateTimeLabelTextView, viewModelDateTimeLabel);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.innerCircleLabelTextView, viewModelInnerCircleRadius);
        }
        // Both circle labels get the same visibility, so they always appear or disappear together.
        if ((dirtyFlags & 0xc10L) != 0) {
            this.innerCircleLabelTextView.setVisibility(circleLabelVisibility);
            this.outerCircleLabelTextView.setVisibility(circleLabelVisibility);
        }
        // Only the 0xc00 mask applies, because the sugotoku value is never observed for changes.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.notificationSettingsButton.setVisibility(notificationSettingsButtonVisibility);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.outerCircleLabelTextView, viewModelOuterCircleRadius);
        }
        // The play control and the slider are enabled together from one value; the play control's
        // click handling is switched with it.
        if ((dirtyFlags & 0xc02L) != 0) {
            this.playCtrlImageView.setEnabled(viewModelIsSeekBarEnable);
            this.playCtrlImageView.setClickable(viewModelIsSeekBarEnable);
            this.timeSeekBar.setEnabled(viewModelIsSeekBarEnable);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            ImageViewDataBindingAdapters.setImageDrawable(this.playCtrlImageView, playCtrlDrawable);
        }
        // The maximum is set before the progress in the same pass, so a new progress above the old
        // maximum is applied after the range has been widened.
        if ((dirtyFlags & 0xc40L) != 0) {
            this.timeSeekBar.setValueTo(viewModelSeekBarMax);
        }
        // Writing progress here fires no write-back by itself, yet if the adapter reports a change
        // the inverse listener only stores the value again into the same flow.
        if ((dirtyFlags & 0xc08L) != 0) {
            GouuTimeSliderBindingAdapter.bindSliderValue(this.timeSeekBar, viewModelSeekBarProgress);
        }
        // The listeners are installed only on a full rebind (0x800), not when the view model is
        // swapped, because they read mViewModel at event time.
        if ((dirtyFlags & 0x800L) != 0) {
            GouuTimeSliderBindingAdapter.bindListeners(this.timeSeekBar, timeSeekBargouuTimeSliderValueAttrChanged);
        }
        // The included note binding runs its own pending bindings last, in the same pass.
        executeBindingsOn(mboundView01);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isNoAlphaStateFlow
        flag 1 (0x2L): viewModel.isSeekBarEnableStateFlow
        flag 2 (0x4L): viewModel.isPlayingStateFlow
        flag 3 (0x8L): viewModel.getSeekBarProgressStateFlow
        flag 4 (0x10L): viewModel.isCircleVisibleStateFlow
        flag 5 (0x20L): viewModel.isHideAdsLive
        flag 6 (0x40L): viewModel.getSeekBarMaxStateFlow
        flag 7 (0x80L): viewModel.getDateTimeLabelStateFlow
        flag 8 (0x100L): viewModel.getInnerCircleRadiusStateFlow
        flag 9 (0x200L): viewModel.getOuterCircleRadiusStateFlow
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): full rebind
        flag 12 (0x1000L): viewModel.isCircleVisibleStateFlow.getValue() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isCircleVisibleStateFlow.getValue() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isHideAdsLive.getValue() || viewModel.isSugotoku() ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): viewModel.isHideAdsLive.getValue() || viewModel.isSugotoku() ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): viewModel.isPlayingStateFlow.getValue() ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp
        flag 17 (0x20000L): viewModel.isPlayingStateFlow.getValue() ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp
        flag 18 (0x40000L): viewModel.isHideAdsLive.getValue()
        flag 19 (0x80000L): viewModel.isHideAdsLive.getValue()
        flag 20 (0x100000L): viewModel.isNoAlphaStateFlow.getValue() ? R.color.m3_sys_primary : R.color.m3_sys_secondary
        flag 21 (0x200000L): viewModel.isNoAlphaStateFlow.getValue() ? R.color.m3_sys_primary : R.color.m3_sys_secondary
        flag 22 (0x400000L): viewModel.isSugotoku() ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.isSugotoku() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

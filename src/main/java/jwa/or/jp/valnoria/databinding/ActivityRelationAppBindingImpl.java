/*
 * Binds a RelationAppViewModel to a LinearLayout root that holds two CardViews, each wrapping an
 * included listview_item_relation_app binding. The first include (mboundView11) is fed the Yama
 * observables and the second (mboundView21) the Gou observables. Setting the view model, or a
 * change in any of its eight observables, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the flags, re-reads and re-registers only the observables
 * whose bits are set, pushes the values into the two child bindings, and runs their bindings.
 * Invalidation, lifecycle owner and pending-binding checks are forwarded to both children, so the
 * whole tree updates together.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRelationAppBindingImpl extends ActivityRelationAppBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots: the root (0), the two cards (1, 2) and the two includes.
        // setIncludes records that card 1 holds the include in slot 3 and card 2 holds the include
        // in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"listview_item_relation_app"},
            new int[] {3},
            new int[] {jwa.or.jp.valnoria.R.layout.listview_item_relation_app});
        sIncludes.setIncludes(2, 
            new String[] {"listview_item_relation_app"},
            new int[] {4},
            new int[] {jwa.or.jp.valnoria.R.layout.listview_item_relation_app});
        // No view is looked up by id alone, so all five slots are filled from binding tags and the
        // include table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    /**
     * This is the child binding inside the first card, fed from the Yama observables. Its
     * lifecycle owner, invalidation and pending state are driven from this class.
     */
    @Nullable
    private final jwa.or.jp.valnoria.databinding.ListviewItemRelationAppBinding mboundView11;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    /**
     * This is the child binding inside the second card, fed from the Gou observables the same way.
     */
    @Nullable
    private final jwa.or.jp.valnoria.databinding.ListviewItemRelationAppBinding mboundView21;

    public ActivityRelationAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a five-element array laid out as sIncludes
        // describes. The private constructor then takes each view or child binding out of it by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRelationAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable slots, one for each id 0 to 7 handled in
        // onFieldChange and registered in executeBindings.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the tag the view carried from inflation, once the view has been mapped into
        // its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (jwa.or.jp.valnoria.databinding.ListviewItemRelationAppBinding) bindings[3];
        // Registering the include as a contained binding ties it into this binding's rebind cycle.
        setContainedBinding(this.mboundView11);;
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (jwa.or.jp.valnoria.databinding.ListviewItemRelationAppBinding) bindings[4];
        setContainedBinding(this.mboundView21);;
        // This attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Everything is marked dirty, so the first executeBindings pushes defaults or real values
        // to every child setter even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9, which no observable owns. Every block mask in executeBindings
                // (0x301, 0x302, … 0x380) contains it, so this single bit forces all eight
                // observables and the listeners to be re-read. Assigning it also replaces any
                // other bits, which are already covered.
                mDirtyFlags = 0x200L;
        }
        // The children are invalidated as well, so their own views refresh even when the values
        // passed down are unchanged.
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first. The children are then checked, because
            // an included layout can have pending work while this binding has none.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is handled, and it goes to setViewModel; a value of the wrong type
        // fails the cast there. Any other id returns false so the caller knows the variable was
        // not set.
        if (60 == variableId) {
            setViewModel((jwa.or.jp.valnoria.contents.relationapp.RelationAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jwa.or.jp.valnoria.contents.relationapp.RelationAppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 8 (0x100) is in every block mask, so a new view model, including null, makes
            // executeBindings re-read and re-register all observables and listeners from it.
            mDirtyFlags |= 0x100L;
        }
        // This notifies listeners on this binding that the viewModel property (id 60) changed.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both includes so they observe under the same owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, and each
        // slot maps to one dirty bit. For example, slot 5 (yamaIconResObs) sets 0x20. A true
        // return means the change needs a rebind; an unknown slot returns false below.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsInstalledGouObs((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelYamaSummaryObs((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsInstalledYamaObs((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelGouSummaryObs((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelGouTitleObs((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelYamaIconResObs((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelYamaTitleObs((androidx.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelGouIconResObs((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsInstalledGouObs(androidx.databinding.ObservableBoolean ViewModelIsInstalledGouObs, int fieldId) {
        // Only a change reported under BR._all marks the bit; any other field id is ignored and
        // returns false. Every handler below follows the same pattern with its own bit, from 0x1
        // up to 0x80.
        if (fieldId == jwa.or.jp.valnoria.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYamaSummaryObs(androidx.databinding.ObservableField<String> ViewModelYamaSummaryObs, int fieldId) {
        if (fieldId == jwa.or.jp.valnoria.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInstalledYamaObs(androidx.databinding.ObservableBoolean ViewModelIsInstalledYamaObs, int fieldId) {
        if (fieldId == jwa.or.jp.valnoria.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGouSummaryObs(androidx.databinding.ObservableField<String> ViewModelGouSummaryObs, int fieldId) {
        if (fieldId == jwa.or.jp.valnoria.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGouTitleObs(androidx.databinding.ObservableField<String> ViewModelGouTitleObs, int fieldId) {
        if (fieldId == jwa.or.jp.valnoria.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYamaIconResObs(androidx.databinding.ObservableInt ViewModelYamaIconResObs, int fieldId) {
        if (fieldId == jwa.or.jp.valnoria.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYamaTitleObs(androidx.databinding.ObservableField<String> ViewModelYamaTitleObs, int fieldId) {
        if (fieldId == jwa.or.jp.valnoria.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGouIconResObs(androidx.databinding.ObservableInt ViewModelGouIconResObs, int fieldId) {
        if (fieldId == jwa.or.jp.valnoria.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A change that arrives while this
        // pass runs therefore sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at false, 0 or null, so a null view model or null observable pushes
        // those defaults into the child bindings.
        boolean viewModelIsInstalledGouObsGet = false;
        androidx.databinding.ObservableBoolean viewModelIsInstalledGouObs = null;
        java.lang.String viewModelYamaSummaryObsGet = null;
        boolean viewModelIsInstalledYamaObsGet = false;
        jwa.or.jp.valnoria.contents.relationapp.RelationAppViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelYamaSummaryObs = null;
        androidx.databinding.ObservableBoolean viewModelIsInstalledYamaObs = null;
        java.lang.String viewModelGouSummaryObsGet = null;
        java.lang.String viewModelGouTitleObsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGouSummaryObs = null;
        int viewModelYamaIconResObsGet = 0;
        androidx.databinding.ObservableInt viewModelYamaIconResObs = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGouTitleObs = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelYamaTitleObs = null;
        android.view.View.OnClickListener viewModelYamaLaunchOnClickListener = null;
        android.view.View.OnClickListener viewModelGouLaunchOnClickListener = null;
        int viewModelGouIconResObsGet = 0;
        android.view.View.OnClickListener viewModelYamaLaunchGooglePlayOnClickListener = null;
        androidx.databinding.ObservableInt viewModelGouIconResObs = null;
        java.lang.String viewModelYamaTitleObsGet = null;
        android.view.View.OnClickListener viewModelGouLaunchGooglePlayOnClickListener = null;

        // 0x3ff covers all ten flags. When none is set, every read is skipped, and every setter
        // below is skipped too.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each block runs when its own bit is set, or when 0x100 (view model replaced) or
            // 0x200 (invalidateAll) is set. For example, if only isInstalledGouObs changed,
            // dirtyFlags is 0x1 and 0x1 & 0x301 is nonzero, so only this block and the setter
            // under the matching mask run.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInstalledGouObs
                        viewModelIsInstalledGouObs = viewModel.isInstalledGouObs();
                    }
                    // This moves slot 0's listener to the current observable and drops it from any
                    // previous one. When the observable is null, the slot is only cleared.
                    updateRegistration(0, viewModelIsInstalledGouObs);


                    if (viewModelIsInstalledGouObs != null) {
                        // read viewModel.isInstalledGouObs.get()
                        viewModelIsInstalledGouObsGet = viewModelIsInstalledGouObs.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yamaSummaryObs
                        viewModelYamaSummaryObs = viewModel.getYamaSummaryObs();
                    }
                    // Slot 1 tracks the Yama summary; its get() result may be null and is passed
                    // to the child as is.
                    updateRegistration(1, viewModelYamaSummaryObs);


                    if (viewModelYamaSummaryObs != null) {
                        // read viewModel.yamaSummaryObs.get()
                        viewModelYamaSummaryObsGet = viewModelYamaSummaryObs.get();
                    }
            }
            // The click listeners are plain getters, not observables, so they have no bit of their
            // own. They are refreshed only when the view model is set or everything is
            // invalidated, which mask 0x300 covers.
            if ((dirtyFlags & 0x300L) != 0) {



                    if (viewModel != null) {
                        // read viewModel::gouLaunchOnClickListener
                        viewModelGouLaunchOnClickListener = viewModel.getGouLaunchOnClickListener();
                        // read viewModel::gouLaunchGooglePlayOnClickListener
                        viewModelGouLaunchGooglePlayOnClickListener = viewModel.getGouLaunchGooglePlayOnClickListener();
                        // read viewModel::yamaLaunchGooglePlayOnClickListener
                        viewModelYamaLaunchGooglePlayOnClickListener = viewModel.getYamaLaunchGooglePlayOnClickListener();
                        // read viewModel::yamaLaunchOnClickListener
                        viewModelYamaLaunchOnClickListener = viewModel.getYamaLaunchOnClickListener();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInstalledYamaObs
                        viewModelIsInstalledYamaObs = viewModel.isInstalledYamaObs();
                    }
                    // Slot 2 follows the Yama install state, which later decides the first card's
                    // launch-button visibility.
                    updateRegistration(2, viewModelIsInstalledYamaObs);


                    if (viewModelIsInstalledYamaObs != null) {
                        // read viewModel.isInstalledYamaObs.get()
                        viewModelIsInstalledYamaObsGet = viewModelIsInstalledYamaObs.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gouSummaryObs
                        viewModelGouSummaryObs = viewModel.getGouSummaryObs();
                    }
                    // Slots 3, 4 and 7 carry the Gou summary, title and icon for the second card.
                    updateRegistration(3, viewModelGouSummaryObs);


                    if (viewModelGouSummaryObs != null) {
                        // read viewModel.gouSummaryObs.get()
                        viewModelGouSummaryObsGet = viewModelGouSummaryObs.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gouTitleObs
                        viewModelGouTitleObs = viewModel.getGouTitleObs();
                    }
                    updateRegistration(4, viewModelGouTitleObs);


                    if (viewModelGouTitleObs != null) {
                        // read viewModel.gouTitleObs.get()
                        viewModelGouTitleObsGet = viewModelGouTitleObs.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yamaIconResObs
                        viewModelYamaIconResObs = viewModel.getYamaIconResObs();
                    }
                    // The ObservableInt values for slots 5 and 7 default to 0 when the observable
                    // is absent.
                    updateRegistration(5, viewModelYamaIconResObs);


                    if (viewModelYamaIconResObs != null) {
                        // read viewModel.yamaIconResObs.get()
                        viewModelYamaIconResObsGet = viewModelYamaIconResObs.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yamaTitleObs
                        viewModelYamaTitleObs = viewModel.getYamaTitleObs();
                    }
                    updateRegistration(6, viewModelYamaTitleObs);


                    if (viewModelYamaTitleObs != null) {
                        // read viewModel.yamaTitleObs.get()
                        viewModelYamaTitleObsGet = viewModelYamaTitleObs.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gouIconResObs
                        viewModelGouIconResObs = viewModel.getGouIconResObs();
                    }
                    updateRegistration(7, viewModelGouIconResObs);


                    if (viewModelGouIconResObs != null) {
                        // read viewModel.gouIconResObs.get()
                        viewModelGouIconResObsGet = viewModelGouIconResObs.get();
                    }
            }
        }
        // Each setter is guarded by the same mask as its read. A local left at its default because
        // its block was skipped is therefore never pushed over a value the child already holds.
        if ((dirtyFlags & 0x320L) != 0) {

            this.mboundView11.setIconRes(viewModelYamaIconResObsGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.mboundView11.setSummary(viewModelYamaSummaryObsGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView11.setTitle(viewModelYamaTitleObsGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The first card's launch button visibility follows the Yama install state read under
            // mask 0x304.
            this.mboundView11.setVisibleAppLaunchButton(viewModelIsInstalledYamaObsGet);
        }
        // All four listeners for both cards share mask 0x300, so they are always set together.
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView11.setAppLaunchButtonOnClickListener(viewModelYamaLaunchOnClickListener);
            this.mboundView11.setGooglePlayLaunchButtonOnClickListener(viewModelYamaLaunchGooglePlayOnClickListener);
            this.mboundView21.setAppLaunchButtonOnClickListener(viewModelGouLaunchOnClickListener);
            this.mboundView21.setGooglePlayLaunchButtonOnClickListener(viewModelGouLaunchGooglePlayOnClickListener);
        }
        // From here the values go to the second include, the Gou card, each under its own bit.
        if ((dirtyFlags & 0x380L) != 0) {

            this.mboundView21.setIconRes(viewModelGouIconResObsGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView21.setTitle(viewModelGouTitleObsGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView21.setSummary(viewModelGouSummaryObsGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The second card's launch button visibility follows the Gou install state read under
            // mask 0x301.
            this.mboundView21.setVisibleAppLaunchButton(viewModelIsInstalledGouObsGet);
        }
        // The children's pending bindings run now, so the values just set reach their views in
        // this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isInstalledGouObs
        flag 1 (0x2L): viewModel.yamaSummaryObs
        flag 2 (0x4L): viewModel.isInstalledYamaObs
        flag 3 (0x8L): viewModel.gouSummaryObs
        flag 4 (0x10L): viewModel.gouTitleObs
        flag 5 (0x20L): viewModel.yamaIconResObs
        flag 6 (0x40L): viewModel.yamaTitleObs
        flag 7 (0x80L): viewModel.gouIconResObs
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}

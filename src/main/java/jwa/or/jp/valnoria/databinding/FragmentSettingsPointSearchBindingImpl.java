/*
 * Maps the inflated point-search views into the parent's fields, watches the view model's
 * result-count LiveData and writes the count text into countTextView. A call to setViewModel or a
 * change in the LiveData raises a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears the flags under the object lock, reads the model, registers the LiveData
 * observer again and sets the text. invalidateAll sets the catch-all bit so that the first pass
 * runs even before any model is set.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jwa.or.jp.valnoria.R;

public class FragmentSettingsPointSearchBindingImpl extends FragmentSettingsPointSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each layout id maps to a fixed slot of the bindings array. Slot 0 is the root and slot 1
        // is countTextView, which is not in this map and is reached through its binding tag
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchFrameLayout, 2);
        sViewsWithIds.put(R.id.searchCardView, 3);
        sViewsWithIds.put(R.id.searchView, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettingsPointSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root, the tagged count view and the four views mapped by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsPointSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData that
        // executeBindings registers under index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            );
        // Clears the binding tags that remain from layout processing. setRootTag then ties the
        // root view to this binding.
        this.countTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so countTextView gets its text before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them. 0x4 alone falls inside
                // executeBindings' 0x7 mask, which is enough to redo every binding in this class.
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
        // Only id 60 is accepted. Any other id returns false so the caller knows the value was not
        // applied, and a value of the wrong type fails the cast.
        if (60 == variableId) {
            setViewModel((jwa.or.jp.valnoria.contents.settings.point.search.ForecastPointSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jwa.or.jp.valnoria.contents.settings.point.search.ForecastPointSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: once the constructor's pass has cleared the flags, this call leaves them at
            // 0x2. Because 0x2 & 0x7 is non-zero, the next executeBindings reads the new model.
            mDirtyFlags |= 0x2L;
        }
        // Announces the change to this binding's listeners under the same id that setVariable
        // accepts.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings, and the cast relies
                // on that registration.
                return onChangeViewModelResultCountLiveData((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResultCountLiveData(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelResultCountLiveData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks a new value. The 0x1 bit alone passes the 0x7 mask, so a new count
            // updates the text, and returning true tells the base class to rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a bit raised during this pass is kept
        // for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelResultCountLiveData = null;
        java.lang.Integer viewModelResultCountLiveDataGetValue = null;
        java.lang.String textViewAndroidSTringResult = null;
        jwa.or.jp.valnoria.contents.settings.point.search.ForecastPointSearchViewModel viewModel = mViewModel;
        java.lang.String viewModelResultCountLiveDataToString = null;

        // Every bit in use lies inside 0x7, so any pending change rebuilds the whole text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.resultCountLiveData
                    viewModelResultCountLiveData = viewModel.getResultCountLiveData();
                }
                // Registration also runs when the LiveData is null, which drops the observer on
                // the previous model's LiveData so a replaced model no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelResultCountLiveData);


                if (viewModelResultCountLiveData != null) {
                    // read viewModel.resultCountLiveData.getValue()
                    viewModelResultCountLiveDataGetValue = viewModelResultCountLiveData.getValue();
                }


                // a missing count is shown as 0
                viewModelResultCountLiveDataToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelResultCountLiveDataGetValue));


                // count followed by the "results found" suffix
                textViewAndroidSTringResult = viewModelResultCountLiveDataToString + "件見つかりました";
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a count of 12 yields "12件見つかりました", while no model or no value yields a text
            // starting with "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countTextView, textViewAndroidSTringResult);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.resultCountLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

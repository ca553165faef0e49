/*
 * Keeps the spinner's selected position and the view model's spinnerSelectPositionLive LiveData in
 * step in both directions. Writes from the model are scheduled as bits in mDirtyFlags: 0x1 when
 * the LiveData changes, 0x2 when a new view model is set, and 0x4 for a full rebind.
 * executeBindings applies them after reading and clearing the flags under a lock. Reads from the
 * view arrive through the inverse listener, which pushes the user's selection back into the
 * LiveData. The constructor maps the layout's views into an array, fills the fields and calls
 * invalidateAll so the first pass binds everything.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public class FragmentFacilitySelectionBindingImpl extends FragmentFacilitySelectionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps view ids to slots in the bindings array given to the constructor; slots 0 and 1, the
    // root and the spinner, are not listed here.
    sViewsWithIds.put(R.id.cardView, 2);
    sViewsWithIds.put(R.id.appCompatTextView6, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener spinnerandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Runs when the spinner's selection changes and writes the new position into
    // spinnerSelectPositionLive. If the view model or its LiveData is null, the change is dropped.
    // The model is copied to a local first so that a concurrent setViewModel cannot null it
    // between the check and the use.
    @Override
    public void onChange() {
      // Inverse of viewModel.spinnerSelectPositionLive.get()
      //         is viewModel.spinnerSelectPositionLive.set((java.lang.Integer) callbackArg_0)
      int callbackArg_0 = spinner.getSelectedItemPosition();
      // localize variables for thread safety
      // viewModel
      jwa.or.jp.valnoria.contents.settings.point.facility.FacilitySelectionViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.spinnerSelectPositionLive
      androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSpinnerSelectPositionLive = null;
      // viewModel.spinnerSelectPositionLive != null
      boolean viewModelSpinnerSelectPositionLiveJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelSpinnerSelectPositionLive = viewModel.getSpinnerSelectPositionLive();

        viewModelSpinnerSelectPositionLiveJavaLangObjectNull = (viewModelSpinnerSelectPositionLive) != (null);
        if (viewModelSpinnerSelectPositionLiveJavaLangObjectNull) {




          viewModelSpinnerSelectPositionLive.setValue(((int) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Starts with every bit set so that hasPendingBindings reports true before the first bind;
   * invalidateAll then narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentFacilitySelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the number of view slots: root, spinner, card, text view and recycler view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentFacilitySelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count; field 0 is the observed spinnerSelectPositionLive.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.spinner.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks a full rebind; executeBindings tests both 0x7 and 0x4, so it both sets the
        // selection and attaches the listener.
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
    // Only variable id 60 is accepted, and it is routed to setViewModel; any other id returns
    // false so the caller knows nothing was set.
    if (60 == variableId) {
      setViewModel((jwa.or.jp.valnoria.contents.settings.point.facility.FacilitySelectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable jwa.or.jp.valnoria.contents.settings.point.facility.FacilitySelectionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 makes the next executeBindings re-read spinnerSelectPositionLive from the new model
      // and move the observer registration to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the LiveData registered in executeBindings; changes to any other field
        // id are ignored.
        return onChangeViewModelSpinnerSelectPositionLive((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSpinnerSelectPositionLive(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSpinnerSelectPositionLive, int fieldId) {
    // Only fieldId 0 sets dirty bit 0x1; returning true tells the base class the change matters,
    // so a rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means that changes arriving during the
      // bind set fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewModelSpinnerSelectPositionLiveGet = null;
    jwa.or.jp.valnoria.contents.settings.point.facility.FacilitySelectionViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSpinnerSelectPositionLive = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.spinnerSelectPositionLive
          viewModelSpinnerSelectPositionLive = viewModel.getSpinnerSelectPositionLive();
        }
        // Also called with null, so that after a model swap the observer on the old LiveData is
        // dropped and slot 0 tracks the current one.
        updateLiveDataRegistration(0, viewModelSpinnerSelectPositionLive);


        if (viewModelSpinnerSelectPositionLive != null) {
          // read viewModel.spinnerSelectPositionLive.get()
          viewModelSpinnerSelectPositionLiveGet = viewModelSpinnerSelectPositionLive.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // safeUnbox turns a null value into 0, so a missing model or an unset LiveData selects
      // position 0.
      androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpinnerSelectPositionLiveGet));
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // The inverse listener is attached only on a full rebind (0x4), with no plain selection
      // callbacks, and it stays attached through later passes.
      androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, spinnerandroidSelectedItemPositionAttrChanged);
    }
  }
}

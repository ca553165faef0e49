/*
 * Binds the point registration settings layout to a ForecastPointRegistrationViewModel. Three
 * LiveData fields drive it: a boolean that disables the three add buttons, the card label text,
 * and the checked state of the current location tab switch; the three click listeners come from
 * plain getters. onFieldChange and setViewModel set bits in mDirtyFlags, and executeBindings later
 * takes and clears them and touches only the views whose mask matches. The switch is bound one way
 * only: no listener is attached here, so the switch's own toggles are not written back into the
 * LiveData.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public class ActivitySettingsPointRegistrationBindingImpl extends ActivitySettingsPointRegistrationBinding {

  /**
   * This layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 6 to 9 hold views that have ids but no bindings; they are only handed to the parent
   * constructor as references.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.current_location_cardView, 6);
    sViewsWithIds.put(R.id.textView6, 7);
    sViewsWithIds.put(R.id.show_current_location_tab_switch_button, 8);
    sViewsWithIds.put(R.id.recycler_view, 9);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Bits: 0x1 isMax changed, 0x2 the card label changed, 0x4 the tab switch LiveData changed, 0x8
   * the view model was replaced, and 0x10 a full rebind. It starts with every bit set and is
   * narrowed to 0x10 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivitySettingsPointRegistrationBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: 0 is the root LinearLayout, 1 the tab switch, 2 the card label, 3 to 5 the
    // search, city and facility buttons, and 6 to 9 the views that have only ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivitySettingsPointRegistrationBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 observed slots, matching the localFieldId cases 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[9]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    // Tags are cleared only on the bound views; the id-only views in slots 6 to 9 are not touched.
    this.addCityButton.setTag(null);
    this.addFacilityButton.setTag(null);
    this.addSearchButton.setTag(null);
    this.cardLabel.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.showCurrentLocationTabSwitch.setTag(null);
    setRootTag(root);
    // Queues the first full pass so every bound view shows view model values once it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 matches every mask tested in executeBindings, so the next pass rebinds everything.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // With no included bindings, pending work means just a nonzero flag set.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 60 is the id that setViewModel also reports to notifyPropertyChanged; any other id returns
    // false.
    if (60 == variableId) {
      setViewModel((jwa.or.jp.valnoria.contents.settings.point.ForecastPointRegistrationViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(
      @Nullable jwa.or.jp.valnoria.contents.settings.point.ForecastPointRegistrationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x8 is in every value mask (0x18, 0x19, 0x1a, 0x1c), so a new view model refreshes the
      // listeners, the enabled state, the label and the switch.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots match those passed to updateLiveDataRegistration in executeBindings; returning true
    // asks the base class to schedule a rebind. In each handler only fieldId 0 marks a change.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelIsMax((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1:
        return onChangeViewModelCardLabelLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2:
        return onChangeViewModelIsShowCurrentLocationTabLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelIsMax(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMax,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCardLabelLive(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardLabelLive, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIsShowCurrentLocationTabLive(
      androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowCurrentLocationTabLive,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means changes that arrive mid-pass set new bits for
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelIsMaxGetValue = null;
    java.lang.Boolean viewModelIsShowCurrentLocationTabLiveGetValue = null;
    jwa.or.jp.valnoria.contents.settings.point.ForecastPointRegistrationViewModel viewModel =
        mViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowCurrentLocationTabLive = null;
    android.view.View.OnClickListener viewModelAddCityButtonClickListener = null;
    android.view.View.OnClickListener viewModelAddFacilityButtonClickListener = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsMaxGetValueBoolean0 =
        false;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCurrentLocationTabLiveGetValue2 =
        false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMax = null;
    android.view.View.OnClickListener viewModelSearchButtonClickListener = null;
    java.lang.String viewModelCardLabelLiveGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardLabelLive = null;

    if ((dirtyFlags & 0x1fL) != 0) {

      // Click listeners are not LiveData, so they are re-read only when the view model is replaced
      // or on a full pass. A null view model leaves them null, which removes the buttons'
      // listeners.
      if ((dirtyFlags & 0x18L) != 0) {


        if (viewModel != null) {
          // read viewModel.addFacilityButtonClickListener
          viewModelAddFacilityButtonClickListener = viewModel.getAddFacilityButtonClickListener();
          // read viewModel.addCityButtonClickListener
          viewModelAddCityButtonClickListener = viewModel.getAddCityButtonClickListener();
          // read viewModel.searchButtonClickListener
          viewModelSearchButtonClickListener = viewModel.getSearchButtonClickListener();
        }
      }
      // For example, isMax true unboxes to true and is negated to false, so all three add buttons
      // are disabled; a null view model, LiveData or value unboxes to false and leaves them
      // enabled. After the negation, the long-named variable holds the enabled flag, not isMax
      // itself.
      if ((dirtyFlags & 0x19L) != 0) {



        if (viewModel != null) {
          // read viewModel.isMax
          viewModelIsMax = viewModel.isMax();
        }
        // Re-registers slot 0 on the current isMax LiveData, or drops the observer when it is
        // null, so a replaced view model's old LiveData is no longer observed.
        updateLiveDataRegistration(0, viewModelIsMax);


        if (viewModelIsMax != null) {
          // read viewModel.isMax.getValue()
          viewModelIsMaxGetValue = viewModelIsMax.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMax.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelIsMaxGetValueBoolean0 =
            androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMaxGetValue);


        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMax.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelIsMaxGetValueBoolean0 =
            !androidxDatabindingViewDataBindingSafeUnboxViewModelIsMaxGetValueBoolean0;
      }
      // Card label: a null view model, LiveData or value gives null text.
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.cardLabelLive
          viewModelCardLabelLive = viewModel.getCardLabelLive();
        }
        updateLiveDataRegistration(1, viewModelCardLabelLive);


        if (viewModelCardLabelLive != null) {
          // read viewModel.cardLabelLive.getValue()
          viewModelCardLabelLiveGetValue = viewModelCardLabelLive.getValue();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {



        if (viewModel != null) {
          // read viewModel.isShowCurrentLocationTabLive
          viewModelIsShowCurrentLocationTabLive = viewModel.isShowCurrentLocationTabLive();
        }
        // This field is read-only LiveData, observed in slot 2 like the others.
        updateLiveDataRegistration(2, viewModelIsShowCurrentLocationTabLive);


        if (viewModelIsShowCurrentLocationTabLive != null) {
          // read viewModel.isShowCurrentLocationTabLive.getValue()
          viewModelIsShowCurrentLocationTabLiveGetValue = viewModelIsShowCurrentLocationTabLive.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowCurrentLocationTabLive.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCurrentLocationTabLiveGetValue2 =
            androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowCurrentLocationTabLiveGetValue);
      }
    }

    if ((dirtyFlags & 0x18L) != 0) {

      this.addCityButton.setOnClickListener(viewModelAddCityButtonClickListener);
      this.addFacilityButton.setOnClickListener(viewModelAddFacilityButtonClickListener);
      this.addSearchButton.setOnClickListener(viewModelSearchButtonClickListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // The same enabled flag is applied to all three add buttons.
      this.addCityButton.setEnabled(
          androidxDatabindingViewDataBindingSafeUnboxViewModelIsMaxGetValueBoolean0);
      this.addFacilityButton.setEnabled(
          androidxDatabindingViewDataBindingSafeUnboxViewModelIsMaxGetValueBoolean0);
      this.addSearchButton.setEnabled(
          androidxDatabindingViewDataBindingSafeUnboxViewModelIsMaxGetValueBoolean0);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardLabel,
          viewModelCardLabelLiveGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // One-way set of the checked state; a null value leaves the switch unchecked.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(
          this.showCurrentLocationTabSwitch,
          androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCurrentLocationTabLiveGetValue2);
    }
  }

  // flag mapping
  // 00 - viewModel.isMax
  // 01 - viewModel.cardLabelLive
  // 02 - viewModel.isShowCurrentLocationTabLive
}

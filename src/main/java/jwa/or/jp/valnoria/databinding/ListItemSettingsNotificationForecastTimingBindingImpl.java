/*
 * Binds a title string to a text view, and a MutableLiveData<Boolean> to a switch in both
 * directions. setSwitchLive registers the LiveData as watched field 0, so later value changes
 * arrive through onFieldChange and mark bit 0x1. setTitleText marks 0x2, and invalidateAll sets
 * 0x4. executeBindings takes and clears the mask, copies the LiveData value into the switch and
 * the title into the text view. On a full refresh it also attaches the listener that writes the
 * switch state back into the LiveData.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ListItemSettingsNotificationForecastTimingBindingImpl extends ListItemSettingsNotificationForecastTimingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // Inverse Binding Event Handlers
  private InverseBindingListener morningSwitchViewandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of mSwitchLive.getValue()
      //         is mSwitchLive.setValue((java.lang.Boolean) callbackArg_0)
      boolean callbackArg_0 = morningSwitchView.isChecked();
      // localize variables for thread safety
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> mSwitchLive = ListItemSettingsNotificationForecastTimingBindingImpl.this.mSwitchLive;
      // mSwitchLive != null
      boolean mSwitchLiveJavaLangObjectNull = false;


      mSwitchLiveJavaLangObjectNull = (mSwitchLive) != (null);
      // While no LiveData has been set, a toggle is not stored anywhere, and the null check keeps
      // it from throwing.
      if (mSwitchLiveJavaLangObjectNull) {




          // This writes into the same LiveData that drives the switch, so a toggle can come back
          // through onFieldChange as bit 0x1 if that registration is observing.
          mSwitchLive.setValue(((boolean) (callbackArg_0)));
      }
    }
  };

  public ListItemSettingsNotificationForecastTimingBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are requested: slot 0 for the root layout, slot 1 for the text view and slot 2
    // for the switch. None is found by id, because sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListItemSettingsNotificationForecastTimingBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves watched slot 0 for the LiveData that setSwitchLive
    // registers.
    super(bindingComponent, root, 1
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.morningSwitchView.setTag(null);
    this.morningTextView.setTag(null);
    setRootTag(root);
    // Starts from the full-refresh bit alone, so the first executeBindings sets the switch and the
    // text and attaches the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 passes all three tests in executeBindings, including the 0x4-only test
        // that attaches the listener.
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
    // Id 49 is routed to setSwitchLive and id 56 to setTitleText; any other id returns false. The
    // cast to MutableLiveData is unchecked, so a wrong element type does not fail here.
    if (49 == variableId) {
      setSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
    }
    else if (56 == variableId) {
      setTitleText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSwitchLive(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwitchLive) {
    // The registration is updated before the field is assigned, so the previously bound LiveData
    // stops feeding this binding and the new one, or none when null, takes its place.
    updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) SwitchLive);
    this.mSwitchLive = SwitchLive;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }
  @Override
  public void setTitleText(@Nullable java.lang.String TitleText) {
    this.mTitleText = TitleText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only watched field 0, the LiveData, is handled. Returning true from onChangeSwitchLive
    // reports that the binding has new work.
    switch (localFieldId) {
      case 0 :
        return onChangeSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSwitchLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwitchLive, int fieldId) {
    // Only fieldId 0 marks bit 0x1; any other id is ignored and returns false.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> switchLive = mSwitchLive;
    java.lang.Boolean switchLiveGetValue = null;
    java.lang.String titleText = mTitleText;
    boolean switchLiveGetValueUnboxed = false;

    // Example: if the LiveData is null or holds null, switchLiveGetValue stays null, safeUnbox
    // turns it into false, and the switch is unchecked.
    if ((dirtyFlags & 0x5L) != 0) {


        if (switchLive != null) {
            // read mSwitchLive.getValue()
            switchLiveGetValue = switchLive.getValue();
        }


        // read safeUnbox(mSwitchLive.getValue())
        switchLiveGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(switchLiveGetValue);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.morningSwitchView, switchLiveGetValueUnboxed);
    }
    // Depends on bit 0x4 alone, so the listeners are attached only on a full refresh such as the
    // first pass, not on every change. The null first argument installs no separate
    // OnCheckedChangeListener.
    if ((dirtyFlags & 0x4L) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.morningSwitchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, morningSwitchViewandroidCheckedAttrChanged);
    }
    // Example: after only setTitleText the mask is 0x2. 0x2 & 0x5 and 0x2 & 0x4 are zero, so only
    // the text view is updated.
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.morningTextView, titleText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps a switch and a MutableLiveData<Boolean> in step in both directions. setSwitchLive observes
 * the LiveData in local slot 0, so each value change arrives at onFieldChange and sets dirty bit
 * 0x1. executeBindings then sets the switch's checked state from the new value. Toggling the
 * switch fires the inverse listener, which writes isChecked() back into the LiveData. On full
 * invalidation (bit 0x2) the pass also installs that listener and shows the card only when the
 * is_debug bool resource is true.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;

public class CustomSettingsNotificationEarthquakeBindingImpl extends CustomSettingsNotificationEarthquakeBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id table is needed: the card and the switch both reach their slots without one.
    sViewsWithIds = null;
  }
  // Inverse Binding Event Handlers
  private InverseBindingListener rainCloudSwitchViewandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of mSwitchLive.getValue()
      //         is mSwitchLive.setValue((java.lang.Boolean) callbackArg_0)
      boolean callbackArg_0 = rainCloudSwitchView.isChecked();
      // mSwitchLive != null
      boolean mSwitchLiveJavaLangObjectNull = false;
      // mSwitchLive
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> mSwitchLive = CustomSettingsNotificationEarthquakeBindingImpl.this.mSwitchLive;

      mSwitchLiveJavaLangObjectNull = (mSwitchLive) != (null);
      // With no LiveData set, a toggle changes only the switch itself.
      if (mSwitchLiveJavaLangObjectNull) {

          // This LiveData is observed in slot 0, so setValue triggers a rebind that sets the
          // switch to the value it already has; the setChecked adapter skips equal values, so the
          // cycle stops there.
          mSwitchLive.setValue((callbackArg_0));
      }
    }
  };

  public CustomSettingsNotificationEarthquakeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CustomSettingsNotificationEarthquakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observable slot, used for the LiveData.
    super(bindingComponent, root, 1
        , (com.google.android.material.materialswitch.MaterialSwitch) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        );
    this.rainCloudSwitchView.setTag(null);
    this.rootCardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.switchLive == variableId) {
      setSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSwitchLive(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwitchLive) {
    // Drops observation of the previous LiveData and observes the new one in slot 0.
    updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) SwitchLive);
    this.mSwitchLive = SwitchLive;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.switchLive);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the only registered slot, so every other id returns false.
      case 0 :
        return onChangeSwitchLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSwitchLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwitchLive, int fieldId) {
    // Only BR._all marks the binding dirty; other ids return false and cause no rebind.
    if (fieldId == BR._all) {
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
    // Snapshot and clear the flags under the lock, so changes made during the pass set new bits
    // for another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MutableLiveData<java.lang.Boolean> switchLive = mSwitchLive;
    java.lang.Boolean switchLiveGetValue = null;
    boolean switchLiveGetValueUnboxed = false;
    boolean isDebug = false;

    // Example: no LiveData, or a LiveData holding null, unboxes to false, and the switch shows
    // unchecked.
    if ((dirtyFlags & 0x3L) != 0) {
                // read switchLive.getValue()
                switchLiveGetValue = (switchLive != null) ? switchLive.getValue() : null;
                // read safeUnbox(switchLive.getValue())
                switchLiveGetValueUnboxed = ViewDataBinding.safeUnbox(switchLiveGetValue);
    }
    // The resource is read only on a full invalidation, such as the first pass after construction.
    if ((dirtyFlags & 0x2L) != 0) {
                // read @bool/is_debug
                isDebug = rootCardView.getResources().getBoolean(R.bool.is_debug);
            // 0x8 records that is_debug was true, and 0x4 that it was false.
            if((dirtyFlags & 0x2L) != 0) {
                if(isDebug) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.rainCloudSwitchView, switchLiveGetValueUnboxed);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // The first argument is null, so the inverse listener is the only change callback
        // installed here.
        CompoundButtonBindingAdapter.setListeners(this.rainCloudSwitchView, null, rainCloudSwitchViewandroidCheckedAttrChanged);
        // the card is shown only in debug builds
        this.rootCardView.setVisibility(((isDebug) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

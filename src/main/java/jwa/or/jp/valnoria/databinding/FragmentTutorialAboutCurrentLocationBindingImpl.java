/*
 * Connects the views of the current-location tutorial page to its binding and tracks whether a
 * rebind is pending. The constructor maps the inflated views into an eight-slot array, passes
 * slots 1 to 7 up to the parent's fields, then marks everything dirty and requests a rebind. State
 * is a single dirty-flag word guarded by synchronized(this). setViewModel only stores the model,
 * and executeBindings only clears that word, so no view value is written from here.
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.tutorial.AboutCurrentLocationTutorialPageViewModel;

public class FragmentTutorialAboutCurrentLocationBindingImpl extends FragmentTutorialAboutCurrentLocationBinding {

  /**
   * Null because this layout pulls in no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.background_top, 1);
    sViewsWithIds.put(R.id.background_bottom, 2);
    sViewsWithIds.put(R.id.image1_imageView, 3);
    sViewsWithIds.put(R.id.image2_imageView, 4);
    sViewsWithIds.put(R.id.location_permission_request_button, 5);
    sViewsWithIds.put(R.id.cautions_textView, 6);
    sViewsWithIds.put(R.id.supplementary_information_1_textView, 7);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentTutorialAboutCurrentLocationBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at index 0 plus the seven ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentTutorialAboutCurrentLocationBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order rather than slot order, so background_bottom,
    // registered at slot 2, goes first as bindings[2] and background_top follows as bindings[1];
    // the count of watched fields is 0 because nothing here is observed.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[1]
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once the view is held in mboundView0.
    this.mboundView0.setTag(null);
    // Tags the root with this binding so a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, so whatever bits were set before become just the full-rebind
      // bit 0x2.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit, including the all-ones starting value, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the id 60 is taken here; any other id returns false so the caller can tell the variable
    // was not accepted.
    if (60 == variableId) {
      setViewModel((AboutCurrentLocationTutorialPageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model without setting a dirty bit or requesting a rebind.
   */
  public void setViewModel(@Nullable AboutCurrentLocationTutorialPageViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the binding watches no observable fields and so never needs a rebind
    // from one.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags makes hasPendingBindings false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

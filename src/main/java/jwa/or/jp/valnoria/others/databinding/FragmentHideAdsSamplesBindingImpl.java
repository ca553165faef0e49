/*
 * Concrete binding for the hide-ads samples layout, which has no binding expressions. The
 * constructor maps the inflated views into an array, keeps the root ConstraintLayout and passes
 * the recycler view to the parent constructor. The single variable, viewModel, is only stored, and
 * a bind pass does nothing beyond clearing the dirty flags.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jwa.or.jp.valnoria.others.BR;
import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.settings.billing.HideAdsSamplesViewModel;

public class FragmentHideAdsSamplesBindingImpl extends FragmentHideAdsSamplesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 of the bindings array holds the recycler view and slot 0 the root, which is why
    // mapBindings is asked for an array of 2.
    sViewsWithIds.put(R.id.epoxyRecyclerView, 1);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentHideAdsSamplesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentHideAdsSamplesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable values are tracked, so onFieldChange never has
    // a field to handle.
    super(bindingComponent, root, 0
        , (EpoxyRecyclerView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the tag removes the marker that was used to find this view while the bindings were
    // mapped.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty state and schedules a pass, so the first frame after construction runs
    // executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are assigned, not or-ed, which replaces the all-ones starting value with just
        // the full-refresh bit.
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
    // Returns false for any id other than BR.viewModel, so a caller can tell the variable does not
    // belong to this layout.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((HideAdsSamplesViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable HideAdsSamplesViewModel ViewModel) {
    // Only stores the model: no dirty bit is set and no rebind is requested, because
    // executeBindings never reads it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags makes hasPendingBindings report false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}

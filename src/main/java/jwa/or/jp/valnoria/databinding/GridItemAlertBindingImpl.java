/*
 * Pushes the bound text into the TextView of the grid_item_alert layout. The constructor maps the
 * root and the text view into a two-slot array, then marks a full rebind. setText stores the
 * value, sets its dirty bit, reports property 53 and requests a rebind. executeBindings later
 * takes and clears the dirty bits under the lock and writes the text when either bit is set. The
 * dirty-flag word is shared by these methods and guarded by synchronized(this).
 */
package jwa.or.jp.valnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GridItemAlertBindingImpl extends GridItemAlertBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because the layout's views are located without an id-to-slot table.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public GridItemAlertBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root FrameLayout at index 0 and the TextView at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private GridItemAlertBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the text view's tag once the view is held in bindings.
    this.warnSpecialWarn1.setTag(null);
    setRootTag(root);
    // Runs after the views are stored, so the first executeBindings writes the text even if
    // setText was never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the bits with 0x2, which executeBindings treats as a reason to write every bound
      // view.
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
    // 53 is the same id that setText reports through notifyPropertyChanged; any other id returns
    // false.
    if (53 == variableId) {
      setText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      // ORs rather than overwrites, so a pending full rebind (0x2) set by invalidateAll is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(53);
    // Schedules executeBindings instead of writing the view at once, so several setText calls
    // before the next rebind produce a single write of the latest value.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the binding watches no observable fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setText that runs during the view write sets a
      // fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String text = mText;
    // With 0x3 as the mask, a write happens after setText (0x1) or invalidateAll (0x2); for
    // example, right after construction the flags are 0x2, so the text, still null, is written
    // once.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warnSpecialWarn1, text);
    }
  }
  // bit 0: text changed, bit 1: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

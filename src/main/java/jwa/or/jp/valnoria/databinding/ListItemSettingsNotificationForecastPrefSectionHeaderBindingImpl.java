/*
 * Writes a single string into the header's title view, using bit 0x1 for a changed title and 0x2
 * for a full refresh. setTitleText stores the text, marks its bit and requests a rebind.
 * executeBindings takes and clears the mask and writes the title when either bit is set, turning
 * null into an empty string.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemSettingsNotificationForecastPrefSectionHeaderBindingImpl extends ListItemSettingsNotificationForecastPrefSectionHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  public ListItemSettingsNotificationForecastPrefSectionHeaderBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ListItemSettingsNotificationForecastPrefSectionHeaderBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.constraintLayout.setTag(null);
    this.titleTextView.setTag(null);
    setRootTag(root);
    // Sets only the full-refresh bit, which is enough for the first executeBindings to write the
    // title even if setTitleText was never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone passes the 0x3 test in executeBindings, so a full refresh always rewrites the
        // title.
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
    // Only id 56 is accepted; any other id returns false, and a value for 56 that is not a String
    // fails the cast.
    if (56 == variableId) {
      setTitleText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleText(@Nullable java.lang.String TitleText) {
    this.mTitleText = TitleText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers, then requests the rebind that carries the text to the view.
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the mask under the lock keeps a concurrent setTitleText from being
      // lost, because it sets its bit again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleText = mTitleText;
    java.lang.String titleTextJavaLangObjectNullTitleText = null;

    if ((dirtyFlags & 0x3L) != 0) {


        // read (titleText) == (null)
        boolean titleTextJavaLangObjectNull1 = (titleText) == (null);
        if ((dirtyFlags & 0x3L) != 0) {
            if (titleTextJavaLangObjectNull1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read (titleText) == (null) ? "" : titleText
        titleTextJavaLangObjectNullTitleText = ((titleTextJavaLangObjectNull1) ? ("") : (titleText));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Reached after a title change or a full refresh, so the view always gets a non-null
        // string.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleTextJavaLangObjectNullTitleText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
